/*
 * Shows the drives saved in one folder, and lets the user open, add or delete them. The folder id
 * comes from the navigation argument and is stored in the ViewModel. A one-time load then fills
 * listDrivesInFolder, which the LazyColumn renders. All three composables call viewModel() without
 * a key from the same composition, so they share one DriveChoseDriveViewModel instance. Its flags
 * and fields are how they talk: the FAB and the sheet toggle the add-sheet flag, and a long-press
 * fills the "ToDelete" fields before opening the dialog that reads them.
 */
package com.renrinor.mymed.Drives.drivesScreen.presentation

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Core.composable.EmptyScreenAnimation
import com.renrinor.mymed.Drives.drivesScreen.viewmodel.DriveChoseDriveViewModel
import com.renrinor.mymed.R
import com.renrinor.mymed.Settings.model.SettingsPreferences
import com.renrinor.mymed.Tools.ModelItem
import com.renrinor.mymed.Tools.NoteCounter.view.AlertDialogNote

@Composable
fun DriveChoseDriveUi(
    navController: NavController, navBackStackEntry: NavBackStackEntry
) {
    val context = LocalContext.current
    // The settings store is only fetched here. The copy-on-click flag is read inside each click,
    // so a changed setting applies without recomposing this screen.
    val sharedPreferences = context.getSharedPreferences(SettingsPreferences.settingPreferencesKey, Context.MODE_PRIVATE)
    val viewModel: DriveChoseDriveViewModel = viewModel()
    // The argument may carry the text "screen" around the number. For example, "screen3" becomes 3
    // after the replace on the next line.
    val navArgument = navBackStackEntry.arguments?.getString("driveFolderId").toString()
    // This runs on every recomposition. It rewrites the same folder id each time, which has no
    // further effect.
    viewModel.currentDriveFolderId.intValue = navArgument.replace("screen", "").toInt()
    val snackbarHostState = remember { SnackbarHostState() }
    // Hands the Scaffold's snackbar host to the ViewModel, so that ViewModel code can show
    // messages on this screen.
    viewModel.snackbarHostState.value = snackbarHostState
    // The constant key makes this run once when the screen enters composition, not on every
    // recomposition. The application context is passed so the load does not hold the Activity.
    LaunchedEffect(true) {
        viewModel.getAllDriveInFolder(context.applicationContext)
    }
    Scaffold(
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        }, floatingActionButton = {
            FloatingActionButton(onClick = { viewModel.changeBottomShitState(true) }) {
                // The FAB only flips the shared sheet flag. BottomShiteAddDrive reacts to that
                // flag on the next recomposition.
                Icon(imageVector = Icons.Filled.Add, contentDescription = null)
            }
        }) { paddingValues ->
        DeleteDriveDialog()
        // Both the dialog and the sheet stay in the tree at all times, but each draws nothing
        // until its ViewModel flag is true.
        BottomShiteAddDrive()
        // An empty list shows the placeholder animation instead of an empty LazyColumn.
        if (viewModel.listDrivesInFolder.size > 0) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth().padding(paddingValues)
            ) {
                // A tap opens the drive URL. A long-press copies this item's id, name, icon id,
                // URL and isUserCreateIt into the ViewModel before opening the delete dialog. A
                // null icon id becomes 0 and a null isUserCreateIt becomes false.
                items(viewModel.listDrivesInFolder) { item ->
                    ModelItem(
                        modelName = item.driveName.toString(),
                        modelIcon = painterResource(R.drawable.drive_material),
                        iconDescribe = UiText.StringRes(R.string.drive).asString(),
                        navController = navController,
                        enabled = true,
                        onClick = {
                            val copyWhenClicked = sharedPreferences.getBoolean(SettingsPreferences.isCopyDriveWhenClicked, false)
                            try {
                                // The copy runs before the open, so the URL is already on the
                                // clipboard even if opening it throws.
                                if (copyWhenClicked) {
                                    viewModel.copyTextToClipboard(item.driveUrl.toString(), context.applicationContext)
                                }
                                // The Activity context is passed here, not the application
                                // context, as the opener of the URL.
                                viewModel.openUrl(item.driveUrl.toString(), context)
                            } catch (e: Exception) {
                                // A failure from either the copy or the open is handed to
                                // errorCrachHandler instead of escaping the click handler.
                                AppRepository().errorCrachHandler(e)
                            }
                        },
                        onLongClick = {
                            viewModel.driveIdToDelete.longValue = item.id
                            viewModel.driveNameToDelete.value = item.driveName.toString()
                            viewModel.driveIconIdToDelete.intValue = item.driveIconId ?: 0
                            viewModel.driveUrlToDelete.value = item.driveUrl.toString()
                            viewModel.isUserCreateItToDelete.value = item.isUserCreateIt ?: false
                            viewModel.changeDeleteDialogState(true)
                        },
                        titleFontSize = 16f
                    )
                }
            }
        } else {
            // Shown whenever listDrivesInFolder has no entries, including before the first load
            // has filled it.
            EmptyScreenAnimation(
                Modifier,
                UiText.StringRes(R.string.there_is_no_drive_until_now_try_to_add_one).asString()
            )
        }
    }
}

