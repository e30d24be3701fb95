/*
 * Lists the question sources of one module and lets the user either download a source's questions
 * for offline use or open a source already downloaded. QsmChoseSourceUi reads the module argument
 * and asks QcmSourcesViewModel to load the sources on an IO thread. It then decides for each
 * source, from SharedPreferences, whether a tap starts storeQcm or navigates to the course screen.
 * The view model's flags choose which of AlertDialogDownload and the AlertDialogNote dialogs
 * appear, and each dialog clears its own flag on close. SourceItem draws one row and sends its
 * click to a callback, a route or a toast.
 */
package com.renrinor.mymed.QSM.QcmSources.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Core.composable.BackgroundWorkHappenIndicator
import com.renrinor.mymed.Core.composable.EmptyScreenAnimation
import com.renrinor.mymed.Navigation.model.Screens
import com.renrinor.mymed.QSM.QcmSources.viewmodel.QcmSourcesViewModel
import com.renrinor.mymed.QSM.model.QCM
import com.renrinor.mymed.R
import com.renrinor.mymed.Tools.NoteCounter.view.AlertDialogNote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Shows a progress dialog that the caller redraws with new progress and state text, and that
 * offers no action buttons.
 */
@Composable
fun AlertDialogDownload(
    onDismissRequest: () -> Unit,
    dialogTitle: String,
    dialogText: String,
    downloadState: String = "",
    icon: Painter,
    iconColor: Color?,
    progress: Float,
) {
    // Both button slots are empty lambdas, so no buttons appear and the dialog can only be closed
    // through onDismissRequest, for example by a back press or a tap outside it.
    AlertDialog(
        icon = {
            if (iconColor != null) {
                Icon(icon, contentDescription = dialogTitle, tint = iconColor)
            }else{
                Icon(icon, contentDescription = dialogTitle)
            }
        },
        title = {
            Text(
                text = dialogTitle,
                fontSize = 23.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(
                    androidx.compose.ui.text.font.Font(
                        R.font.nunito
                    )
                )
            )
        },
        text = {
            Column {
                // The lambda reads progress as a fraction, so 0.25f fills a quarter of the bar;
                // values are expected in 0f..1f.
                LinearProgressIndicator(
                    modifier = Modifier
                        .padding(bottom = 10.dp)
                        .clip(CircleShape)
                        .fillMaxWidth(),
                    progress = { progress },
                )
                // The default empty downloadState still takes a Text slot but shows nothing above
                // the main message.
                Text(
                    text = downloadState,
                    color = MaterialTheme.colorScheme.secondary
                )
                Text(
                    text = dialogText,
                    modifier = Modifier.padding(top = 15.dp)
                )
            }
        },
        onDismissRequest = {
            onDismissRequest()
        },
        confirmButton = {
                         },
        dismissButton = {
                         },
    )
}

