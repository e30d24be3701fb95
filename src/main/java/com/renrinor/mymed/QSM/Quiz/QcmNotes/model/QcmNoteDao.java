package com.renrinor.mymed.QSM.Quiz.QcmNotes.model;

import java.util.List;

public interface QcmNoteDao {

    /**
     * A row conflicting on a unique key is replaced.
     */
    void insertQcmNote(QcmNote qcmNote);

    void deleteQcmNote(int questionId);

    QcmNote searchQcmNote(int questionId);

    List<QcmNote> getAllNoteInCour(int courId);
}
