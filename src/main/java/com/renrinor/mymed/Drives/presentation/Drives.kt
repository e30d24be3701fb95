/*
 * Builds a two-page drives screen: a tab row above a horizontal pager. Page 0 hosts a nested
 * navigation graph that goes from choosing a faculty to a drive folder, and page 1 lists online
 * drives loaded by DrivesViewModel. The loading, empty and error flags are read once at the top,
 * then feed both the shared progress indicator and page 1's empty-state message. DrivesTab and the
 * pager share one PagerState, so tab clicks scroll the pager and page changes move the tab
 * highlight. Tapping a drive opens its URL in the browser, first copying it to the clipboard when
 * that setting is on.
 */
package com.renrinor.mymed.Drives.presentation

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.renrinor.mymed.R
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Core.composable.BackgroundWorkHappenIndicator
import com.renrinor.mymed.Core.composable.EmptyScreenAnimation
import com.renrinor.mymed.Drives.drivesFolderScreen.presentation.DriveChooseFaculté
import com.renrinor.mymed.Drives.drivesScreen.presentation.DriveChoseDriveUi
import com.renrinor.mymed.Drives.viewmodel.DrivesViewModel
import com.renrinor.mymed.Navigation.model.Screens
import com.renrinor.mymed.Settings.model.SettingsPreferences
import com.renrinor.mymed.Tools.ModelItem
import kotlinx.coroutines.launch

@Composable
@OptIn(ExperimentalFoundationApi::class)
fun Drives() {
    // Created outside the pager, so the NavHost on page 0 and every ModelItem on page 1 receive
    // the same controller.
    val navController = rememberNavController()

    val model: DrivesViewModel = viewModel()
    val context = LocalContext.current

    // The page count is fixed at 2, which matches the two when branches and the two tabs. Adding a
    // page needs another branch here and another Tab in DrivesTab.
    val pagerState = rememberPagerState { 2 }

    // These flags are read in the outer composable, not inside a page, so the indicator and page
    // 1's message both see the same values.
    val isBeingLoading = model.isBeingLoading.value
    val isErrorHappenWhenFetchData = model.isErrorHappenWhenFetchData.value
    val isNoDrives = model.isNoDrives.value

    Column {
        DrivesTab(pagerState)
        BackgroundWorkHappenIndicator(isBeingLoading)
        HorizontalPager(pagerState) { page ->
            when (page) {
                0 -> {
                    // The NavHost lives inside page 0, so navigating between the faculty and
                    // folder screens changes only that page. Page 1 stays as it is.
                    NavHost(
                        navController = navController,
                        startDestination = Screens.drivesFaculteChose.toString()
                    ) {
                        composable(Screens.drivesFaculteChose.toString()) {
                            DriveChooseFaculté(navController)
                        }

                        // The path argument is filled from the route. For example,
                        // drivesChoseDrive plus "/abc" gives driveFolderId "abc". The back stack
                        // entry it is passed on so DriveChoseDriveUi can read that argument.
                        composable(
                            Screens.drivesChoseDrive.toString() + "/{driveFolderId}",
                            arguments = listOf(
                                navArgument("driveFolderId") {
                                    defaultValue = "screen0"
                                    nullable = false
                                }
                            )
                        ) {
                            DriveChoseDriveUi(navController, it)
                        }
                    }
                }

                1 -> {
                    // The key is constant, so setUpDrives runs each time page 1 enters
                    // composition. If the pager disposes the page after a swipe away, it runs
                    // again on return.
                    LaunchedEffect(true) {
                        model.setUpDrives(context)
                    }
                    val driveList by model.drivesList.collectAsState()

                    // The message is chosen by order, not by combination. Loading wins over
                    // no-drives, and no-drives wins over error. For example, isBeingLoading true
                    // with isErrorHappenWhenFetchData true shows the loading text. The generic
                    // message is used only when all three flags are false.
                    if (driveList.isEmpty()) {
                        EmptyScreenAnimation(
                            message = when {
                                isBeingLoading -> stringResource(R.string.loading)
                                isNoDrives -> stringResource(R.string.there_is_no_online_drives_try_later)
                                isErrorHappenWhenFetchData -> stringResource(R.string.error_happen_when_fetch_data)
                                else -> stringResource(
                                    R.string.an_error_occurred,
                                    "drives"
                                )
                            }
                        )
                    } else {
                        LazyColumn(modifier = Modifier.fillMaxSize()) {
                            // Each drive shows its drive_name with the same drive icon. Long
                            // clicks do nothing.
                            items(driveList) {
                                ModelItem(
                                    modelName = it.drive_name,
                                    modelIcon = painterResource(R.drawable.drive_material),
                                    iconDescribe = UiText.StringRes(R.string.drive).asString(),
                                    navController = navController,
                                    enabled = true,
                                    onClick = {
                                        val sp =
                                            context.getSharedPreferences(
                                                SettingsPreferences.settingPreferencesKey, Context.MODE_PRIVATE
                                            )
                                        val isCopyDriveActive: Boolean =
                                            sp.getBoolean(
                                                SettingsPreferences.isCopyDriveWhenClicked,
                                                false
                                            )

                                        try {
                                            // The preference is read on every click, so changing
                                            // the setting takes effect without recomposition. It
                                            // defaults to false when unset. The copy happens
                                            // before the browser opens. Any exception from either
                                            // call goes to errorCrachHandler instead of escaping
                                            // the click handler.
                                            val url = it.drive_url
                                            if (isCopyDriveActive)
                                                GeneraleCode.copyToClipboard(
                                                    str = url, context = context
                                                )
                                            GeneraleCode.openInBrowser(url, context)
                                        } catch (e: Exception) {
                                            AppRepository().errorCrachHandler(e)
                                        }
                                    },
                                    onLongClick = { },
                                    titleFontSize = 16f
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
@OptIn(ExperimentalFoundationApi::class)
fun DrivesTab(pagerState: PagerState) {
    // Seeded from the pager's current page, so the highlight is right on the first frame before
    // the effect below runs.
    var selectedTabRow by remember { mutableIntStateOf(pagerState.currentPage) }
    val scope = rememberCoroutineScope()

    // Keep the selected tab in sync with the pager's current page
    LaunchedEffect(pagerState.currentPage) {
        // The effect is keyed on currentPage, so it runs again after every page change, including
        // swipes that never touched a tab.
        GeneraleCode.doInMainThread {
            selectedTabRow = pagerState.currentPage
        }
    }

    TabRow(selectedTabIndex = selectedTabRow) {
        Tab(
            selected = selectedTabRow == 0,
            onClick = {
                scope.launch {
                    // Taps are ignored while a swipe or animation is running. This avoids starting
                    // a second scroll that would fight the first. Once the page settles, the
                    // effect above moves the highlight.
                    if (!pagerState.isScrollInProgress)
                        pagerState.animateScrollToPage(0)
                }
            }
        ) {
            // The label content comes from DrivesTabLabels and receives this Tab's column scope.
            // Page 0 is the local drives page.
            DrivesTabLabels.localDrivesTabLabel(this)
        }
        Tab(
            selected = selectedTabRow == 1,
            onClick = {
                scope.launch {
                    if (!pagerState.isScrollInProgress)
                        pagerState.animateScrollToPage(1)
                }
            }
        ) {
            // Page 1 is the online drives list.
            DrivesTabLabels.onlineDrivesTabLabel(this)
        }
    }
}
