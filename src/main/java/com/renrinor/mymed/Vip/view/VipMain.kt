/*
 * Builds the Compose screens for the VIP flow. A non-VIP user steps through three purchase stages:
 * an intro, a payment method choice and an activation code entry. A VIP user instead sees a card
 * that flips when tapped. VipMainUI keeps the stage counter buyingState, feeds it to the
 * HorizontalStage indicators and the AnimatedContent body, and routes its single button to advance
 * the stage, open a payment page or call model.activateUser. Every part that needs the model gets
 * it through viewModel(), which returns one instance per ViewModelStoreOwner, so
 * paymentMethodeIndex, activationCode, isVip and the dialog flags act as state shared between the
 * parts.
 */
package com.renrinor.mymed.Vip.view

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.Core.composable.BackgroundWorkHappenIndicator
import com.renrinor.mymed.Core.composable.SocialMediaDialog
import com.renrinor.mymed.QSM.Quiz.VipTypes
import com.renrinor.mymed.R
import com.renrinor.mymed.Statistiques.http.StatistiquesController
import com.renrinor.mymed.Tools.NoteCounter.view.AlertDialogNote
import com.renrinor.mymed.Vip.model.OfferFeature
import com.renrinor.mymed.Vip.model.PaymentMethods
import com.renrinor.mymed.Vip.model.StagesStates
import com.renrinor.mymed.Vip.viewmodel.vipViewModel
import com.renrinor.mymed.login.model.preferences.Login

/**
 * Draws one numbered circle of a stepper, with an optional line before it and another after it,
 * each shown according to states. isCompact drops the leading line and isExpanded drops the
 * trailing one. VipMainUI passes isCompact for stages 1 and 2 and isExpanded for stage 3, so
 * stages 1 and 2 only grow a trailing line and stage 3 only a leading one.
 */
@Composable
fun HorizontalStage(
    number: Int,
    isCompact: Boolean = false,
    isExpanded: Boolean = false,
    states: StagesStates = StagesStates.UNSTARTED,
    circleSize: Int = 25,
    lineWidth: Int = 50,
    lineHeight: Int = 4,
    activeColor: Color = MaterialTheme.colorScheme.primary,
    activeTextColor: Color = MaterialTheme.colorScheme.onPrimary,
    inactiveColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    inactiveTextColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    textStyle: TextStyle = TextStyle(),
) {
    // ONGOING and FINISHED both count as started, so the circle and its number use the active
    // colors in either case, and only UNSTARTED keeps the inactive colors.
    val isStarted = states != StagesStates.UNSTARTED

    // animateContentSize lets the row's width change smoothly as the lines appear or disappear,
    // instead of jumping.
    Row(
        modifier = Modifier.animateContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // leading line, shown once this stage has been reached
        if (!isCompact) {
            val visible = states == StagesStates.ONGOING || states == StagesStates.FINISHED

            // Uses the default AnimatedVisibility enter and exit, unlike the trailing line, which
            // slides in from the left.
            AnimatedVisibility(visible = visible) {
                // The box has no content, so widthIn(min = lineWidth.dp) makes the line exactly
                // lineWidth dp wide and lineHeight dp tall.
                Box(
                    modifier = Modifier.height(lineHeight.dp).widthIn(min = lineWidth.dp)
                        .background(activeColor),
                )
            }
        }

        // Size comes before clip and background, so the fill is painted inside the circle shape
        // rather than as a square.
        Box(
            modifier = Modifier
                .size(circleSize.dp)
                .clip(CircleShape)
                .animateContentSize()
                .background(if (isStarted) activeColor else inactiveColor),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = number.toString(),
                color = if (isStarted) activeTextColor else inactiveTextColor,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = textStyle
            )
        }

        // trailing line, shown once this stage is finished
        if (!isExpanded) {
            val visible = states == StagesStates.FINISHED

            // initialOffsetX = { -it } starts the line one full width to its left, so it appears
            // to grow out from the circle.
            AnimatedVisibility(
                visible = visible,
                enter = slideInHorizontally(animationSpec = tween(), initialOffsetX = { -it })
            ) {
                Box(
                    modifier = Modifier.weight(1f).height(lineHeight.dp).widthIn(min = lineWidth.dp)
                        .background(activeColor),
                )
            }
        }
    }
}

