package com.renrinor.mymed.QSM.QcmSources.model.database;

import java.util.List;

import n6.D_2;

import r6.d_2;

public interface QcmSourcesDao {
    Object addSource(QcmSources qcmSources, d_2<? super D_2> continuation);

    /**
     * Blocking, unlike the suspending methods. The implementation rejects calls made inside a
     * suspending transaction.
     */
    void addSources(List<QcmSources> list);

    Object deleteSource(QcmSources qcmSources, d_2<? super D_2> continuation);

    Object getSourcesForYear(String year, d_2<? super List<QcmSources>> continuation);

    Object updateSource(QcmSources qcmSources, d_2<? super D_2> continuation);
}
