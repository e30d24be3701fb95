package com.renrinor.mymed.Tools.books.model;

import java.util.List;

import unitsupport.UnitValue;

import continuations.Continuation;

/**
 * Write operations complete through the continuation; the returned Object goes back to the calling
 * coroutine rather than carrying the result itself.
 */
public interface bookDao {

    Object insertBook(Books bookObj, Continuation<? super UnitValue> $completion);


    /**
     * Yields an empty list, never null, when no book has this module.
     */
    Object getBooksByModule(String moduleName, Continuation<? super List<Books>> continuation);

    Object deleteBook(Books book, Continuation<? super UnitValue> $completion);

}
