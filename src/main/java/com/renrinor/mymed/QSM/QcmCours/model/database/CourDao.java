package com.renrinor.mymed.QSM.QcmCours.model.database;

import java.util.List;

import n6.D_2;

import r6.d_2;

/**
 * Each method takes a continuation and delivers its result through it, returning Object as a
 * suspending call does.
 */
public interface CourDao {
    Object getCourNameById(int courId, d_2<? super String> continuation);

    /**
     * year is matched as a substring, not exactly; see the LIKE query in the implementation.
     */
    Object getCourses(int moduleId, int sourceId, String year, d_2<? super List<CoursEntitiy>> continuation);

    Object addCour(CoursEntitiy cour, d_2<? super D_2> continuation);

    Object addCoursesList(List<CoursEntitiy> courses, d_2<? super D_2> continuation);

    Object deleteCour(CoursEntitiy cour, d_2<? super D_2> continuation);

    Object updateCour(CoursEntitiy cour, d_2<? super D_2> continuation);

    Object updateQcmCount(int newCount, int courId, d_2<? super D_2> continuation);
}
