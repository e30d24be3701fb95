/*
 * Builds the settings screen in Compose. SettingMainUI reads each option through
 * SettingMainViewModel or UserController using the local context, then lays out the screen top to
 * bottom: three switch rows, a language picker, a year picker and three action rows.
 * SettingOptionRow, ActionsRow and HorizontalMenu keep no settings of their own, only remembered
 * UI state such as the expanded flag or the highlighted index. Every change goes back through the
 * callbacks the screen passes in. Picking a year stores it first and then closes the activity
 * task.
 */
package com.renrinor.mymed.Settings.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.SupportedQCMYears
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.R
import com.renrinor.mymed.Settings.model.SupportedLanguages
import com.renrinor.mymed.Settings.viewmodel.SettingMainViewModel
import com.renrinor.mymed.ui.theme.DarkThemeAccent
import com.renrinor.mymed.ui.theme.LightThemeAccent

@Composable
fun SettingMainUI(){

    // The same context is passed to every view model and UserController call below, so all reads
    // and writes go through this composition's context.
    val context = LocalContext.current
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse it instead of creating a new one.
    val viewModel: SettingMainViewModel = viewModel()

    // Keep the shown year in sync with the stored one
    viewModel.currentYear.value = UserController.getUserYear(context).toString()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // checked is read from the view model getter on each composition and is not copied into
        // row state, so the switch shows whatever the getter returns when the screen next
        // recomposes after onSwitchChanged.
        SettingOptionRow(
            title = UiText.StringRes(R.string.copy_drive_url).asString(),
            description =UiText.StringRes(R.string.copy_drive_explication).asString(),
            checked = viewModel.getIsCopyEnable(context),
            onSwitchChanged = {viewModel.changeCopyUrlState(context,it)}
        )

        SettingOptionRow(
            title = UiText.StringRes(R.string.qcm_one_click).asString(),
            description = UiText.StringRes(R.string.qsm_one_click_explication).asString(),
            checked = viewModel.getIsOneClickQCMStyle(context),
            onSwitchChanged = {
                viewModel.changeQcmOneClickEnable(context,it)
            })

        SettingOptionRow(
            title = UiText.StringRes(R.string.sound_effects).asString(),
            description = UiText.StringRes(R.string.soud_effect_explication).asString(),
            checked =viewModel.getSoundEffectsEnable(context),
            onSwitchChanged = { viewModel.changeSoundEffectEnableValue(context,it) })

        // Holds the titles of every SupportedLanguages entry in declaration order. That order is
        // the left-to-right order of the language buttons, and a title is what the menu hands back
        // on selection.
        val multiLanguageTitle = SupportedLanguages.entries.map{
            it.title
        }

        Row(
            modifier = Modifier.padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                modifier = Modifier
                    .padding(start = 5.dp)
                    .weight(1f),
                text = "App language",
                fontSize = 16.sp,
                fontWeight = FontWeight.Black
            )

            // defaultItem only matters when this menu first composes, because HorizontalMenu
            // remembers its index without a key. The title is written to currentLanguage before
            // changeLanguage(context) runs, since that call receives no title argument.
            HorizontalMenu(
                items = multiLanguageTitle,
                defaultItem = viewModel.currentLanguage.value,
                onItemSelected = { _, title ->
                    viewModel.currentLanguage.value = title
                    viewModel.changeLanguage(context)
                },
            )

        }

        Row(
            modifier = Modifier.padding(bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                modifier = Modifier
                    .padding(start = 5.dp)
                    .weight(1f),
                text = stringResource(R.string.votre_niveau),
                fontSize = 16.sp,
                fontWeight = FontWeight.Black
            )

            // The stored year is turned into a string to match an entry of supportedYears. If
            // nothing matches, the menu highlights the first entry. On selection the year is saved
            // before finishAffinity closes this activity and the ones below it in the task. If
            // getActivity returns null, the save still happens but nothing closes.
            HorizontalMenu(
                items = SupportedQCMYears.supportedYears,
                defaultItem = UserController.getUserYear(context).toString(),
                onItemSelected = { _, year ->
                    UserController.setUserYear(context, year)
                    viewModel.currentYear.value = year

                    val activity = GeneraleCode.getActivity(context)
                    activity?.finishAffinity()
                },
            )

        }





        // The accent depends on the system dark-mode setting, not on any in-app theme choice.
        val backColor = if(isSystemInDarkTheme()) DarkThemeAccent  else LightThemeAccent
        ActionsRow(
            actionTitle = stringResource(R.string.visit_our_privacy_policy),
            icon = painterResource(R.drawable.privacy_policy_outlined),
            iconColor = backColor,
            textColor = backColor,
            action = {
                val url = context.getString(R.string.privacy_policy_url)
                GeneraleCode.openInBrowser(url, context)
            },
        )

        ActionsRow(
            actionTitle = stringResource(R.string.log_out),
            icon = painterResource(R.drawable.log_out_outlined),
            iconColor = MaterialTheme.colorScheme.error,
            textColor = MaterialTheme.colorScheme.error,
            action = { viewModel.logOut(context) },
        )

        // Account deletion opens a URL in the browser and does not go through the view model,
        // unlike log out.
        ActionsRow(
            actionTitle = stringResource(R.string.delete_account),
            icon = painterResource(R.drawable.delete),
            iconColor = MaterialTheme.colorScheme.error,
            textColor = MaterialTheme.colorScheme.error,
            action = {
                val url = context.getString(R.string.delete_account_url)
                GeneraleCode.openInBrowser(url, context)
            },
        )

    }

}
@Composable
fun SettingOptionRow(
    title: String,
    description: String,
    checked: Boolean,
    onSwitchChanged: (Boolean) -> Unit
) {
    // Each row keeps its own expanded flag through remember, not rememberSaveable. The flag resets
    // when the row leaves composition or the activity is recreated.
    var expanded by remember { mutableStateOf(false) }

    val backgroundColor = if (expanded)
       MaterialTheme.colorScheme.surface
    else
       MaterialTheme.colorScheme.background

    // The background is applied before clip, so the fill keeps square corners. The rounded clip
    // shapes only the clickable ripple that follows it. A tap anywhere outside the switch toggles
    // the description.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .clip(RoundedCornerShape(8.dp))
            .clickable { expanded = !expanded },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all leftover width, which keeps the switch pinned to
        // the right edge however long the title is.
        Column(modifier = Modifier.weight(1f).padding(end = 5.dp)) {
            Text(
                title,
                modifier = Modifier.padding(start = 5.dp),
                fontSize = 16.sp,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.titleMedium
            )

            // Only the description is animated. The title stays visible whether the row is
            // expanded or not.
            AnimatedVisibility(visible = expanded) {
                Text(
                    text = description,
                    modifier = Modifier
                        .padding(start = 5.dp),
                    fontSize = 13.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        Switch(
            checked = checked,
            onCheckedChange = onSwitchChanged,
            modifier = Modifier
                .padding(horizontal = 5.dp)
        )
    }
}

/**
 * Draws a full-width tappable row with a tinted icon and a bold label. Both colors default to
 * onBackground when the caller passes none.
 */
@Composable
fun ActionsRow(
    actionTitle:String,
    icon: Painter,
    iconColor: Color = MaterialTheme.colorScheme.onBackground,
    textColor: Color = MaterialTheme.colorScheme.onBackground,
    action: () -> Unit
) {

    // Modifier order sets the hit area. The top padding of 8dp sits outside the clip and the
    // clickable, so it cannot be tapped. The vertical padding of 10dp comes after clickable, so it
    // enlarges the tappable area.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
              onClick =  {
                  action()
              })
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The empty contentDescription gives the icon no spoken label of its own. The text beside
        // it carries the meaning.
        Icon(
            painter = icon,
            contentDescription = "",
            modifier = Modifier.padding(start = 5.dp),
            tint = iconColor
        )

        Text(
            text = actionTitle,
            modifier = Modifier.padding(start = 8.dp).weight(1f),
            fontSize = 16.sp,
            color = textColor,
            fontWeight = FontWeight.Black,
            fontFamily = FontFamily(Font(R.font.noto))
        )

    }
}