@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun QsmChoseSourceUi(
    navBackStackEntry: NavBackStackEntry,
    navHostController: NavHostController,
) {

    // This scope belongs to the composition, so setup and download coroutines launched here are
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // A missing "module" argument gives null, and toString turns that into the text "null" rather
    // than failing here.
    val moduleId = navBackStackEntry.arguments?.getString("module").toString()
    val model: QcmSourcesViewModel = viewModel()
    // The application context is used because it outlives this screen, and it is captured by the
    // IO coroutines and click lambdas below.
    val context = LocalContext.current.applicationContext

    // The effect reruns only when moduleId changes. Setup is launched in the outer scope rather
    // than the effect's own, so a key change does not cancel a setup already running.
    LaunchedEffect(moduleId) {
        scope.launch(Dispatchers.IO) {
            // This throws CancellationException if the scope was cancelled before the coroutine
            // started, which skips setUpSources.
            ensureActive()
            model.setUpSources(context)
        }
    }

    // Any exception while reading the flag is logged and treated as not downloading, so the
    // indicator stays hidden.
    val isDownloading = try {
        model.isDownloading.value
    }catch (e: Exception){
        Log.d("error",e.toString())
        false
    }

    // Collecting the flow subscribes to it, so a new list from setUpSources recomposes the screen.
    val sourcesList by model.sourcesList.collectAsState()

    AnimatedVisibility(visible = isDownloading) {
        BackgroundWorkHappenIndicator(true)
    }

    // An empty list shows the same waiting animation whether loading is still going on or the
    // module has no sources.
    if (sourcesList.isEmpty()) {
        Column {
            BackgroundWorkHappenIndicator(true)
            EmptyScreenAnimation(
                Modifier.fillMaxHeight(),
                message = stringResource(id = R.string.no_sources_available_yet_please_wait),
            )
        }
    } else {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
        ) {
            item {
                // The first list item is the background-work indicator, so it scrolls with the
                // rows.
                BackgroundWorkHappenIndicator(model.backgroundWork.value)
            }
            // This reads the same flow collected above as sourcesList, taking its current value
            // for the rows.
            items(model.sourcesList.value) { source ->
                val screenToNavigateToChoseCour = "${Screens.qsmCoureChose}/$moduleId/${source.id}"
                // The key joins moduleId and the source id with an underscore, as storeQcm stores it:
                // module "1" with source "23" gives "1_23".
                val isDownloadedBefore = context.getSharedPreferences(QCM.qcmDownloadedPreferenceKey,Context.MODE_PRIVATE).contains("${moduleId}_${source.id}")

                // The count text lives in a second preferences file under
                // "<module>_<source>_number_qsm": module "1", source "23" reads "1_23_number_qsm".
                // It falls back to "0 QCM" when that key is absent.
                val allQSMNum = context.getSharedPreferences(QCM.qcmPreferenceKey, Context.MODE_PRIVATE).getString("${moduleId}_${source.id}_number_qsm", "0 QCM")

                // A downloaded source shows its stored count, and any other source shows the
                // download prompt; the elvis covers getString's nullable return type.
                val number = if (isDownloadedBefore){
                    allQSMNum ?: "0 QCM"
                }else{
                    context.getString(R.string.click_to_download_qsm)
                }

                // Because active is true and onClick is set, SourceItem always calls this lambda
                // and never uses route or the "soon" toast.
                SourceItem(
                    sourceName = source.name,
                    note = number,
                    modelIcon = painterResource(R.drawable.university),
                    iconDescribe = source.name,
                    navController = navHostController,
                    route = screenToNavigateToChoseCour,
                    active = true,
                    onClick = {
                        if (!isDownloadedBefore){
                            // The download runs on IO in the screen scope; isDownloadedBefore is
                            // the value read at composition, so a second tap before recomposition
                            // starts storeQcm again.
                            scope.launch(Dispatchers.IO) {
                                // moduleId must be numeric text here, since toInt throws
                                // NumberFormatException on anything else, including "null".
                                model.storeQcm(context,moduleId.toInt(),source.id)
                            }
                        }else{
                            navHostController.navigate(screenToNavigateToChoseCour)
                        }
                    },
                )
            }
        }
    }

    // Closing this dialog only sets isDownloading to false; nothing in this lambda stops the
    // storeQcm coroutine.
    if (model.isDownloading.value) {
        AlertDialogDownload(
            onDismissRequest = { model.isDownloading.value = false },
            dialogTitle = UiText.StringRes(R.string.wait).asString(),
            dialogText = UiText.StringRes(R.string.a_few_seconds_pls_this_happen_one_time_fro_every_module_we_download_the_qsm_data_from_the_server_to_make_it_available_offline_for_you_please_do_not_close_the_application).asString(),
            downloadState = model.downloadingState.value,
            icon = painterResource(R.drawable.data_fetch),
            iconColor = null,
            progress = model.downloadProgress.value,
        )
    }

    // Each flag shows its own dialog independently, so several dialogs can be on screen together
    // when several flags are true. Confirm and dismiss both just clear the flag.
    if (model.isThereIsNoQsmInThisModel.value){
        AlertDialogNote(
            onDismissRequest = { model.isThereIsNoQsmInThisModel.value = false },
            onConfirmation = { model.isThereIsNoQsmInThisModel.value = false },
            dialogTitle = UiText.StringRes(R.string.no_qsm).asString(),
            dialogText = UiText.StringRes(R.string.there_is_no_qsm_in_this_source_yet_pls_wait_until_we_have_the_time_to_charge_it_and_there_we_will_send_you_a_notification_to_notify_you_thanks_from_my_med_team).asString(),
            icon = painterResource(R.drawable.empty_box),
            iconColor = MaterialTheme.colorScheme.tertiary,
        )
    }

    // The success dialog needs nothing beyond the flag. The next recomposition of the rows reads
    // preferences again, and the row then shows the stored count.
    if (model.isDownloadSuccess.value){
        AlertDialogNote(
            onDismissRequest = { model.isDownloadSuccess.value = false },
            onConfirmation = { model.isDownloadSuccess.value = false },
            dialogTitle = UiText.StringRes(R.string.download_complete).asString(),
            dialogText = UiText.StringRes(R.string.you_can_use_all_the_qsm_in_this_module_and_this_source_in_offline_mode_now).asString(),
            icon = painterResource(R.drawable.check),
            iconColor = null,
        )
    }

    if (model.isDownloadfailed.value){
        AlertDialogNote(
            onDismissRequest = { model.isDownloadfailed.value = false },
            onConfirmation = { model.isDownloadfailed.value = false },
            dialogTitle = UiText.StringRes(R.string.download_failed).asString(),
            dialogText = UiText.StringRes(R.string.check_your_internet_connection_and_try_again).asString(),
            icon = painterResource(R.drawable.cancel),
            iconColor = null,
        )
    }

    // These strings are loaded through the context's resources directly instead of UiText, which
    // works the same for string resources.
    if (model.isErrorHappen.value){
        AlertDialogNote(
            onDismissRequest = { model.isErrorHappen.value = false },
            onConfirmation = { model.isErrorHappen.value = false },
            dialogTitle = context.getResources().getString(R.string.error_title),
            dialogText = context.getResources().getString(R.string.error_massage),
            icon = painterResource(R.drawable.bug),
            iconColor = MaterialTheme.colorScheme.error,
        )
    }

    // The icon colour follows the system dark setting rather than the app's colour scheme: a light
    // yellow on dark, a dark olive otherwise.
    if (model.isConnectionDisable.value){
        AlertDialogNote(
            onDismissRequest = { model.isConnectionDisable.value = false },
            onConfirmation = { model.isConnectionDisable.value = false },
            dialogTitle = context.getResources().getString(R.string.connection_disable_title),
            dialogText = context.getResources().getString(R.string.connection_disable_text),
            icon = painterResource(R.drawable.offline),
            iconColor = if (isSystemInDarkTheme()) Color(0xFFD1CB54) else Color(
                0xFF656100
            ),
        )
    }
}

