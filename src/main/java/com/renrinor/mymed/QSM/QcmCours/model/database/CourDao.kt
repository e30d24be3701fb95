package com.renrinor.mymed.QSM.QcmCours.model.database

/**
 * Each method takes a continuation and delivers its result through it, returning Object as a
 * suspending call does.
 */
interface CourDao {
    suspend fun getCourNameById(courId: Int): String?

    /**
     * year is matched as a substring, not exactly; see the LIKE query in the implementation.
     */
    suspend fun getCourses(moduleId: Int, sourceId: Int, year: String): List<CoursEntitiy>

    suspend fun addCour(cour: CoursEntitiy)

    suspend fun addCoursesList(courses: List<CoursEntitiy>)

    suspend fun deleteCour(cour: CoursEntitiy)

    suspend fun updateCour(cour: CoursEntitiy)

    suspend fun updateQcmCount(newCount: Int, courId: Int)
}
