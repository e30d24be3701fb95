/*
 * Declares a single suspending query that delivers a List of CoursEntitiy for a module id, source
 * id and year through its Continuation.
 */
package com.renrinor.mymed.QSM.QcmCours.viewmodel;

import android.content.Context;

import com.renrinor.mymed.QSM.QcmCours.model.database.CoursEntitiy;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface QcmChoseCour {
    Object getSourceModuleCourses(Context context, int moduleId, int sourceId, String year, Continuation<? super List<CoursEntitiy>> continuation);
}