/**
 * Shows value next to a copy icon in a tinted rounded chip. Tapping the chip passes value and the
 * current context to GeneraleCode.copyToClipboard.
 */
@Composable
fun Copyable(value: String) {
    val context = LocalContext.current

    // Clip and background come before padding, so the tint covers the 8dp padding. clickable comes
    // after padding, so the touch target is the area inside that padding.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .clickable { GeneraleCode.copyToClipboard(value, context) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.copy),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            value,
            modifier = Modifier.padding(start = 10.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * Wraps a FilterChip with a leading icon. The chip does not keep its own selection: it only
 * reports taps through onSelected, and it appears selected only while the caller passes selected =
 * true.
 */
@Composable
fun OfferBrandChip(icon: Painter, title: String, selected: Boolean, onSelected: () -> Unit) {
    FilterChip(
        selected = selected,
        onClick = { onSelected() },
        label = { Text(title, modifier = Modifier) },
        modifier = Modifier.padding(end = 5.dp),
        leadingIcon = {
            Icon(
                icon,
                contentDescription = null
            )
        },
    )
}

/**
 * Renders one feature row with an icon tile, a title, a description, an optional divider and, when
 * offer.link is set, a trailing arrow. Tapping anywhere on the row opens the link in a browser,
 * and does nothing when link is null.
 */
@Composable
fun OfferFeature(modifier: Modifier = Modifier, offer: OfferFeature, isCompactMode: Boolean = false) {
    val ctx = LocalContext.current

    // The whole row is clickable even when there is no link, so the null check here keeps a tap on
    // a link-less feature from doing anything.
    fun openLink() {
        if (offer.link != null) {
            GeneraleCode.openInBrowser(offer.link, ctx)
        }
    }

    Row(
        modifier = modifier
            .clickable(onClick = { openLink() })
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon sits on a rounded tile in the secondary color, with 4dp of padding around the
        // 24dp icon.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.secondary)
                .padding(4.dp)
        ) {
            Icon(
                painter = painterResource(offer.icon),
                contentDescription = "offer icon",
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSecondary
            )
        }

        // weight(1f) gives the text column all the width left after the icon tile and the optional
        // arrow, so a long description wraps instead of pushing the arrow out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp)
        ) {
            // title and description are UiText values, resolved with asString() during
            // composition.
            Text(
                offer.title.asString(),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
            Text(
                offer.description.asString(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                fontWeight = FontWeight.Light
            )

            // if it is compact and we try to show them vertically there is no reason in showing this divider
            // it will make it pack
            if (!isCompactMode) {
                Box(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                )
            }
        }

        // The arrow uses the same null test as openLink, so the cue appears only on rows that
        // actually respond to a tap.
        if (offer.link != null) {
            Box(
                modifier = Modifier.fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                Icon(imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight, contentDescription = "")
            }
        }
    }
}

/**
 * Stage 3 body. The header and message depend on model.isVip. The text field writes into
 * model.activationCode, which is submitted when VipMainUI's button calls model.activateUser at
 * stage 2.
 */
@Composable
fun EnterActivationCodePart() {
    val model: vipViewModel = viewModel()
    // Both strings are chosen from isVip on each composition, so they switch as soon as the model
    // changes isVip.
    val title: String = if (model.isVip.value) UiText.StringRes(R.string.you_have_vip).asString() else UiText.StringRes(R.string.you_do_not_have_vip).asString()
    val vipMessage: String =
        if (model.isVip.value) UiText.StringRes(R.string.thanks_fro_being_vip_now_you_can_access_to_all_the_app_parts_also_do_not_remember_that_you_help_me_like_that).asString() else UiText.StringRes(
            R.string.enter_the_code_that_i_give_you_below_to_activate_you_account
        ).asString()

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.key),
            contentDescription = UiText.StringRes(R.string.key).asString(),
            modifier = Modifier.height(200.dp).width(200.dp)
        )
        Text(
            text = title,
            modifier = Modifier.padding(top = 5.dp, bottom = 5.dp),
            color = MaterialTheme.colorScheme.secondary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Text(text = vipMessage, modifier = Modifier.padding(bottom = 10.dp))
        // The field is driven entirely by model.activationCode. Each keystroke replaces the stored
        // value, so the typed code survives leaving this stage and coming back, as long as the
        // view model lives.
        OutlinedTextField(
            value = model.activationCode.value,
            onValueChange = { model.activationCode.value = it },
            modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
            placeholder = { Text(stringResource(R.string.key)) }
        )
    }
}

