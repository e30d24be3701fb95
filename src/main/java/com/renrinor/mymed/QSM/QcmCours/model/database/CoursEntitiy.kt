package com.renrinor.mymed.QSM.QcmCours.model.database

import androidx.room.Entity
import androidx.room.Index

/**
 * The key pairs id with module_id, so one id can repeat across modules. cour_name is indexed for
 * lookups by name.
 */
@Entity(
    tableName = "` cours` ",
    primaryKeys = ["id", "module_id"],
    indices = [Index(value = ["cour_name"])],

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
