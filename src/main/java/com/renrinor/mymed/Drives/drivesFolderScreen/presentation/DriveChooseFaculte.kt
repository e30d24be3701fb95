/*
 * Lists the drive folders loaded from the database and lets the user open one, add one through a
 * bottom sheet, or delete one after a confirmation dialog. All three composables get a
 * DriveChooseFaculteViewModel through viewModel(). Under the same ViewModelStoreOwner that call
 * returns one shared instance, so the flags and fields they read and write are common state. The
 * main screen loads the folders, shows the sheet while isFolderDrivesAddBottomShiteOpen is true
 * and always places DeleteFolderDialog, which draws itself only while isDeleteDialogOpen is true.
 * The delete action on an item copies that folder's fields into the view model before opening the
 * dialog, and deleteDriveFolder then works from those fields.
 */
package com.renrinor.mymed.Drives.drivesFolderScreen.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Core.composable.EmptyScreenAnimation
import com.renrinor.mymed.Drives.drivesFolderScreen.viewmodel.DriveChooseFaculteViewModel
import com.renrinor.mymed.Navigation.model.Screens
import com.renrinor.mymed.R
import com.renrinor.mymed.Tools.ModelItem
import com.renrinor.mymed.Tools.NoteCounter.view.AlertDialogNote

/**
 * Bottom sheet for naming a new drive folder. A swipe, an outside tap or Cancel only clears the
 * open flag, and the caller reads that flag to stop composing the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowBottomShiteAddDrive() {
    val sheetState = rememberModalBottomSheetState()
    val driveChooseFaculteViewModel: DriveChooseFaculteViewModel = viewModel()
    // The application context, not the current context, is the one handed to addDriveFolder.
    val applicationContext = LocalContext.current.applicationContext
    ModalBottomSheet(
        onDismissRequest = {
            driveChooseFaculteViewModel.isFolderDrivesAddBottomShiteOpen.value = false
        },
        sheetState = sheetState
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth())
        {
            Icon(imageVector = Icons.Default.Add, contentDescription = UiText.StringRes(R.string.plus).asString(), modifier = Modifier
                .scale(1.5f), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.height(5.dp))
            Text(text = UiText.StringRes(R.string.drive_name).asString(), fontSize = 18.sp, textAlign = TextAlign.Start
            , modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 5.dp))
            // The typed name is held in the view model's state, not in composition, so it is kept
            // when the sheet leaves composition and shows again when the sheet reopens unless
            // something else resets it.
            OutlinedTextField(value = driveChooseFaculteViewModel.driveFolderName.value, onValueChange = {driveFolderName -> driveChooseFaculteViewModel.driveFolderName.value = driveFolderName}, placeholder = {
                Text(text = UiText.StringRes(R.string.title).asString())
            }, modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 0.dp))
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 10.dp)) {
                OutlinedButton(onClick = {driveChooseFaculteViewModel.isFolderDrivesAddBottomShiteOpen.value = false }, modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp), content = {
                    Text(text = UiText.StringRes(R.string.cancel).asString(), style = TextStyle(fontSize = 11.sp))
                })
                // Add stays disabled while the name is blank, so an input of only spaces such as "
                // " cannot be submitted.
                Button(onClick = { driveChooseFaculteViewModel.addDriveFolder(applicationContext, true) }, enabled = driveChooseFaculteViewModel.driveFolderName.value.isNotBlank(), modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp), content = {
                    Text(text = UiText.StringRes(R.string.add).asString(), style = TextStyle(fontSize = 11.sp))
                })
            }
        } }
}

/**
 * Confirmation dialog for deleting the folder whose details were stored in the view model.
 * Dismissing only closes it. Confirming closes it and then calls deleteDriveFolder, which reads
 * the stored id and related fields. The message is built by passing driveFolderNametoDelete as the
 * format argument of the string resource.
 */