/**
 * Stage 2 body. Lists every PaymentMethods entry as a chip and stores the selection in
 * model.paymentMethodeIndex. It then shows the instructions for that index, a copy chip for some
 * methods and, for every method but the first, a contact button.
 */
@Composable
fun ChoosingPaymentMethodePart() {
    val model: vipViewModel = viewModel()
    val context = LocalContext.current

    Column {
        LazyRow {
            // The selection is stored as the enum ordinal. The numeric branches below (0 to 3)
            // therefore depend on the declaration order of PaymentMethods; reordering the entries
            // would show another method's instructions.
            items(PaymentMethods.entries) { method ->
                OfferBrandChip(
                    icon = painterResource(method.icon),
                    title = method.title,
                    selected = model.paymentMethodeIndex.intValue == method.ordinal,
                    onSelected = { model.paymentMethodeIndex.intValue = method.ordinal }
                )
            }
        }

        // Maps the stored index to an instruction resource, and any index outside 0..3 yields
        // empty text. trimIndent strips the common leading whitespace from each line of the
        // resource text.
        var paymentMethodMessage = when(model.paymentMethodeIndex.intValue) {
            0 -> {
                stringResource(R.string.dahabiya_bying_instructions).trimIndent()
            }
            1 -> {
                stringResource(R.string.eccp_bying_instructions).trimIndent()
            }
            2 -> {
                stringResource(R.string.baridimob_bying_instructions).trimIndent()
            }
            3 -> {
                stringResource(R.string.gift_bying_instructions).trimIndent()
            }
            else -> {
                ""
            }
        }

        // heightIn(min = 200.dp) keeps the area at least 200dp tall, so the layout below does not
        // jump up when a shorter text is shown, such as the empty text for an unknown index.
        Text(
            text = paymentMethodMessage,
            modifier = Modifier
                .heightIn(min = 200.dp)
                .padding(vertical = 16.dp),
            textAlign = TextAlign.Start,
        )

        // only if it there is somthing to copy let the button be shown
        if (model.paymentMethodeIndex.intValue == 1 || model.paymentMethodeIndex.intValue == 2) {
            // Shown only for indices 1 and 2, with the developerRip resource as the text to copy.
            Copyable(stringResource(R.string.developerRip))
        }

        // Every index except 0 gets a contact button. With index 0, VipMainUI's main button opens
        // the online payment page instead.
        if (model.paymentMethodeIndex.intValue > 0) {
            // Tapping only raises isContactUsMessageToActivateDialoge. VipMainUI reads that flag
            // and shows the SocialMediaDialog.
            FilledTonalButton(
                onClick = {
                    model.isContactUsMessageToActivateDialoge.value = true
                },
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                shape = RoundedCornerShape(8.dp)
            ) {
                Text(stringResource(R.string.contact_us))
            }
        }
    }
}

/**
 * Shows a success dialog and a failure dialog, each driven by its own model flag. The two flags
 * are checked independently, so both dialogs can be shown at once. The failure dialog's title is
 * whatever text the model put in checkVipMessage.
 */