/**
 * Renders one tappable source row with an icon tile, a name and a right-aligned note, plus
 * optional corner icons.
 */
@Composable
fun SourceItem(
    sourceName: String,
    fontSize: Float = 18f,
    note: String,
    modelIcon: Painter,
    iconFallback: Painter? = null,
    trailingAction: (() -> Unit)? = null,
    iconDescribe: String,
    navController: NavHostController,
    route: String? = null,
    active: Boolean? = false,
    onClick: (() -> Unit)? = null,
) {

    val context = LocalContext.current.applicationContext

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, top = 5.dp, end = 15.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable {
                // With active true, onClick wins when set; otherwise route is navigated to, and a
                // null route makes the tap do nothing. A false or null active always shows the
                // "soon" toast.
                if (active == true) {
                    if (onClick == null) {
                        if (route != null) {
                            navController.navigate(route)
                        }
                    } else {
                        onClick()
                    }
                }else {
                    // The click lambda is not composable, so the string is resolved with the
                    // captured context instead of a composable lookup.
                    Toast.makeText(context, UiText.StringRes(
                        R.string.soon).asString(context),Toast.LENGTH_SHORT).show()
                }
            },
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.inverseOnSurface),
            contentAlignment = Alignment.Center
        ) {
            Row(modifier = Modifier.padding(10.dp)) {
                Spacer(modifier = Modifier.width(10.dp))
                // The fixed 50 by 50 dp tile, clipped to rounded corners, keeps every row's icon
                // area the same size whatever the painter.
                Column(
                    modifier = Modifier
                        .width(50.dp)
                        .height(50.dp)
                        .clip(RoundedCornerShape(13.dp)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.surfaceVariant),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = modelIcon,
                            contentDescription = iconDescribe,
                            modifier = Modifier.size(24.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = 10.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = sourceName,
                        modifier = Modifier.padding(bottom = 10.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = fontSize.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start
                    )
                    // fillMaxWidth lets TextAlign.End push the note to the row's right edge while
                    // the name stays on the left.
                    Text(
                        text = note,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.End
                    )
                }
            }
            // Box stacks its children, so this icon is drawn as a small badge over the row's
            // top-left corner and does not replace modelIcon.
            if (iconFallback != null) {
                Icon(
                    painter = iconFallback,
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 12.dp, top = 5.dp)
                        .size(20.dp),
                    tint = MaterialTheme.colorScheme.onBackground
                )
            }
            // This icon has its own clickable, so a tap on it goes to trailingAction and is not
            // passed on to the row's click handler.
            if (trailingAction != null) {
                Icon(
                    imageVector = Icons.Rounded.MoreVert,
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 5.dp, end = 5.dp)
                        .size(20.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .clickable { trailingAction() },
                    tint = MaterialTheme.colorScheme.onBackground
                )
            }
        }
    }
}
