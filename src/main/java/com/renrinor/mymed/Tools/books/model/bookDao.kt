package com.renrinor.mymed.Tools.books.model

/**
 * Write operations complete through the continuation; the returned Object goes back to the calling
 * coroutine rather than carrying the result itself.
 */
interface bookDao {

    suspend fun insertBook(bookObj: Books)


    /**
     * Yields an empty list, never null, when no book has this module.
     */
    suspend fun getBooksByModule(moduleName: String): List<Books>

    suspend fun deleteBook(book: Books)

}