/**
 * Confirmation dialog for the drive chosen by a long-press in DriveChoseDriveUi. It reads
 * driveNameToDelete for its message, and deleteDrive works from the fields set at that long-press.
 */
@Composable
fun DeleteDriveDialog() {
    val context = LocalContext.current
    val viewModel: DriveChoseDriveViewModel = viewModel()

    // This is the dialog for delete the drive
    if (viewModel.isDeleteDialogOpen.value) {
        // Both paths clear isDeleteDialogOpen. On confirmation the flag is cleared before
        // deleteDrive is called, so the dialog closes whatever the delete does.
        AlertDialogNote(
            onDismissRequest = {
                viewModel.isDeleteDialogOpen.value = false
            }, onConfirmation = {
                viewModel.isDeleteDialogOpen.value = false
                viewModel.deleteDrive(context.applicationContext)
            }, dialogTitle = UiText.StringRes(R.string.delete_this_drive).asString(), dialogText = UiText.StringRes(R.string.are_you_sure_wanna_delete_drive, viewModel.driveNameToDelete.value).asString(), icon = painterResource(R.drawable.delete), iconColor = MaterialTheme.colorScheme.error,
        )
    }
}

/**
 * Bottom sheet for adding a drive to the current folder. It is shown while
 * isAddDriveBottomShitDialogOpen is true, and both text fields write straight into the shared
 * ViewModel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomShiteAddDrive() {
    // The sheet state is remembered outside the if block, so it is kept while the sheet is hidden.
    val sheetState = rememberModalBottomSheetState()
    val viewModel: DriveChoseDriveViewModel = viewModel()
    // Only the application context is kept, and it is what addDrive receives from both the Done
    // key and the button.
    val context = LocalContext.current.applicationContext

    // Swiping the sheet away or tapping outside only clears the flag. It leaves driveName and
    // driveUrl as they are.
    if (viewModel.isAddDriveBottomShitDialogOpen.value) {
        ModalBottomSheet(
            onDismissRequest = {
                viewModel.isAddDriveBottomShitDialogOpen.value = false
            },
            sheetState = sheetState
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = UiText.StringRes(R.string.plus).asString(),
                    modifier = Modifier.scale(1.5f),
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = UiText.StringRes(R.string.drive_name).asString(),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 5.dp),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Start
                )
                // The text lives in the ViewModel rather than in local remember state. It
                // therefore outlives the sheet closing, and the ViewModel decides when to clear
                // it.
                OutlinedTextField(
                    value = viewModel.driveName.value,
                    onValueChange = {
                        viewModel.driveName.value = it
                    }, modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 0.dp),
                    placeholder = {
                        Text(text = UiText.StringRes(R.string.drive_name).asString())
                    }
                )
                Text(
                    text = UiText.StringRes(R.string.drive_url).asString(),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 5.dp),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Start
                )
                // Only this field is singleLine, so only it offers the Done action that can submit
                // the form.
                OutlinedTextField(
                    value = viewModel.driveUrl.value,
                    onValueChange = {
                        viewModel.driveUrl.value = it
                    }, modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 0.dp),
                    placeholder = {
                        Text(text = UiText.StringRes(R.string.drive_url).asString())
                    },
                    keyboardActions = KeyboardActions(onDone = {
                        // Only add the drive when both fields are filled in
                        if (!viewModel.driveName.value.isBlank() && !viewModel.driveUrl.value.isBlank()) {
                            // The sheet is closed before addDrive is called, the same order the
                            // Add button uses.
                            viewModel.changeBottomShitState(false)
                            viewModel.addDrive(context, true)
                        }
                    }),
                    singleLine = true
                )
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 10.dp)
                ) {
                    // Cancel closes the sheet and keeps whatever was typed in the ViewModel
                    // fields.
                    OutlinedButton(
                        onClick = { viewModel.changeBottomShitState(false) },
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp)
                    ) {
                        // Uses the platform's built-in cancel string rather than an app resource.
                        Text(text = stringResource(android.R.string.cancel))
                    }
                    // The button uses the same non-blank check as the Done action, so neither path
                    // adds a drive with an empty field. For example, a name of "A" with a URL of
                    // only spaces leaves the button disabled.
                    Button(
                        onClick = {
                            viewModel.changeBottomShitState(false)
                            viewModel.addDrive(context, true)
                        },
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                        enabled = !viewModel.driveName.value.isBlank() && !viewModel.driveUrl.value.isBlank()
                    ) {
                        Text(text = UiText.StringRes(R.string.add_drive).asString())
                    }
                }
            }
        }
    }
}
