/*
 * Declares the course reads and writes: a name lookup, a filtered list, single and bulk inserts,
 * delete, update and a count change.
 */
package com.renrinor.mymed.QSM.QcmCours.model.database

/**
 * Reads and writes the course table (CoursEntitiy).
 */
interface CourDao {
    /**
     * Returns null when no course has that id.
     */
    suspend fun getCourNameById(courId: Int): String?

    suspend fun getCourses(moduleId: Int, sourceId: Int, year: String): List<CoursEntitiy>

    suspend fun addCour(cour: CoursEntitiy)

    suspend fun addCoursesList(courses: List<CoursEntitiy>)

    suspend fun deleteCour(cour: CoursEntitiy)

    suspend fun updateCour(cour: CoursEntitiy)

    suspend fun updateQcmCount(newCount: Int, courId: Int)
}
