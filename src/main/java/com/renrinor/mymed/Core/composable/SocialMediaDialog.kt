/*
 * Shows a modal AlertDialog with a caller-supplied icon, title and message, followed by four
 * tappable contact rows that open external links or start an email through AppRepository. The
 * caller passes the Context that the click handlers and some string lookups use. The confirm
 * button and an outside dismissal both call the same onDismissRequest callback, so the caller owns
 * the dialog's visibility state and must stop composing it when that callback fires. All four rows
 * share one layout: a clipped, full-width clickable row holding a padded, primary-tinted icon and
 * a semibold handle text.
 */
package com.renrinor.mymed.Core.composable

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.R

/**
 * iconColor defaults to null, and in that case the header icon is drawn without an explicit tint,
 * so it keeps the Icon composable's default colour. The title string is also used as the header
 * icon's content description.
 */
@Composable
fun SocialMediaDialog(
    context: Context,
    icon: Painter,
    iconColor :Color? =null,
    title: String,
    message: String,
    onDismissRequest: () -> Unit,
) {

    // The dialog is dismissible through its onDismissRequest slot, such as a back press or a tap
    // outside, as well as through the confirm button. It has no dismiss button.
    AlertDialog(
        icon = {
            if (iconColor != null){
                // This branch is taken only when a tint was supplied. The else branch below omits
                // the tint argument altogether rather than passing a fallback colour.
                Icon(
                painter = icon,
                contentDescription = title,
                tint = iconColor
                )
            } else{
                Icon(
                painter = icon,
                contentDescription = title,
            )

            }

                 },
        text = {  Column(
           modifier = Modifier,
           horizontalAlignment = Alignment.Start,
       ) {

            Text(message)

            // The clip is applied before clickable, so the press indication is drawn inside the
            // 8dp rounded shape. fillMaxWidth makes the whole dialog width tappable, not just the
            // icon and text.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .clickable {
                        // A new AppRepository is constructed on every tap, and the context
                        // captured from the parameters is passed in to open the link.
                        AppRepository().openUrl("https://t.me/support_user", context)
                    },
                verticalAlignment = Alignment.CenterVertically,


                ) {
                // The content description is resolved with asString() and no context argument. The
                // click handlers and the confirm label use the overload that takes the context.
                Icon(
                    painter = painterResource(id = R.drawable.telegram),
                    contentDescription = UiText.StringRes(R.string.telegram).asString(),
                    modifier = Modifier.padding(10.dp, 10.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    "@support_user",
                    modifier = Modifier.padding(10.dp, 10.dp),
                    fontWeight = FontWeight.SemiBold,
                )
            }

            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .clickable {
                        AppRepository().openUrl("https://www.facebook.com/Sample.Page", context)
                    },
                verticalAlignment = Alignment.CenterVertically,


                ) {
                Icon(
                    painter = painterResource(id = R.drawable.facebook),
                    contentDescription = UiText.StringRes(R.string.facebook).asString(),
                    modifier = Modifier.padding(10.dp, 10.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    "@Sample.Page",
                    modifier = Modifier.padding(10.dp, 10.dp),
                    fontWeight = FontWeight.SemiBold,

                    )
            }


            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .clickable {
                        AppRepository().openUrl("https://www.instagram.com/sample_page", context)
                    },
                verticalAlignment = Alignment.CenterVertically,


                ) {
                Icon(
                    painter = painterResource(id = R.drawable.instagram),
                    contentDescription = UiText.StringRes(R.string.instarma).asString(),
                    modifier = Modifier.padding(10.dp, 10.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    "@sample_page",
                    modifier = Modifier.padding(10.dp, 10.dp),
                    fontWeight = FontWeight.SemiBold,

                    )
            }


            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .clickable {

                        // The address is copied to the clipboard first and then handed to
                        // sendEmail, so both actions run in that order on a single tap. The
                        // subject and body passed to sendEmail come from string resources resolved
                        // with the captured context.
                        AppRepository().copyTextToClipboard("contact@mail.example", context)
                        AppRepository().sendEmail(
                            context,
                            "contact@mail.example",
                            UiText.StringRes(R.string.demande_vip_key).asString(context),
                            UiText.StringRes(R.string.send_emai_get_vip).asString(context),
                        )

                    },
                verticalAlignment = Alignment.CenterVertically,


                ) {
                Icon(
                    painter = painterResource(id = R.drawable.gmail),
                    contentDescription = UiText.StringRes(R.string.gmail).asString(),
                    modifier = Modifier.padding(10.dp, 10.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    "contact@mail.example",
                    modifier = Modifier.padding(10.dp, 10.dp),
                    fontWeight = FontWeight.SemiBold,

                    )
            }
        }
       },
        confirmButton = {
            TextButton(onClick = {
                fun dismiss() {
                    // The confirm button goes through this local function, which only forwards to
                    // onDismissRequest. Confirming therefore behaves exactly like dismissing the
                    // dialog, and no separate confirm action exists.
                    onDismissRequest()
                }
                dismiss()
            }) {
                // The button label is looked up from a string resource using the passed context,
                // not the composition's local context.
                Text(
                    UiText.StringRes(R.string.confirm).asString(context),)
            }
        },
        title = {
            Text(
                title,
                fontSize = 23.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.nunito))
            )
        },
        onDismissRequest = {
            onDismissRequest()},

        )

}
