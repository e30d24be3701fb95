/*
 * Hosts the signed-in main screen. onCreate sends users without the login key to
 * LoginComposeActivity. Otherwise it starts background account tasks, checks Google Play for an
 * in-app update, and composes one of two things: a drawer, top bar and bottom bar around four
 * navigation destinations, or, for a blocked user, a dialog that only closes the app. The login
 * SharedPreferences file is shared state: onCreate reads its login key, name and image, and the
 * permission callback writes a notification flag to it. Request code 12345 links each
 * startUpdateFlowForResult call to onActivityResult.
 */
package com.renrinor.mymed

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.renrinor.mymed.Core.SnackbarController
import com.renrinor.mymed.Drives.presentation.Drives
import com.renrinor.mymed.Lexique.presentation.LexiqueMedecal
import com.renrinor.mymed.QSM.presentation.QsmChoseModelScreen
import com.renrinor.mymed.Tools.MoreChoseTool
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.Core.viewmodel.AppViewModel
import com.renrinor.mymed.Navigation.model.Screens
import com.renrinor.mymed.Navigation.presentation.BottomBarNavigationUi
import com.renrinor.mymed.Navigation.presentation.DrawerNavigationUi
import com.renrinor.mymed.Navigation.viewmodel.BottomBarNavigationViewModel
import com.renrinor.mymed.Tools.NoteCounter.view.AlertDialogNote
import com.renrinor.mymed.login.presentation.LoginComposeActivity
import com.renrinor.mymed.login.model.preferences.Login
import com.renrinor.mymed.login.ui.theme.MyMedTheme
import com.renrinor.mymed.notificatication.NotificationController
import com.renrinor.mymed.viewmodel.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class MainActivity : ComponentActivity() {
    /**
     * Fixed update mode that picks the branch taken in checkAppUpdate and gates the resume check
     * in onResume; every flow started from either place uses request code 12345.
     */
    private val appUpdateType = AppUpdateType.IMMEDIATE;
    /**
     * Assigned first thing in onCreate. Because it is lateinit, reading it earlier, for example by
     * calling checkAppUpdate before onCreate, throws UninitializedPropertyAccessException.
     */
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Reacts to install progress reports: only a DOWNLOADED status does anything, and every other
     * status is ignored.
     */
    private val installStateUpdatedListener = InstallStateUpdatedListener { installState: InstallState ->
        val installStatus = installState.installStatus()
        if (installStatus == InstallStatus.DOWNLOADED) {
            // Restart the app to install the downloaded update.
            lifecycleScope.launch {
                // completeUpdate restarts the app, so this delay on lifecycleScope holds the
                // restart back five seconds; if the activity is destroyed first, the coroutine is
                // cancelled and completeUpdate is not called.
                delay(5.seconds)
                appUpdateManager.completeUpdate()
            }
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, which registerForActivityResult requires; launching it from
     * requestNotificationPermission delivers the user's answer to this callback.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // The user accepted notifications.
            val spController = getSharedPreferences(Login.loginPreferenceName, Context.MODE_PRIVATE)
            // Records the grant under the key "notification" in the same preferences file that
            // holds the login state; apply writes the change asynchronously.
            spController.edit().putBoolean("notification", true).apply()
            // The channel id comes from a string resource so it matches the id that notifications
            // are posted with; creating a channel that already exists with that id does not make a
            // second one.
            val channel = NotificationChannel(
                resources.getString(R.string.default_notification_channel_id),
                "News Notification",
                NotificationManager.IMPORTANCE_MAX
            )
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        } else {
            // A refusal only shows a short toast; no flag is written, so the preferences keep
            // whatever "notification" value they already had.
            Toast.makeText(
                this@MainActivity,
                UiText.StringRes(R.string.notification_permission_must_accept)
                    .asString(applicationContext),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Asks Play for update info asynchronously. The listener runs only if that request succeeds,
     * so a failed request starts no flow and reports nothing.
     */
    fun checkAppUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Each branch needs both the configured type and that the same type is allowed by
                // the returned info; if either fails, nothing happens even though an update is
                // available.
                if (appUpdateType == AppUpdateType.IMMEDIATE) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        // The outcome of this flow comes back through onActivityResult with
                        // request code 12345.
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            12345
                        )
                    }
                } else if (appUpdateType == AppUpdateType.FLEXIBLE) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            this,
                            12345
                        )
                    }
                }
            }
        }
    }

    fun requestNotificationPermission() {
        // Only acts when the permission is not already granted, so calling it again after a grant
        // does nothing.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // If launching the permission request throws, the app details settings screen is
            // opened instead so the user can enable notifications there.
            try {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } catch (e: Exception) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package scheme URI built from packageName selects this app's own details
                    // page.
                    data = Uri.fromParts("package", packageName, null)
                }
                startActivity(intent)
            }
        }
    }


    /**
     * In this class it is called only inside the API 33 branch of onCreate, where
     * POST_NOTIFICATIONS is a runtime permission.
     */
    fun isNotificationPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 12345, the update flow, is handled. A result other than RESULT_OK,
        // such as the user cancelling, is logged and nothing else happens.
        when (requestCode) {
            12345 -> {
                if (resultCode != RESULT_OK) {
                    Log.d("error_update", "some thing went wronge .. !")
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContent, since the composition calls checkAppUpdate and reads
        // appUpdateInfo through this field.
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        // Only the key's presence counts, not its stored value. finish() does not end onCreate,
        // so it returns before setContent.
        if (!getSharedPreferences(Login.loginPreferenceName, MODE_PRIVATE).contains(Login.isLogin)) {
            startActivity(Intent(this, LoginComposeActivity::class.java))
            finish()
            return
        }
        setContent {
            // viewModel() here resolves against the activity, so both view models live as long as
            // the activity's ViewModelStore and survive recomposition.
            val mainActivityViewModel: MainActivityViewModel = viewModel()
            val appViewModel: AppViewModel = viewModel()
            val scope = rememberCoroutineScope()

            // key1 is the constant true, so the effect starts once when this content first enters
            // composition and does not restart on recomposition; a recreated activity runs it
            // again.
            LaunchedEffect(key1 = true) {
                // Startup account checks run off the main thread once logged in.
                scope.launch(Dispatchers.IO) {
                    mainActivityViewModel.clearDownloadedDataIfVersionChanged(applicationContext)
                    mainActivityViewModel.login(applicationContext)
                    // Each child launch inherits the IO dispatcher and runs concurrently with its
                    // siblings, with no order among them; the outer job completes only when all of
                    // them have.
                    launch {
                        mainActivityViewModel.checkAccessTokenChanged(applicationContext)
                    }
                    launch {
                        mainActivityViewModel.checkIfUserBaned(applicationContext)
                    }
                    launch {
                        mainActivityViewModel.checkUserVipStatement(applicationContext)
                    }
                    launch {
                        // The token request completes on its own and calls back through its
                        // listener, so this child coroutine ends right after attaching the
                        // listener.
                        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                            if (!task.isSuccessful) {
                                Log.d(
                                    "message_token",
                                    "Fetching FCM registration token failed",
                                    task.exception
                                )
                                // On failure the exception is logged with the task's error, and no
                                // token is stored.
                                return@addOnCompleteListener
                            }
                            val token = task.result
                            // Stores the fetched token through UserController for later use by the
                            // account code.
                            UserController.setNotificationToken(applicationContext, token)
                        }
                    }
                    launch {
                        mainActivityViewModel.updateUserNotificationToken(applicationContext)
                    }
                    launch {
                        mainActivityViewModel.uploadUserDrives(this@MainActivity)
                    }
                    launch {
                        val userYear = UserController.getUserYear(applicationContext)
                        // The topic name joins year and faculty with an underscore: a year of "3"
                        // and a faculty of "med" give the topic "3_med".
                        NotificationController.subscribeToTopic(
                            applicationContext,
                            userYear + "_" + UserController.getUserFaculty(applicationContext)
                        )
                    }
                }
            }

            // checkUpdates receives true only for UPDATE_AVAILABLE; in-progress, unknown or
            // unavailable states are all passed as false.
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                mainActivityViewModel.checkUpdates(
                    applicationContext,
                    appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                )
            }
            // Starts the Play update flow itself when an allowed update exists, separately from
            // the view model call above.
            checkAppUpdate()

            MyMedTheme {
                val snackbarHostState = remember { SnackbarHostState() }

                // Each event from SnackbarController.events is shown on snackbarHostState from a
                // coroutine in the composition scope.
                ObserveAsEvents(SnackbarController.events, snackbarHostState) { event ->
                    scope.launch {
                        // Dismissing the current snackbar first lets a new event replace it right
                        // away, since showSnackbar otherwise suspends until earlier snackbars
                        // finish.
                        snackbarHostState.currentSnackbarData?.dismiss()
                        val result = snackbarHostState.showSnackbar(
                            message = event.message,
                            actionLabel = event.action?.name
                        )
                        // The event's action runs only when the user taps the action label; a
                        // timeout or swipe gives Dismissed and skips it. A null event.action gives
                        // a null label, so no button appears.
                        if (result == SnackbarResult.ActionPerformed) {
                            event.action?.action?.invoke()
                        }
                    }
                }

                Scaffold(
                    snackbarHost = { SnackbarHost(hostState = snackbarHostState) }
                ) { paddings ->
                    if (!mainActivityViewModel.isUserBlocked()) {
                        // Read from the current configuration, so a rotation recomposes this
                        // content and passes the new width to the drawer.
                        val screenWidth = LocalConfiguration.current.screenWidthDp
                        val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
                        // Remembering the state keeps the top bar's scroll offsets across
                        // recompositions; pinnedScrollBehavior keeps the bar in place while still
                        // tracking content scroll.
                        val topAppBarState by remember { mutableStateOf(TopAppBarState(0f, 0f, 0f)) }
                        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(topAppBarState)
                        val sharedPreferences = getSharedPreferences(Login.loginPreferenceName, Context.MODE_PRIVATE)
                        // Name and image are read from preferences during composition, with
                        // literal fallbacks when a key is missing; they are not observed, so a
                        // change appears only after this content recomposes.
                        val username = sharedPreferences.getString("name", "defaultName")
                        val userImage = sharedPreferences.getString("image", "defaultImage")
                        // One NavController is shared by the drawer, the bottom bar and the
                        // NavHost, so all three act on the same back stack.
                        val rootNavController = rememberNavController()
                        val bottomBarNavigationViewModel: BottomBarNavigationViewModel = viewModel()

                        Surface(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddings),
                            color = MaterialTheme.colorScheme.background
                        ) {
                            ModalNavigationDrawer(
                                drawerContent = {
                                    DrawerNavigationUi(
                                        "main",
                                        drawerState,
                                        this@MainActivity,
                                        username,
                                        userImage,
                                        screenWidth,
                                        navController = rootNavController
                                    )
                                },
                                drawerState = drawerState
                            ) {
                                // nestedScroll passes the content's scrolling to scrollBehavior,
                                // which is what lets the top bar respond to it.
                                Scaffold(
                                    modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                                    topBar = {
                                        TopAppBar(
                                            title = { Text(text = stringResource(id = R.string.app_name)) },
                                            navigationIcon = {
                                                IconButton(onClick = {
                                                    scope.launch {
                                                        // open suspends while the drawer animates, so it
                                                        // runs in a coroutine launched from the click rather
                                                        // than directly inside onClick.
                                                        drawerState.open()
                                                    }
                                                }) {
                                                    Icon(imageVector = Icons.Default.Menu, contentDescription = null)
                                                }
                                            },
                                            scrollBehavior = scrollBehavior
                                        )
                                    },
                                    bottomBar = {
                                        BottomBarNavigationUi(rootNavController)
                                    }
                                ) { scaffoldPadding ->
                                    NavHost(
                                        navController = rootNavController,
                                        startDestination = Screens.qsmChoseModelScreen.toString(),
                                        modifier = Modifier
                                            .padding(scaffoldPadding)
                                            .fillMaxSize()
                                    ) {
                                        // Each destination passes its own index, 0 to 3 in the
                                        // order declared here, to getEnterTransition, and all four
                                        // share the same exit transition.
                                        composable(
                                            route = Screens.qsmChoseModelScreen.toString(),
                                            enterTransition = bottomBarNavigationViewModel.getEnterTransition(0),
                                            exitTransition = bottomBarNavigationViewModel.getExitTransition()
                                        ) {
                                            QsmChoseModelScreen()
                                        }
                                        composable(
                                            route = Screens.drivesFaculteChose.toString(),
                                            enterTransition = bottomBarNavigationViewModel.getEnterTransition(1),
                                            exitTransition = bottomBarNavigationViewModel.getExitTransition()
                                        ) {
                                            Drives()
                                        }
                                        composable(
                                            route = Screens.lexiqueMedecal.toString(),
                                            enterTransition = bottomBarNavigationViewModel.getEnterTransition(2),
                                            exitTransition = bottomBarNavigationViewModel.getExitTransition()
                                        ) {
                                            LexiqueMedecal()
                                        }
                                        composable(
                                            route = Screens.moreChoseTool.toString(),
                                            enterTransition = bottomBarNavigationViewModel.getEnterTransition(3),
                                            exitTransition = bottomBarNavigationViewModel.getExitTransition()
                                        ) {
                                            MoreChoseTool()
                                        }
                                    }
                                }
                            }

                            // Below API 33 POST_NOTIFICATIONS is not a runtime permission, so no
                            // dialog is composed there.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // Initial visibility comes from the permission state at first
                                // composition and is remembered. Closing the dialog either way
                                // hides it for this composition, and a recreated activity checks
                                // the permission again.
                                var isNotifyShowing by remember { mutableStateOf(!isNotificationPermissionGranted()) }
                                if (isNotifyShowing) {
                                    AlertDialogNote(
                                        {
                                            Toast.makeText(
                                                this@MainActivity,
                                                UiText.StringRes(R.string.the_notification_permission_must_be_accepted)
                                                    .asString(applicationContext),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            // The first callback only shows a toast and hides the
                                            // dialog; the permission is not requested.
                                            isNotifyShowing = false
                                        },
                                        {
                                            // The second callback starts the system permission
                                            // request; the answer arrives later in
                                            // requestPermissionLauncher's callback.
                                            requestNotificationPermission()
                                            isNotifyShowing = false
                                        },
                                        UiText.StringRes(R.string.we_need_to_notify_you).asString(),
                                        UiText.StringRes(R.string.demande_notification_access_text).asString(),
                                        painterResource(id = R.drawable.notification),
                                        MaterialTheme.colorScheme.primary
                                    )
                                }
                            }
                        }
                    } else {
                        // Banned users can only close the app.
                        AlertDialogNote(
                            { finish() },
                            { finish() },
                            resources.getString(R.string.banned_title),
                            resources.getString(R.string.banned_message),
                            painterResource(id = R.drawable.unavailable),
                            MaterialTheme.colorScheme.error
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        // Only the immediate mode looks for an update to resume when the activity returns to the
        // foreground.
        if (appUpdateType == AppUpdateType.IMMEDIATE) {
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        appUpdateType,
                        this,
                        12345
                    )
                }
            }
        }
    }
}
