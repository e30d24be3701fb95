/*
 * Declares coroutine-style operations for loading QcmSources lists for a year, either online or
 * offline, and for downloading one question set by year, source and module. Each method takes a
 * Continuation as its last parameter, the Kotlin suspend-function shape.
 */
package com.renrinor.mymed.QSM.QcmSources.viewmodel;

import android.content.Context;

import com.renrinor.mymed.QSM.QcmSources.model.database.QcmSources;
import com.renrinor.mymed.QSM.QcmSources.model.database.QcmSourcesDao;
import com.renrinor.mymed.QSM.QcmSources.model.http.DownloadQcmResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Each method returns Object because, under the suspend calling convention, the value either comes
 * back directly or, after a suspension, is delivered later through the continuation.
 */
public interface QcmSourcesController {

    // get Qcm Sources
    public Object getOnlineQcmSources(Context cxt,String year, QcmSourcesDao qcmSourcesDao, Continuation<? super List<QcmSources>> continuation);

    /**
     * Same parameters as the online variant, so callers can switch between the two sources without
     * changing arguments.
     */
    public Object getOfflineQcmSources(Context cxt,String year, QcmSourcesDao qcmSourcesDao, Continuation<? super List<QcmSources>> continuation);

    // get Qcm
    public Object getOnlineQcm(Context cxt,String year, int sourceId, int moduleId, Continuation<? super DownloadQcmResponse> continuation);

}
