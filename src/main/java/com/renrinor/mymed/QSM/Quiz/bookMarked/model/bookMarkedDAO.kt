/*
 * Room DAO over the bookMarked table that reads rows by courId or questionId and deletes them by
 * questionId; insertBookMarkedItemWithCare is the guarded way to add one.
 */
package com.renrinor.mymed.QSM.Quiz.bookMarked.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface bookMarkedDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookMarkedItem(bookMarked: BookMarked)


    @Query("SELECT * FROM bookMarked WHERE courId  = :courId  ")
    fun getAllBookMarkedItemInCour(courId : Int): List<BookMarked>

    @Query("SELECT * FROM bookMarked WHERE questionId = :id ")
    fun searchBookMarked(id: Int): List<BookMarked>

    @Query("DELETE FROM bookMarked WHERE questionId = :id")
    fun deleteBookMarkedItem(id: Int)

    /**
     * Returns without inserting when questionId is null, and inserts only when searchBookMarked
     * finds no row with that questionId; the check and the insert are two separate calls.
     */
    fun insertBookMarkedItemWithCare(item: BookMarked) {
        // Ensure that item.questionId is not null
        val questionId = item.questionId ?: return
        if (searchBookMarked(questionId).isEmpty()){
            insertBookMarkedItem(item)
        }
    }
}
