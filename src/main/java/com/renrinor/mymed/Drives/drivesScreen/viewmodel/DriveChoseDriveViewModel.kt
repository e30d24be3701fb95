/*
 * Backs a screen that lists the drive links stored in one folder, letting the user add, delete,
 * open and copy them. Compose state fields carry the form input, dialog visibility and the row
 * chosen for deletion. The database methods run on the IO dispatcher, write through the drives
 * DAO, then update listDrivesInFolder. Each success or failure ends in a snackbar message or in
 * the repository's error handler. currentDriveFolderId has to be set before any database method
 * runs, because every query and new row uses it.
 */
package com.renrinor.mymed.Drives.drivesScreen.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrinor.mymed.Core.AppDatabase
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Drives.model.database.DrivesTable
import com.renrinor.mymed.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DriveChoseDriveViewModel : ViewModel() {
    val repository = AppRepository()

    /**
     * Starts at 0, so loads and inserts made before it is set all use folder id 0.
     */
    val currentDriveFolderId = mutableIntStateOf(0)


    val driveName = mutableStateOf("")
    val driveUrl = mutableStateOf("")
    /**
     * Together with the next four fields this holds a copy of the row chosen for deletion;
     * deleteDrive rebuilds the row from these values alone.
     */
    val driveNameToDelete = mutableStateOf("")
    val driveIdToDelete = mutableLongStateOf(0L)
    val driveUrlToDelete = mutableStateOf("")
    val driveIconIdToDelete = mutableIntStateOf(0)
    val isUserCreateItToDelete = mutableStateOf(false)

    val isAddDriveBottomShitDialogOpen = mutableStateOf(false)
    /**
     * addDrive and getAllDriveInFolder replace the whole list through this delegate, while
     * deleteDrive edits the current list in place; either way the screen recomposes.
     */
    var listDrivesInFolder by mutableStateOf(mutableStateListOf<DrivesTable>())

    val isDeleteDialogOpen = mutableStateOf(false)

    val snackbarHostState: MutableState<SnackbarHostState?> = mutableStateOf(null)


    fun changeDeleteDialogState(isVisible: Boolean) {
        isDeleteDialogOpen.value = isVisible
    }


    /**
     * Each call starts its own coroutine, so callers never wait for the snackbar. If no host has
     * been set, the !! throws and the catch sends that error to errorCrachHandler.
     */
    fun showSnackBar(message: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                snackbarHostState.value!!.showSnackbar(message = message)
            } catch (e: Exception) {
                repository.errorCrachHandler(e)
            }
        }
    }


    /**
     * There is no catch here, so a failure in startActivity reaches the caller.
     */
    fun openUrl(url: String, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }

    fun changeBottomShitState(isVisible: Boolean) {
        isAddDriveBottomShitDialogOpen.value = isVisible
    }

    fun copyTextToClipboard(text: String, context: Context) {
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copied text is used as both the clip label and its content.
            val clip = ClipData.newPlainText(text, text)
            clipboard.setPrimaryClip(clip)
            showSnackBar(UiText.StringRes(R.string.url_copied_successfully).asString(context))
        } catch (e: Exception) {
            repository.errorCrachHandler(e)
        }
    }


    fun deleteDrive(applicationContext: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null database ends the coroutine quietly, with no snackbar and no error
                // report.
                val db = AppDatabase.DatabaseManager.getDatabase(applicationContext) ?: return@launch
                val table = DrivesTable(
                    driveIdToDelete.longValue,
                    currentDriveFolderId.intValue,
                    driveNameToDelete.value,
                    driveUrlToDelete.value,
                    driveIconIdToDelete.intValue,
                    isUserCreateItToDelete.value
                )
                db.DrivesDao().deleteDrive(table)
                GeneraleCode.doInMainThread {
                    // remove matches by equals, so the row built above must equal the listed one
                    // field for field, or the list stays unchanged even though the DAO delete ran.
                    listDrivesInFolder.remove(table)
                }
                showSnackBar(
                    UiText.StringRes(
                        R.string.drive_has_been_deleted_successfully,
                        table.driveName.toString()
                    ).asString(applicationContext)
                )
            }catch (e:Exception){
                repository.errorCrachHandler(e)
            }

        }
    }

    /**
     * The new row gets id 0 and icon id 0, and its name and URL come from the form fields.
     */
    fun addDrive(applicationContext: Context, isUserCreateIt:Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val db =
                    AppDatabase.DatabaseManager.getDatabase(applicationContext) ?: return@launch
                val table = DrivesTable(
                    driveIconId = 0,
                    idDriveFolder = currentDriveFolderId.intValue,
                    driveName = driveName.value,
                    driveUrl = driveUrl.value,
                    id = 0L,
                    isUserCreateIt = isUserCreateIt
                )
                db.DrivesDao().addDriveToList(table)
                // The list is read back from the database after the insert instead of appended to,
                // so it shows the rows as stored. The form is cleared only after this step
                // succeeds, so on failure the user's input stays.
                withContext(Dispatchers.Main) {
                    listDrivesInFolder = db.DrivesDao().getAllDrivesInFolder(currentDriveFolderId.intValue).toMutableStateList()
                    driveName.value = ""
                    driveUrl.value = ""
                }
                showSnackBar(
                    UiText.StringRes(
                        R.string.drive_has_been_added_successfully,
                        table.driveName.toString()
                    ).asString(applicationContext)
                )

            } catch (e: Exception) {
                repository.errorCrachHandler(e)
            }

        }
    }

    /**
     * Replaces the whole list with the rows of the current folder. Errors go only to
     * errorCrachHandler, so the old list stays on screen.
     */
    fun getAllDriveInFolder(applicationContext: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val db = AppDatabase.DatabaseManager.getDatabase(applicationContext)
                    ?: return@launch
                withContext(Dispatchers.Main) {
                    listDrivesInFolder =
                        db.DrivesDao().getAllDrivesInFolder(currentDriveFolderId.intValue)
                            .toMutableStateList()
                }
            } catch (e: Exception) {
                repository.errorCrachHandler(e)
            }
        }

    }
}
