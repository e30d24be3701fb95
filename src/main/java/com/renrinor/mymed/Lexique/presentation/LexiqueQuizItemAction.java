/*
 * A two-argument re-render action shared by the lexique word list and the quiz number chooser.
 * Kind decides both the target and how the untyped payload and source are read. For kind 0 they
 * are a LexiqueViewModale and an I_2 passed to recomposeLexiqueWords. Otherwise they are two
 * Strings, a sub-QSM name and a folder name, passed to rerenderChoseQcmNumber. The stored index,
 * the composer and the changed Integer are forwarded in both cases.
 */
package com.renrinor.mymed.Lexique.presentation;

import T.j_2;

import com.renrinor.mymed.Lexique.viewmodel.LexiqueViewModale;
import com.renrinor.mymed.QSM.Quiz.view.QuizUiKt;

import m2.I_2;

import A6.p_2;

public final class LexiqueQuizItemAction implements p_2 {
    public final int kind;
    public final Object payload;
    public final Object source;
    public final int index;

    public LexiqueQuizItemAction(Object payload, int index, int kind, Object source) {
        this.kind = kind;
        this.payload = payload;
        this.source = source;
        this.index = index;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        j_2 composer = (j_2) p1;
        int changed = (Integer) p2;
        switch (kind) {
            case 0:
                LexiqueViewModale viewModal = (LexiqueViewModale) this.payload;
                I_2 navController = (I_2) this.source;
                return LexiqueMedecalKt.recomposeLexiqueWords(viewModal, navController, this.index, composer, changed);
            default:
                String nameOfSubQsm = (String) this.payload;
                String folderName = (String) this.source;
                return QuizUiKt.rerenderChoseQcmNumber(nameOfSubQsm, folderName, this.index, composer, changed);
        }
    }
}
