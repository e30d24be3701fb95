package com.renrinor.mymed.Tools.books.model

/**
 * Access to the stored books; bookDao_Impl implements it for Room.
 */
interface bookDao {

    suspend fun insertBook(bookObj: Books)


    /**
     * Yields an empty list, never null, when no book has this module.
     */
    suspend fun getBooksByModule(moduleName: String): List<Books>

    suspend fun deleteBook(book: Books)

}
