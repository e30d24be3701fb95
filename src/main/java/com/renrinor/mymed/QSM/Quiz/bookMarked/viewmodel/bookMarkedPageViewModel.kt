/*
 * Holds the bookmark screen's state and runs its database work. getBookMarkedList reads the
 * bookMarked rows for one courId and joins each questionId with its question, whose text is
 * decrypted by CryptoManager, its propositions and its note. It publishes the result into
 * listBookMaked while toggling isLoadingBookMarked. deleteBookMarkedItem removes a question's rows
 * and drops the matching entry from that same list. Exceptions in either path go to
 * AppRepository.errorCrachHandler instead of propagating.
 */
package com.renrinor.mymed.QSM.Quiz.bookMarked.viewmodel

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrinor.mymed.Core.AppDatabase
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.QSM.Quiz.model.QSMQuestion
import com.renrinor.mymed.QSM.Quiz.model.quizItem
import com.renrinor.mymed.cryptoManager.CryptoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class bookMarkedPageViewModel: ViewModel() {

    // Vars
    val TAG = "bookMarkedPageViewModel"

    // list that holds the bookMarked state to update changes
    val listBookMaked =  mutableStateListOf<bookMarkedItem>()


    // show loading state when getting bookmarkeds
    val isLoadingBookMarked: MutableState<Boolean> = mutableStateOf(false)

    // app repository to handle crach errors
    val repository = AppRepository()

    // decrypts the question text
    private val cryptoManager = CryptoManager()

    /**
     * Launched in viewModelScope on Dispatchers.IO, so it returns at once. It deletes every
     * bookMarked row with the question's id, then removes the entry if the list holds it; nothing
     * happens when the wrapper has no question.
     */
    fun deleteBookMarkedItem(context: Context, item: bookMarkedItem){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val database = AppDatabase.DatabaseManager.getDatabase(context)
                item.item.question?.let { question ->
                    database.bookMarkedDao().deleteBookMarkedItem(question.id)
                    if (listBookMaked.contains(item)){
                        listBookMaked.remove(item)
                    }
                }
            } catch (e: Exception) {
                repository.errorCrachHandler(e, errorMessage = "error when deleting from book marked")
            }
        }
    }

    /**
     * Must run off the main thread, since the DAO calls block; the page calls it on
     * Dispatchers.IO. Results are gathered in a separate list first, so listBookMaked changes only
     * after every query succeeds; on an exception the list keeps its previous contents and the
     * loading flag is reset.
     */
    suspend fun getBookMarkedList(context: Context, courId: Int){
        // start loading state
        try {
            GeneraleCode.update(isLoadingBookMarked, true)
            val newBookMarkedList =  mutableStateListOf<bookMarkedItem>()
            val database = AppDatabase.DatabaseManager.getDatabase(context.applicationContext)
            // get all bookmarked items
            database.bookMarkedDao().getAllBookMarkedItemInCour(courId).forEach { book ->
                book.questionId?.let { questionId ->
                    newBookMarkedList.add(
                        bookMarkedItem(
                            quizItem(
                                database.QSMQuestionDao().getQcmByquestionId(questionId).let { QSMQuestion(
                                    id = it.id,
                                    type = it.type,
                                    tag_id = it.tag_id,
                                    cour_id = it.cour_id,
                                    source_id = it.source_id,
                                    question = cryptoManager.decryptServer(it.question),
                                    image = it.image,
                                    explanation = it.explanation,
                                    explanation_image = it.explanation_image,
                                    verified = it.verified
                                ) },
                                database.QSMPropositionDao().getQSMByQuestionId(questionId)
                            ),
                            database.qcmNoteDao().searchQcmNote(questionId)?.note
                        ))
                }
            }

            Log.d(TAG,"list bookmarked  : $newBookMarkedList")

            // Contents are replaced only when the comparison reports a difference, which avoids a
            // clear-and-refill when the data is unchanged.
            if (listBookMaked != newBookMarkedList ){
                listBookMaked.clear()
                listBookMaked.addAll(newBookMarkedList)
            }
            // end loading state
            GeneraleCode.update(isLoadingBookMarked, false)
        } catch (e: Exception) {
            GeneraleCode.update(isLoadingBookMarked, false)
            repository.errorCrachHandler(e, errorMessage = "error when getting the bookmarked books ")
        }

    }

    /**
     * Pairs a quizItem with the user's note, which is null when there is none; data-class equality
     * lets a wrapper rebuilt in the UI match a list entry.
     */
    data class bookMarkedItem(
        val item : quizItem,
        val note: String?
    )

}
