/*
 * Sets up a drawer-based screen shell whose first page is chosen from a "target" string in the
 * launching intent. onCreate builds Compose content that reads the stored user name and image,
 * maps the target to a drawer index, and passes that index to DrawerNavigationViewModel to pick
 * the NavHost start route. A modal navigation drawer, a top app bar with a menu button, and a
 * snackbar host wrap the NavHost, which holds four destinations with horizontal slide-and-fade
 * transitions. Snackbar events from SnackbarController are shown through one shared
 * SnackbarHostState. The drawer content, the menu button and the NavHost share one drawerState and
 * one navController.
 */
package com.renrinor.mymed

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renrinor.mymed.Core.SnackbarController
import com.renrinor.mymed.Idea.NewIdea
import com.renrinor.mymed.Settings.view.SettingMainUI
import com.renrinor.mymed.Team.OurTeamMain
import com.renrinor.mymed.Vip.view.VipMainUI
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Navigation.viewmodel.DrawerNavigationViewModel
import com.renrinor.mymed.Navigation.model.Screens
import com.renrinor.mymed.Navigation.presentation.DrawerNavigationUi
import com.renrinor.mymed.login.model.preferences.Login
import com.renrinor.mymed.login.ui.theme.MyMedTheme
import kotlinx.coroutines.launch

class DrawerActivity : ComponentActivity() {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            MyMedTheme {
                val screenWidthDp = LocalConfiguration.current.screenWidthDp
                // Preferences are read inside composition, so they are read again on each
                // recomposition of this block. Missing keys fall back to "Name" and
                // "defaultImage".
                val sharedPreferences = getSharedPreferences(Login.loginPreferenceName, Context.MODE_PRIVATE)
                val name = sharedPreferences.getString("name", "Name")
                val image = sharedPreferences.getString("image", "defaultImage")
                // The extra is read once and kept in remembered state. When it is absent,
                // getStringExtra gives null and toString turns that into the text "null", which
                // matches none of the resource strings below.
                val target by remember { mutableStateOf(intent.getStringExtra("target").toString()) }

                val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
                val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
                val scope = rememberCoroutineScope()
                val navController = rememberNavController()
                // rememberSaveable keeps the value across configuration changes, but the
                // assignment below overwrites it on every composition from target.
                var drawerSelectedIndex by rememberSaveable { mutableIntStateOf(0) }
                val snackBarHostState = remember { SnackbarHostState() }

                // Compares the target with localized resource strings. For example, a target equal
                // to the add_idea string gives 2. Any unmatched target, including "null", falls
                // back to 1, the same value as settings.
                drawerSelectedIndex = when (target) {
                    UiText.StringRes(R.string.settings).asString() -> 1
                    UiText.StringRes(R.string.add_idea).asString() -> 2
                    UiText.StringRes(R.string.vip).asString() -> 3
                    UiText.StringRes(R.string.our_team).asString() -> 4
                    UiText.StringRes(R.string.update).asString() -> 5
                    else -> 1
                }

                // This value starts at 0 and is only read, never assigned, here. With 0, every
                // destination index used below (2 to 5) takes the else branch: a screen enters
                // from -1000 pixels and leaves toward +1000.
                val previousDrawerIndex by remember { mutableIntStateOf(0) }

                // Slide direction depends on whether the previous drawer index is at or past this destination.
                fun getEnterTransition(index: Int): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
                    val direction = if (previousDrawerIndex >= index) 1000 else -1000
                    slideInHorizontally(
                        animationSpec = tween(500),
                        initialOffsetX = { direction }) + fadeIn()
                }

