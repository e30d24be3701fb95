package com.renrinor.mymed.QSM.Quiz.bookMarked.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Omitted questionId and courId are stored as 9999 rather than null.
 */
@Entity(tableName = "bookMarked")
data class BookMarked(
    @PrimaryKey(autoGenerate = true)
    val id : Int ,
    val questionId: Int?=9999,
    val courId: Int?=9999,
)
