/*
 * Two-argument callback that receives a Composer and an Integer. Kind chooses between redrawing
 * the alert question dialog for a quizItem and drawing a first-year module note field from
 * NoteCounterUiKt, and each call also gets the stored index.
 */
package com.renrinor.mymed.QSM.Quiz.view;

import androidx.compose.runtime.Composer;

import com.renrinor.mymed.QSM.Quiz.model.quizItem;
import com.renrinor.mymed.Tools.NoteCounter.model.module;
import com.renrinor.mymed.Tools.NoteCounter.view.NoteCounterUiKt;

import kotlin.jvm.functions.Function2;

public final class QuizItemCombiner implements Function2 {
    public final int index;
    public final int kind;
    public final Object source;

    public QuizItemCombiner(int index, int kind, Object source) {
        this.kind = kind;
        this.source = source;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // The second argument is unboxed, so null throws NullPointerException; source must be a
        // quizItem for kind 0 and a module otherwise, or the cast fails.
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return QuizUiKt.rerenderAlertQuestionDialog((quizItem) this.source, this.index, composer, intValue);
            default:
                return NoteCounterUiKt.firstYearModuleNoteEditTextWrapper((module) this.source, this.index, composer, intValue);
        }
    }
}
