package com.renrinor.mymed.QSM.Quiz.QcmNotes.model;

import java.util.List;

public interface QcmNoteDao {

    /**
     * Despite its name, this stores a QcmNote; a row conflicting on a unique key is replaced.
     */
    void insertBookMarkedItem(QcmNote quesBookMarked);

    void deleteQcmNote(int questionId);

    QcmNote searchQcmNote(int questionId);

    List<QcmNote> getAllNoteInCour(int courId);
}
