package com.renrinor.mymed.QSM.Quiz.bookMarked.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface bookMarkedDAO {
    @Insert
    fun insertBookMarkedItem(bookMarked: BookMarked)


    @Query("SELECT * FROM book_marked WHERE cour_id = :courId")
    fun getAllBookMarkedItemInCour(courId : Int): List<BookMarked>

    @Query("SELECT * FROM book_marked WHERE question_id = :id")
    fun searchBookMarked(id: Int): List<BookMarked>

    /**
     * Removes every row for this question, whatever its course.
     */
    @Query("delete  FROM book_marked WHERE question_id = :id")
    fun deleteBookMarkedItem(id: Int)

    /**
     * Skips items with a null questionId and questions that already have a row, so this path adds
     * at most one bookmark per question.
     */
    fun insertBookMarkedItemWithCare(item: BookMarked) {
        // Ensure that item.questionId is not null
        val questionId = item.questionId ?: return
        if (searchBookMarked(questionId).isEmpty()){
            insertBookMarkedItem(item)
        }
    }
}