@Composable
fun DeleteFolderDialog() {
    val viewModel: DriveChooseFaculteViewModel = viewModel()
    val context = LocalContext.current
    if (viewModel.isDeleteDialogOpen.value) {
        AlertDialogNote(
        { viewModel.isDeleteDialogOpen.value = false }, {
            viewModel.isDeleteDialogOpen.value = false
            viewModel.deleteDriveFolder(context.applicationContext)
        }, UiText.StringRes(R.string.delete_this_folder).asString(), UiText.StringRes(
        R.string.are_you_sure_that_you_wanna_delete_this_whole_folder_remember_that_this_will_remove_all_drives_inside_this_folder_from_the_database_and_you_will_not_be_able_to_recover_it,
        viewModel.driveFolderNametoDelete.value).asString(), painterResource(R.drawable.delete), MaterialTheme.colorScheme.error)
    }
}

@Composable
fun DriveChooseFaculté( navHostController: NavHostController) {
    val driveChooseFaculteViewModel: DriveChooseFaculteViewModel = viewModel()
    // This sits directly in the composable body, so the load runs on every recomposition of this
    // screen, not only once.
    driveChooseFaculteViewModel.getDrivesFolderFromDatabase(LocalContext.current.applicationContext)
    // remember keeps one SnackbarHostState across recompositions. The same instance goes to the
    // view model and to the Scaffold's SnackbarHost, so both refer to the host that is on screen.
    val snackbarHostState = remember { SnackbarHostState() }

    driveChooseFaculteViewModel.snackbarHostState.value = snackbarHostState


    Scaffold(
        snackbarHost = {

       SnackbarHost(hostState = snackbarHostState)
        },
        floatingActionButton = {
            AnimatedVisibility(visible = true)
            {
                // The button only flips the sheet flag through changeBottomShitState(true). The
                // sheet itself is composed further down when that flag is read.
                FloatingActionButton(onClick = { driveChooseFaculteViewModel.changeBottomShitState(true) }) {
                    Icon(imageVector = Icons.Default.Add, contentDescription = null)
                }
            }
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The sheet is in composition only while the flag is true. Clearing the flag from
            // Cancel or from a dismissal removes it.
            if (driveChooseFaculteViewModel.isFolderDrivesAddBottomShiteOpen.value) {
                ShowBottomShiteAddDrive()
            }
            // Always composed, because the dialog checks isDeleteDialogOpen itself.
            DeleteFolderDialog()
            // An empty list shows the empty-screen animation in place of the LazyColumn.
            if (driveChooseFaculteViewModel.listOfDrivesFolder.size > 0) {
                LazyColumn {
                    // Each folder's route is drivesChoseDrive followed by "/screen" and the folder
                    // id. For example, id 7 gives "<drivesChoseDrive>/screen7".
                    items(driveChooseFaculteViewModel.listOfDrivesFolder) { driveFolder ->
                        val screenToNavigate = "${Screens.drivesChoseDrive}/screen${driveFolder.driveFolderId}"
                        ModelItem(
                            driveFolder.driveFolderName,
                            painterResource(R.drawable.drive_material),
                            driveFolder.driveFolderName,
                            navHostController,
                            null,
                            true,
                            {
                                // Any exception from navigate, such as a route the graph does not
                                // contain, goes to errorCrachHandler, so a bad route does not
                                // crash the screen from this click.
                                try {
                                    navHostController.navigate(screenToNavigate)
                                } catch (e: Exception) {
                                    AppRepository().errorCrachHandler(e)
                                }
                            },
                            {
                                // Copies the chosen folder's name, id, icon id and creator flag
                                // into the view model for the dialog and deleteDriveFolder. A null
                                // icon id becomes 0 and a null isUserCreateIt becomes false,
                                // because the target state holders are non-null. The dialog flag
                                // is set after these values.
                                driveChooseFaculteViewModel.driveFolderNametoDelete.value = driveFolder.driveFolderName
                                driveChooseFaculteViewModel.driveFolderIdToDelete.intValue = driveFolder.driveFolderId
                                driveChooseFaculteViewModel.driveFolderIconIdToDelete.intValue = driveFolder.driveFolderIconId ?: 0
                                driveChooseFaculteViewModel.driveFolderIsUserCreateItToDelete.value = driveFolder.isUserCreateIt ?: false
                                driveChooseFaculteViewModel.isDeleteDialogOpen.value = true
                            },
                            UiText.StringRes(R.string.delete_folder).asString(),
                            16f
                        )
                    }
                }
            } else
                EmptyScreenAnimation(Modifier, UiText.StringRes(R.string.there_is_no_folder_here_try_to_create_one).asString())
        }
    }
}
