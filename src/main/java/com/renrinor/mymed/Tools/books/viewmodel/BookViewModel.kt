/*
 * Holds the Compose state for a screen listing books by module, and loads that list.
 * getBooksByModule clears the list and then works on the IO dispatcher. When a network connection
 * is available, it fetches the books for moduleToGetBooks online and stores each one through the
 * book DAO. When there is no connection, it reads the stored books for that module instead. List
 * updates go through doInMainThread, while isLoading and connectionProblem are set through
 * GeneraleCode.update. The report-sheet flag and bookReportedId are only held here for the UI.
 */
package com.renrinor.mymed.Tools.books.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrinor.mymed.Core.AppDatabase
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Tools.books.http.BooksConnection
import com.renrinor.mymed.Tools.books.model.Books
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookViewModel: ViewModel(),BooksConnection{

    val repo= AppRepository()

    /**
     * Determiner la probleme de connection
     */
    val connectionProblem: MutableState<Boolean> =
        mutableStateOf(false, policy = structuralEqualityPolicy())

    /**
     *Le nom du module dont la liste des livres est actuellement affiché
     */
    val moduleToGetBooks:MutableState<String?> = mutableStateOf(null, policy = structuralEqualityPolicy())

    /**
     * La liste des livres à afficher
     */
    var booksList:MutableState<List<Books>> = mutableStateOf(emptyList(), policy = structuralEqualityPolicy())

    /**
     * La liste des modules ou serie
     */
    val listModules= repo.listModelsPremierMedecin

    /**
     * L'id de la serie chosie
     */
    val selectedModuleId:MutableState<Int> = mutableStateOf(0, policy = structuralEqualityPolicy())

    /**
     * Determiner si l'action est en cours
     */
    val isLoading: MutableState<Boolean> = mutableStateOf(true, policy = structuralEqualityPolicy())

    /**
     * Determiner si le modal bottomSheet de signallement d'un livre apparait
     */
    val isReportSheetShown: MutableState<Boolean> = mutableStateOf(false,policy = structuralEqualityPolicy())

    /**
     * Determiner le livre signalé
     */
    val bookReportedId: MutableIntState = mutableIntStateOf(0)

    /**
     * Get books according to module
     */
    fun getBooksByModule(context: Context){
        // Cleared before the coroutine starts, so the previous module's books disappear at once
        // rather than showing until the new result arrives.
        booksList.value= listOf()
        viewModelScope.launch(Dispatchers.IO) {
            try{
                GeneraleCode.update(isLoading,true)
                val booksDao= AppDatabase.DatabaseManager.getDatabase(context).bookDao()
                if (GeneraleCode.isNetworkConnectionAvailable(context)){
                    // If moduleToGetBooks is null, nothing is fetched and connectionProblem keeps
                    // its old value.
                    moduleToGetBooks.value?.let {
                        val books= getOnlineBooks(context,it)

                        // A null result leaves the list empty and skips caching. The list is
                        // published before the inserts, so the UI does not wait for the database
                        // writes.
                        books?.let { list->
                            GeneraleCode.doInMainThread { booksList.value= list }
                        }

                        // Each fetched book is written to the local database so the offline branch
                        // can read it back by module.
                        books?.forEach {book->
                            booksDao.insertBook(book)
                        }

                        GeneraleCode.update(connectionProblem,false)
                        GeneraleCode.update(isLoading,false)
                    }
                }else{
                    // With no network, the result is whatever was cached for the module, possibly
                    // an empty list.
                    GeneraleCode.update(connectionProblem,true)
                    GeneraleCode.update(isLoading,false)
                    moduleToGetBooks.value?.let { module->
                        val books= booksDao.getBooksByModule(module)
                        GeneraleCode.doInMainThread { booksList.value=books }
                    }
                }
            }catch (e: Exception){
                // Any failure ends loading and is handed to repo.handleConnectionException. This
                // includes a failure partway through the inserts, after the list was already
                // shown.
                GeneraleCode.update(isLoading,false)
                repo.handleConnectionException(e,"error when getting or entering the books")
            }
            // Runs after every path that does not rethrow, including a null module, so isLoading
            // never stays true.
            GeneraleCode.update(isLoading,false)
        }
    }
}
