/*
 * Keeps one quiz question's note text and a has-note flag as Compose state, and reads or writes
 * them through the qcmNoteDao of the database from DatabaseManager. Each method launches a
 * coroutine on the IO dispatcher in viewModelScope, so it returns at once and its results reach
 * the state holders later. setCurrentNote saves whatever note.value holds when its coroutine runs.
 * Any exception goes to the repository's errorCrachHandler along with a message.
 */
package com.renrinor.mymed.QSM.Quiz.QcmNotes.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrinor.mymed.R
import com.renrinor.mymed.Core.AppDatabase.DatabaseManager
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.QSM.Quiz.QcmNotes.model.QcmNote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QcmNoteViewModel() : ViewModel() {
    val repo = AppRepository()

    /**
     * Starts empty; getCurrentNote fills it and setCurrentNote reads it, so the same holder
     * carries the text through loading, editing and saving.
     */
    val note = mutableStateOf("")
    val isQuestionHasNote = mutableStateOf(false)

     fun checkIfQuestionHasNote(context: Context, questionId : Int){
        viewModelScope.launch(Dispatchers.IO) {
            try{
                // A question counts as having a note only when searchQcmNote returns a non-null
                // row, even if that row's text is empty.
                GeneraleCode.update(
                    isQuestionHasNote,
                        DatabaseManager.getDatabase(context).qcmNoteDao()
                            .searchQcmNote(questionId)!=null)
            }
            catch(e:Exception){
                repo.errorCrachHandler(e,
                    errorMessage = "error when check if question has note ")
            }
        }
    }

     fun getCurrentNote(context: Context, questionId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val qcmNote = DatabaseManager.getDatabase(context).qcmNoteDao()
                    .searchQcmNote(questionId)
                    .run {
                        // A missing row yields an empty string instead of null.
                        this?.note ?:""
                    }
                GeneraleCode.update(note,qcmNote)
            } catch (e: Exception) {
                repo.errorCrachHandler(
                    e,
                    errorMessage = "error when get the current note"
                )
            }
        }
    }

     fun setCurrentNote(context: Context,questionId : Int,courId:Int,sourceId:Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                DatabaseManager.getDatabase(context).qcmNoteDao()
                    .insertQcmNote(QcmNote(questionId, note.value,
                       courId, sourceId))

               // A Toast has to be shown on the main thread, so the coroutine switches to Main
               // here, and only after the insert succeeds.
               withContext(Dispatchers.Main){
                   Toast.makeText(context,context.getString(R.string.note_saved_successfully),Toast.LENGTH_SHORT).show()
               }
            } catch (e: Exception) {
                repo.errorCrachHandler(
                    e,
                    errorMessage = "error when edit the current note",

                )
            }
        }
    }
}
