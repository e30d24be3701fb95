package com.renrinor.mymed.QSM.QcmCours.viewmodel;

import android.content.Context;

import com.renrinor.mymed.QSM.QcmCours.model.database.CoursEntitiy;

import java.util.List;

import r6.d_2;

public interface QcmChoseCour {
    /**
     * Kotlin suspend form: returns the list directly, or suspends and delivers it through the
     * continuation.
     */
    Object getSourceModuleCourses(Context context, int sourceId, int moduleId, String year, d_2<? super List<CoursEntitiy>> continuation);
}