@Composable
fun UserActivatedOrNotDialog() {
    val model: vipViewModel = viewModel()

    if (model.isUserActivatedDialogOpen.value) {
        // The arguments are positional: two callbacks, then title, body, icon and accent color.
        // Both callbacks clear isUserActivatedDialogOpen, so either way of leaving the dialog
        // hides it.
        AlertDialogNote(
            {
                model.isUserActivatedDialogOpen.value = false
                model.isUserActivatedDialogOpen.value = false
            },
            {
                model.isUserFailActivatedDialogOpen.value = false
                model.isUserActivatedDialogOpen.value = false
            },
            UiText.StringRes(R.string.activated_success).asString(),
            UiText.StringRes(R.string.you_have_full_access_to_the_app_now_thanks_for_you_money).asString(),
            painterResource(R.drawable.check),
            MaterialTheme.colorScheme.primary,
        )
    }

    if (model.isUserFailActivatedDialogOpen.value) {
        // Both callbacks clear isUserFailActivatedDialogOpen. The title is read from
        // model.checkVipMessage at each composition, so it reflects the model's latest message.
        AlertDialogNote(
            { model.isUserFailActivatedDialogOpen.value = false },
            { model.isUserFailActivatedDialogOpen.value = false },
            model.checkVipMessage.value,
            UiText.StringRes(R.string.if_we_give_you_this_code_than_send_a_screen_shot_to_us_and_we_will_give_you_another_code_if_you_are_trying_to_geuss_the_code_then_i_wanna_tell_you_that_there_is_1927222827292725525282_possible_number_and_you_account_will_be_banned_after_3_other_failed_try_like_that).asString(),
            painterResource(R.drawable.cancel),
            MaterialTheme.colorScheme.primary,
        )
    }
}

/**
 * Card shown to VIP users. A tap flips it around the Y axis: the front shows the stored user name
 * and the expiry text from the model, and the back shows backBody.
 */
@Composable
fun VipCard(backBody: String) {
    val model: vipViewModel = viewModel()

    val context = LocalContext.current
    // Called directly in the composable body rather than in an effect, so it runs on every
    // recomposition of VipCard, for example after each tap that toggles rotated.
    model.updateTime(context)

    // Reads "name" from the login SharedPreferences, with "unKnow" returned when the key is
    // absent.
    val name = context.getSharedPreferences(Login.loginPreferenceName, Context.MODE_PRIVATE).getString("name", "unKnow")

    val cardColor = MaterialTheme.colorScheme.primary
    val iconColor = MaterialTheme.colorScheme.onPrimary
    val vipColor = MaterialTheme.colorScheme.onPrimary
    val nameBackground = MaterialTheme.colorScheme.background.copy(alpha = 0.5f)
    val nameColor = MaterialTheme.colorScheme.onBackground
    val expColor = MaterialTheme.colorScheme.onSecondary

    // rotated is remembered locally, so the card shows its front again whenever VipCard leaves and
    // re-enters composition.
    var rotated by remember { mutableStateOf(false) }
    // Three animations share a 500ms tween. When rotated becomes true, rotation goes from 0 to
    // 180, the front alpha from 1 to 0 and the back alpha from 0 to 1; the reverse happens when it
    // becomes false.
    val rotation by animateFloatAsState(if(rotated) 180f else 0f, tween(500))
    val animateFront by animateFloatAsState(if (!rotated) 1f else 0f, tween(500))
    val animateBack by animateFloatAsState(if (rotated) 1f else 0f, tween(500))

    // graphicsLayer comes before clip and background, so the whole card, background included,
    // turns with rotationY.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(230.dp)
            .padding(10.dp)
            .graphicsLayer { rotationY = rotation; cameraDistance = 8 * density  }
            .clickable { rotated = !rotated }
            .clip(RoundedCornerShape(8.dp))
            .background(cardColor),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // The branch switches as soon as rotated changes, while the rotation is still at its
        // start. The new side fades in through its animated alpha rather than appearing at the
        // halfway point.
        if (!rotated) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = animateFront },
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // A fixed 50dp top band holds the app icon, and a fixed 50dp bottom band holds the
                // name and expiry. The middle row's weight(1f) takes the remaining height.
                Row(modifier = Modifier.fillMaxWidth().height(50.dp)) {
                    Icon(
                        painter = painterResource(R.drawable.stethoscope),
                        contentDescription = stringResource(R.string.app_name),
                        tint = iconColor
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            "Vip",
                            modifier = Modifier,
                            color = vipColor,
                            fontSize = 66.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.vip))
                        )
                        // The 80dp start padding shifts "member" to the right, under the large
                        // title.
                        Text(
                            "member",
                            modifier = Modifier.padding(start = 80.dp),
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamily(Font(R.font.nunito))
                        )
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The first padding sits outside the tinted background, so it offsets the name
                    // box from the card edge. The second padding sits inside, so it spaces the
                    // text within the tint.
                    Box(
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .background(nameBackground)
                            .padding(start = 5.dp, top = 10.dp, end = 5.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            name.toString(),
                            color = nameColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.sign))
                        )
                    }

                    // "Exp : " uses the 12sp base size, and pushStyle raises only the appended
                    // model.timeToExpr value to 16sp until pop().
                    Text(
                        buildAnnotatedString {
                            append("Exp : ")
                            pushStyle(SpanStyle(fontSize = 16.sp))
                            append(model.timeToExpr.value)
                            pop()
                        },
                        modifier = Modifier.padding(end = 10.dp),
                        color = expColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        } else {
            // the back side is mirrored so it reads correctly once the card is flipped
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        rotationY = 180f
                        // alpha follows animateBack, so the back fades in from 0 to 1 over 500ms
                        // after a flip.
                        alpha = animateBack
                    }
                    .padding(10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    backBody,
                    modifier = Modifier.background(MaterialTheme.colorScheme.inversePrimary),
                    color = MaterialTheme.colorScheme.secondary,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.vip))
                )
            }
        }
    }
}

