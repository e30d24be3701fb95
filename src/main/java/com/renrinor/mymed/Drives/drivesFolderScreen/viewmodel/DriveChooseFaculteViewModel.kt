/*
 * Keeps the Compose state for a screen that lists drive folders and lets the user add or delete
 * them, backed by Room tables reached through AppDatabase.DatabaseManager. Each action opens the
 * database in its own IO coroutine, and any exception goes to repository.errorCrachHandler. Adding
 * inserts a row and then reloads the whole list. Deleting removes the row and its drives, then
 * drops the matching item from the in-memory list. The screen must fill the *ToDelete fields and
 * snackbarHostState before it calls these methods.
 */
package com.renrinor.mymed.Drives.drivesFolderScreen.viewmodel

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrinor.mymed.R
import com.renrinor.mymed.Core.AppDatabase
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Drives.model.database.DrivesFolders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DriveChooseFaculteViewModel : ViewModel() {
    val repository = AppRepository()
    /**
     * Delegated through mutableStateOf, so recomposition follows both a reassignment of the list
     * and an in-place removal from it.
     */
    var listOfDrivesFolder by mutableStateOf(mutableStateListOf<DrivesFolders>())
    var isFolderDrivesAddBottomShiteOpen = mutableStateOf(false)
    val isDeleteDialogOpen = mutableStateOf(false)
    /**
     * The four *ToDelete fields describe the pending deletion; deleteDriveFolder reads all of
     * them, so they must be set before it runs.
     */
    val driveFolderIdToDelete = mutableIntStateOf(0)
    val driveFolderNametoDelete = mutableStateOf("")
    val driveFolderIconIdToDelete = mutableIntStateOf(0)
    val driveFolderIsUserCreateItToDelete = mutableStateOf(false)
    var driveFolderName = mutableStateOf("")
    val snackbarHostState = mutableStateOf<SnackbarHostState?>(null)

    /**
     * isUserCreated is nullable and is passed into the entity unchanged.
     */
    fun addDriveFolder(applicationContext: Context,isUserCreated : Boolean? = false) {
        viewModelScope.launch(Dispatchers.IO) {
            val database = try {
                AppDatabase.DatabaseManager.getDatabase(applicationContext)
            } catch (e: Exception) {
                repository.errorCrachHandler(e)
                null
            }
            ?: return@launch
            // The name is read here and again for the message, before being cleared.
            val driveFolder = DrivesFolders(0, driveFolderName.value, 0, isUserCreated)
            try {
                database.DrivesFoldersDao().addFolder(driveFolder)
            } catch (e: Exception) {
                repository.errorCrachHandler(e)
                return@launch
            }
            try {
                val successMessage = UiText.StringRes(
                    R.string.has_benn_created_successfully, driveFolderName.value
                ).asString(applicationContext)
                // The message was built while driveFolderName still held the name, so clearing it
                // afterwards does not empty the text.
                showSnackBar(successMessage)
                driveFolderName.value = ""
                isFolderDrivesAddBottomShiteOpen.value = false
                // The reload lists the new folder with the id Room gave it, so it can be deleted
                // by that id.
                getDrivesFolderFromDatabase(applicationContext)
            } catch (e: Exception) {
                repository.errorCrachHandler(e)
                return@launch
            }


        }
    }

    fun changeBottomShitState(isOpen: Boolean) {
        isFolderDrivesAddBottomShiteOpen.value = isOpen
    }

    /**
     * The folder row and the drives under its id are deleted together; the list is then updated
     * locally without reloading.
     */
    fun deleteDriveFolder(applicationContext: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val database = try{AppDatabase.DatabaseManager.getDatabase(applicationContext)}catch (e : Exception){
                repository.errorCrachHandler(e)
                null
            }
            ?:return@launch
                database.DrivesFoldersDao().deleteById(driveFolderIdToDelete.intValue)
                database.DrivesDao().deleteDrivesByFolderId(driveFolderIdToDelete.intValue)
            GeneraleCode.doInMainThread {
                // remove the folder from the list
                listOfDrivesFolder.remove(
                    DrivesFolders(
                        driveFolderIdToDelete.intValue,
                        driveFolderNametoDelete.value,
                        driveFolderIconIdToDelete.intValue,
                        driveFolderIsUserCreateItToDelete.value
                    )
                )
            }
            // show the snackbar
            val successMessage =UiText.StringRes(R.string.has_benn_deleted_successfully, driveFolderNametoDelete.value).asString(applicationContext )
            showSnackBar(successMessage)
        }
    }

    fun getDrivesFolderFromDatabase(applicationContext: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val database = try {
                AppDatabase.DatabaseManager.getDatabase(applicationContext)
            } catch (e: Exception) {
                repository.errorCrachHandler(e)
                null
            }
            ?: return@launch
            // The query runs inside this Main-context block, and the result replaces the whole
            // list reference.
            withContext(Dispatchers.Main) { // written on the main thread, after the composition that asked for it
            listOfDrivesFolder = try{database.DrivesFoldersDao().getAllFolders().toMutableStateList()}catch (e : Exception){
                repository.errorCrachHandler(e)
                // If the query fails, the screen shows an empty list instead of keeping the old
                // one.
                emptyList<DrivesFolders>().toMutableStateList()
            }
            }
        }
    }

    fun showSnackBar(message : String) {
        viewModelScope.launch(Dispatchers.IO) {
            try{
                // showSnackbar suspends until the snackbar is dismissed, so its own coroutine
                // keeps callers from waiting. If no host has been set, !! throws and the handler
                // receives the exception.
                snackbarHostState.value!!.showSnackbar(message)
            }catch (e : Exception){
                repository.errorCrachHandler(e)
            }
        }
    }
}