                // Mirrors getEnterTransition with the signs swapped. When previousDrawerIndex is
                // at or past index, this destination slides out to -1000 pixels, where it would
                // have entered from +1000. The slide also runs for 500 ms combined with a fade.
                fun getExitTransition(index: Int): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
                    val direction = if (previousDrawerIndex >= index) -1000 else 1000
                    slideOutHorizontally(
                        animationSpec = tween(500),
                        targetOffsetX = { direction }) + fadeOut()
                }

                // viewModel() ties the instance to this activity's ViewModelStore, so it survives
                // recomposition and configuration changes. Both the bar title and the start route
                // come from it.
                val drawerNavigationViewModel: DrawerNavigationViewModel = viewModel()

                // Each event from SnackbarController.events launches a coroutine on the
                // composition scope, because showSnackbar suspends.
                ObserveAsEvents(SnackbarController.events, snackBarHostState) { event ->
                    scope.launch {
                        // Dismissing any visible snackbar first lets the newest event replace it
                        // instead of waiting behind it in the host's queue.
                        snackBarHostState.currentSnackbarData?.dismiss()
                        // showSnackbar suspends until the snackbar is dismissed or its action is
                        // tapped. When the event has no action, actionLabel is null and no action
                        // button is shown.
                        val result = snackBarHostState.showSnackbar(
                            message = event.message,
                            actionLabel = event.action?.name
                        )
                        // The action callback runs only when the user tapped the action, not on
                        // timeout or dismissal.
                        if (result == SnackbarResult.ActionPerformed) {
                            event.action?.action?.invoke()
                        }
                    }
                }

                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // The drawer panel receives the same drawerState and navController used by the
                    // menu button and the NavHost, plus the stored name, image and screen width.
                    ModalNavigationDrawer(
                        drawerContent = {
                            DrawerNavigationUi(
                                "drawer",
                                drawerState,
                                this@DrawerActivity,
                                name,
                                image,
                                screenWidthDp,
                                navController = navController
                            )
                        },
                        drawerState = drawerState
                    ) {
                        // The Scaffold supplies innerPadding sized for the top bar, and the
                        // content below applies it.
                        Scaffold(
                            topBar = {
                                TopAppBar(
                                    title = {
                                        Text(
                                            text = drawerNavigationViewModel.target,
                                            fontSize = 18.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    },
                                    navigationIcon = {
                                        IconButton(onClick = {
                                            scope.launch {
                                                // open is a suspend function that animates the
                                                // drawer, so it must run in a coroutine rather than
                                                // directly in onClick.
                                                drawerState.open()
                                            }
                                        }) {
                                            Icon(Icons.Default.Menu, contentDescription = null)
                                        }
                                    },
                                    scrollBehavior = scrollBehavior
                                )
                            },
                            snackbarHost = { SnackbarHost(hostState = snackBarHostState) }
                        ) { innerPadding ->
                            LazyColumn(
                                modifier = Modifier
                                    .padding(horizontal = 8.dp)
                                    .padding(innerPadding)
                            ) {
                                // The whole NavHost sits inside a single LazyColumn item. The
                                // Scaffold's inner padding keeps the content below the top bar.
                                item {
                                    // The start route is recomputed from drawerSelectedIndex on
                                    // composition. For example, an update target passes 5 to
                                    // navigateToTargetString, while settings or an unknown target
                                    // passes 1.
                                    NavHost(
                                        navController = navController,
                                        startDestination = drawerNavigationViewModel.navigateToTargetString(drawerSelectedIndex)
                                    ) {
                                        // These indices are compared only with previousDrawerIndex. They
                                        // are not drawerSelectedIndex values, where settings is 1.
                                        // Each destination shows its drawer screen.
                                        composable(
                                            Screens.setting.toString(),
                                            enterTransition = getEnterTransition(2),
                                            exitTransition = getExitTransition(2)
                                        ) { SettingMainUI() }
                                        // Shows NewIdea. With transition index 3,
                                        // previousDrawerIndex must be 3 or more for it to enter
                                        // from +1000 pixels.
                                        composable(
                                            Screens.idea.toString(),
                                            enterTransition = getEnterTransition(3),
                                            exitTransition = getExitTransition(3)
                                        ) { NewIdea() }
                                        // Shows VipMainUI under transition index 4, so it slides
                                        // in from +1000 only once previousDrawerIndex is at least
                                        // 4.
                                        composable(
                                            Screens.vip.toString(),
                                            enterTransition = getEnterTransition(4),
                                            exitTransition = getExitTransition(4)
                                        ) { VipMainUI() }
                                        // Shows OurTeamMain. Index 5 is the highest transition
                                        // index here, so previousDrawerIndex must reach 5 for this
                                        // screen to enter from the positive side.
                                        composable(
                                            Screens.ourTeam.toString(),
                                            enterTransition = getEnterTransition(5),
                                            exitTransition = getExitTransition(5)
                                        ) { OurTeamMain() }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