/**
 * Entry point of the VIP screen. It reads the user's uid and year through UserController and
 * derives the VIP type and price from the year. It starts model setup once, then shows VipCard for
 * VIP users or the three-stage purchase flow for everyone else. The contact dialog is drawn last,
 * on top of either view.
 */
@Composable
fun VipMainUI() {
    val context = LocalContext.current
    val userUid = UserController.getUserUid(context)
    val userYear = UserController.getUserYear(context)
    // Any year other than "Premier", including null or an unknown value, maps to
    // VipTypes.secondYear.
    val vipType = if (userYear == "Premier") VipTypes.firstYear else VipTypes.secondYear

    val model: vipViewModel = viewModel()

    val screenWidth = LocalConfiguration.current.screenWidthDp
    val screenHeight = LocalConfiguration.current.screenHeightDp

    // getQuestionsNumber can return null, in which case 6000 is used. The count is only displayed
    // as text on stage 0.
    val questionsNumber = StatistiquesController.getQuestionsNumber(context)

    val questionCount = when(questionsNumber) {
        null -> 6000
        else -> questionsNumber
    }

    // Purchase stage: 0 intro, 1 payment choice, 2 code entry. Only the button below changes it,
    // always upward, and never past 2. Being remembered locally, it restarts at 0 when this screen
    // leaves composition.
    var buyingState by remember { mutableIntStateOf(0) }
    // This text is only used as the back side of VipCard.
    var vipMessage: String =
        if (model.isVip.value) UiText.StringRes(R.string.thanks_fro_being_vip_now_you_can_access_to_all_the_app_parts_also_do_not_remember_that_you_help_me_like_that).asString() else UiText.StringRes(
            R.string.enter_the_code_that_i_give_you_below_to_activate_you_account
        ).asString()

    // The constant key makes the effect run once per entry into composition. checkState finishes
    // before setQuestionNumber starts, since both run in order in one coroutine.
    LaunchedEffect(true) {
        model.checkState(context)
        model.setQuestionNumber(context)
    }

    // Placed before the VIP branch so the activation result dialogs can appear whichever view is
    // showing.
    UserActivatedOrNotDialog()

    if (model.isVip.value) {
        VipCard(vipMessage)
    } else  {
        // widthIn and heightIn set minimums equal to the screen size in dp, so the flow is at
        // least one screen in both directions.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .widthIn(min = screenWidth.dp)
                .heightIn(min = screenHeight.dp)
        ) {
            BackgroundWorkHappenIndicator(model.backgroundWork.value)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Traced through the three stages: buyingState 0 gives ONGOING, UNSTARTED,
                // UNSTARTED; 1 gives FINISHED, ONGOING, UNSTARTED; 2 gives FINISHED, FINISHED,
                // ONGOING. Stage 3 never reaches FINISHED because buyingState stops at 2.
                val firstStageState = when (buyingState) {
                    0 -> {
                        StagesStates.ONGOING
                    }
                    else -> {
                        StagesStates.FINISHED
                    }
                }

                // Only stage 1 gets a width tied to the screen: a 360dp-wide screen gives 360 / 3
                // - 10 = 110dp. The other stages keep the default of 50.
                HorizontalStage(1, true, false, firstStageState, lineWidth = screenWidth / 3 - 10)

                HorizontalStage(
                    2,
                    true,
                    states = when (buyingState) {
                        0 -> StagesStates.UNSTARTED
                        1 -> StagesStates.ONGOING
                        else -> StagesStates.FINISHED
                    }
                )

                HorizontalStage(
                    3,
                    false,
                    true,
                    when (buyingState) {
                        0, 1 -> StagesStates.UNSTARTED
                        2 -> StagesStates.ONGOING
                        else -> StagesStates.FINISHED
                    }
                )
            }

            Text(
                text = "My Med Vip",
                modifier = Modifier.fillMaxWidth().padding(top = 25.dp, bottom = 25.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.nunito)),
                letterSpacing = 1.sp,
                textAlign = TextAlign.Center
            )

            // Both the enter and the exit slide by -it, so the new stage body comes in from the
            // left while the old one leaves to the left.
            AnimatedContent(
                targetState = buyingState,
                transitionSpec = {
                    slideInHorizontally(animationSpec = tween(), initialOffsetX = { -it }) togetherWith
                        slideOutHorizontally(animationSpec = tween(), targetOffsetX = { -it })
                },
                label = ""
            ) { stage ->
                when (stage) {
                    0 -> Column {
                        Text(text = "$userYear")
                        Text(text = "$questionCount")
                    }
                    1 -> ChoosingPaymentMethodePart()
                    else -> EnterActivationCodePart()
                }
            }

            // A struck-through reference price followed by the actual price. The price uses the
            // same "Premier" test as vipType, so the price shown matches the type sent to the
            // payment page.
            val priceText = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 10.sp,
                        textDecoration = TextDecoration.LineThrough
                    )
                ) {
                    append("1000 Da")
                }
                withStyle(SpanStyle(color = MaterialTheme.colorScheme.onPrimary, fontSize = 16.sp)) {
                    append(if (userYear == "Premier") "600 DA" else "500 DA")
                }
            }

            // At stage 0 the button advances to 1, and at stage 2 it calls model.activateUser with
            // the code held in the model. At stage 1 with payment index 0 it opens the payment
            // page and stays at stage 1. Any other index advances to 2. The checks run in this
            // order, so the index matters only at stage 1.
            Button(
                onClick = {
                    if (buyingState == 0) {
                        buyingState++
                    } else if (buyingState == 2) {
                        model.activateUser(context)
                    } else if (model.paymentMethodeIndex.intValue == 0) {
                        // The query carries the user's uid and the vipType computed from the year.
                        val url = "https://pay.app-backend.example/api/chargilypay/redirect?uid=$userUid&code=$vipType"
                        GeneraleCode.openInBrowser(url, context)
                    } else {
                        buyingState++
                    }
                },
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                shape = RoundedCornerShape(8.dp)
            ) {
                Text(priceText)
            }
        }
    }

    // Raised by the contact button in ChoosingPaymentMethodePart. The dismiss callback clears the
    // flag, which removes the dialog on the next composition.
    if (model.isContactUsMessageToActivateDialoge.value) {
        SocialMediaDialog(
            context,
            painterResource(R.drawable.message),
            MaterialTheme.colorScheme.primary,
            UiText.StringRes(R.string.contact_us).asString(),
            UiText.StringRes(R.string.if_you_wanna_get_the_vip_activation_key_please_contact_us_on_our_social_media_accounts).asString(),
            { model.isContactUsMessageToActivateDialoge.value = false },
        )
    }
}
