/*
 * Renders a modal navigation drawer sheet with the user's photo or avatar, the user's name and six
 * fixed entries, and behaves in one of two modes chosen by the screen argument. In "main" mode the
 * home entry always appears selected, and tapping another entry starts DrawerActivity with a
 * "target" extra holding that entry's localized title; the update entry opens the app's store page
 * instead. In "drawer" mode the "target" extra from the launching intent picks the highlighted
 * entry, and taps move the navController to a route from DrawerNavigationViewModel, finish the
 * activity for home, or open the store page. Both modes close the drawer afterwards from a
 * coroutine. The localized title strings tie the two modes together, since the title written as
 * the extra is later matched back to an index.
 */
package com.renrinor.mymed.Navigation.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import coil.compose.SubcomposeAsyncImage
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.DrawerActivity
import com.renrinor.mymed.Lexique.presentation.Avatart
import com.renrinor.mymed.Navigation.model.NavigationBottomBarItem
import com.renrinor.mymed.Navigation.viewmodel.DrawerNavigationViewModel
import com.renrinor.mymed.R
import kotlinx.coroutines.launch

/**
 * The context must be an Activity, because it is cast to Activity when reading the intent extra
 * and when finishing on home. screenWidth is treated as a dp count when sizing the avatar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DrawerNavigationUi(
    screen: String,
    drawerState: DrawerState,
    context: Context,
    username: String?,
    userImage: String?,
    screenWidth: Int,
    onDismiss: (() -> Unit)? = null,
    navController: NavHostController,
) {
    // The flag is read from the "version" preferences on each composition and is false when
    // absent. It only feeds the badge of the update entry.
    val prefs = context.getSharedPreferences("version", Context.MODE_PRIVATE)
    val isThereIsUnUpdate = prefs.getBoolean("isThereIsUnUpdate", false)

    // viewModel() ties the instance to the nearest ViewModelStoreOwner, so its target outlives
    // recomposition of this sheet.
    val drawerNavigationViewModel: DrawerNavigationViewModel = viewModel()
    val scope = rememberCoroutineScope()
    // The starting 0 is overwritten on every composition of the list item by the mapping from
    // target below.
    var selectedIndex by remember { mutableIntStateOf(0) }

    // List order is part of the logic: the click handler and the target mapping refer to entries
    // by position 0 to 5, so reordering changes behaviour.
    val navigationItems = listOf(
        NavigationBottomBarItem(
            title = UiText.StringRes(R.string.home),
            selectedIcon = R.drawable.home_filled,
            unselectedIcon = R.drawable.home_outlined,
            hasNews = false
        ),
        NavigationBottomBarItem(
            title = UiText.StringRes(R.string.settings),
            selectedIcon = R.drawable.setting_filled,
            unselectedIcon = R.drawable.settings_outlined,
            hasNews = false
        ),
        NavigationBottomBarItem(
            title = UiText.StringRes(R.string.add_idea),
            selectedIcon = R.drawable.idea_filled,
            unselectedIcon = R.drawable.idea_outlined,
            hasNews = false
        ),
        NavigationBottomBarItem(
            title = UiText.StringRes(R.string.vip),
            selectedIcon = R.drawable.vip_filled,
            unselectedIcon = R.drawable.vip_outlined,
            hasNews = false
        ),
        NavigationBottomBarItem(
            title = UiText.StringRes(R.string.our_team),
            selectedIcon = R.drawable.group_filled,
            unselectedIcon = R.drawable.group_outlined,
            hasNews = false
        ),
        NavigationBottomBarItem(
            title = UiText.StringRes(R.string.update),
            selectedIcon = R.drawable.available_updates,
            unselectedIcon = R.drawable.available_updates,
            hasNews = isThereIsUnUpdate
        ),
    )

    // Insets the sheet 60 dp from its end edge, narrowing it on that side.
    ModalDrawerSheet(
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 60.dp,
                bottom = 0.dp
            )
    ) {
        // All content sits in one item, so the LazyColumn gives scrolling but no per-row laziness.
        LazyColumn {
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp,
                            top = 50.dp,
                            end = 0.dp,
                            bottom = 20.dp
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null or blank value, or the "defaultImage" marker, means there is no photo
                    // to load, so the generated avatar is shown instead.
                    if (!userImage.isNullOrBlank() && userImage != "defaultImage") {
                        // The side is screenWidth / 2 - 60 dp; for a width of 400 that gives 140
                        // dp. The loading slot shows the same-sized avatar until the image
                        // arrives.
                        SubcomposeAsyncImage(
                            model = userImage,
                            contentDescription = UiText.StringRes(R.string.user_photo).asString(),
                            modifier = Modifier
                                .width((screenWidth / 2 - 60).dp)
                                .height((screenWidth / 2 - 60).dp)
                                .clip(CircleShape),
                            loading = {
                                Avatart(
                                    Modifier
                                        .width((screenWidth / 2 - 60).dp)
                                        .height((screenWidth / 2 - 60).dp),
                                    username.orEmpty(),
                                    30
                                )
                            }
                        )
                    } else {
                        Avatart(
                            Modifier
                                .width((screenWidth / 2 - 60).dp)
                                .height((screenWidth / 2 - 60).dp),
                            username.orEmpty(),
                            30
                        )
                    }

                    // A null username shows as empty text.
                    Text(
                        text = username.orEmpty(),
                        modifier = Modifier.padding(
                            start = 0.dp,
                            top = 20.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        )
                    )
                }

                // The initial value is taken once from the hosting activity's intent. When the
                // extra is missing, getStringExtra returns null and toString() turns it into the
                // text "null", which matches no title.
                var target by remember {
                    mutableStateOf((context as Activity).intent.getStringExtra("target").toString())
                }

                // Unknown targets fall back to index 1
                selectedIndex = when (target) {
                    // Matching compares localized strings, so it only works when the extra was
                    // written with the same string resources, as the "main" click handler does. A
                    // missing extra ("null") lands in the else branch and selects index 1.
                    UiText.StringRes(R.string.settings).asString() -> 1
                    UiText.StringRes(R.string.add_idea).asString() -> 2
                    UiText.StringRes(R.string.vip).asString() -> 3
                    UiText.StringRes(R.string.our_team).asString() -> 4
                    UiText.StringRes(R.string.update).asString() -> 5
                    else -> 1
                }

                // Runs on every composition, keeping the view model's target equal to the
                // remembered local value.
                drawerNavigationViewModel.target = target

                // In "main" mode only index 0 counts as selected; in "drawer" mode the selection
                // follows selectedIndex.
                navigationItems.forEachIndexed { index, item ->
                    NavigationDrawerItem(
                        label = {
                            Text(text = item.title.asString())
                        },
                        selected = if (screen == "main") index == 0 else selectedIndex == index,
                        onClick = {
                            if (screen == "main") {
                                // Tapping home in "main" mode does nothing except close the
                                // drawer.
                                if (index != 0) {
                                    // The update entry never navigates; it hands the store URL to
                                    // AppRepository.openUrl.
                                    if (index == 5) {
                                        AppRepository().openUrl(
                                            "https://play.google.com/store/apps/details?id=com.renrinor.mymed",
                                            context
                                        )
                                    } else {
                                        // The entry's title becomes the "target" extra, the same
                                        // value the lookup above maps back to an index.
                                        val intent = Intent(context, DrawerActivity::class.java)
                                        intent.putExtra("target", item.title.asString(context))
                                        Log.d("screen", item.title.asString(context))
                                        context.startActivity(intent)
                                    }
                                }
                                // DrawerState.close is a suspend function, so it runs in the
                                // composition's coroutine scope after the click work is done.
                                scope.launch {
                                    drawerState.close()
                                }
                            } else if (screen == "drawer") {
                                // For home and update, target is left unchanged, so the next
                                // recomposition maps the old target again and restores the
                                // previous highlight.
                                selectedIndex = index
                                // Finishing the activity returns to whatever activity lies beneath
                                // it.
                                if (selectedIndex == 0) {
                                    (context as Activity).finish()
                                } else if (selectedIndex == 5) {
                                    AppRepository().openUrl(
                                        "https://play.google.com/store/apps/details?id=com.renrinor.mymed",
                                        context
                                    )
                                } else {
                                    // Both the view model and the remembered target are updated,
                                    // so the mapping on recomposition gives the same index that
                                    // was just tapped.
                                    drawerNavigationViewModel.target = item.title.asString(context)
                                    target = item.title.asString(context)
                                    // The route comes from the view model for the tapped index,
                                    // which is 1 to 4 here.
                                    navController.navigate(
                                        drawerNavigationViewModel.navigateToTargetString(selectedIndex)
                                    ) {
                                        // Popping up to and including the start destination leaves
                                        // the new screen as the only back-stack entry, so back
                                        // does not step through earlier drawer screens.
                                        popUpTo(navController.graph.findStartDestination().id) {
                                            inclusive = true
                                        }
                                        // launchSingleTop avoids stacking a second copy when the
                                        // current entry is tapped again. restoreState brings back
                                        // any state saved for that destination.
                                        launchSingleTop = true
                                        restoreState = true
                                    }
                                }
                                scope.launch {
                                    drawerState.close()
                                }
                            }
                        },
                        modifier = Modifier
                            .padding(
                                horizontal = 15.dp,
                                vertical = 2.5.dp
                            ),
                        icon = {
                            Icon(
                                painter = if (if (screen == "main") index == 0 else selectedIndex == index) painterResource(id = item.selectedIcon)
                                else painterResource(id = item.unselectedIcon),
                                contentDescription = item.title.asString()
                            )
                        },
                        badge = {
                            if (item.hasNews) {
                                // The badge always shows a fixed "1", and only the update entry
                                // can show it, since every other entry has hasNews set to false.
                                Badge {
                                    Text(text = "1")
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