/**
 * Shows a row of segmented buttons and highlights one of them. The highlighted index is kept
 * locally, and the index and text of any tapped item are reported to the caller.
 */
@Composable
fun HorizontalMenu(
    items: List<String>,
    defaultItem: String,
    onItemSelected: (Int, String) -> Unit,
    rowNotSelectedColor: Color = MaterialTheme.colorScheme.surfaceContainerLow,
    rowSelectedColor: Color = MaterialTheme.colorScheme.primary,
    textNotSelectedColor: Color = MaterialTheme.colorScheme.onSurface,
    textSelectedColor: Color = MaterialTheme.colorScheme.onPrimary,
) {
    // The start index is computed once and is not keyed on items or defaultItem. For example, with
    // items ["1","2","3"], a default of "2" gives index 1, and a default of "7" makes indexOf
    // return -1, which falls back to 0. With duplicate entries indexOf picks the first match. An
    // empty list still stores 0, but nothing is drawn.
    val selectedItem = remember {
        mutableIntStateOf(
            items.indexOf(defaultItem).takeIf { it != -1 } ?: 0
        )
    }

    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(rowNotSelectedColor)
            .padding(3.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The background of each box and the color of its text compare the same index against
        // selectedItem, so both change together when the selection moves.
        items.forEachIndexed { index, item ->
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        if (index == selectedItem.value) rowSelectedColor else rowNotSelectedColor
                    )
                    .clickable
                    {
                        // The local index is updated before the callback, so the highlight moves
                        // even when the caller never changes defaultItem. Tapping the already
                        // selected item still calls onItemSelected again.
                        selectedItem.value = index
                        onItemSelected(index, item)
                    }
                    .padding(2.dp)
            ) {

                Text(
                    text = item,
                    color = if (index == selectedItem.value) textSelectedColor else textNotSelectedColor,
                    modifier = Modifier.padding(5.dp)
                )
            }
        }

    }
}
