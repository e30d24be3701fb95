package com.renrinor.mymed.QSM.QcmCours.model.database

import androidx.room.Entity
import androidx.room.Index

/**
 * The key is id alone, as AppDatabase_Impl creates the table: a course id is unique across
 * modules. cour_name has no index.
 */
@Entity(
    primaryKeys = ["id"],

    )

data class CoursEntitiy(
    val id: Int,
    val module_id: Int,
    val cour_name: String,
    val year: String?=null,
    //reemiter le ID
    val source_id: Int,
    val version: Int? = 0,
    val version_description: String? = null,
    val qcmCount: Int? = 0
)
