/*
 * Stores everything buildQuizList needs for one quiz list and replays it when called with a single
 * argument: the item, two view models, two contexts, an index, three long values, a label, a
 * description and three state objects. Its invoke method casts the argument to A_2 and passes it
 * last, after the stored values, which keep their constructor order.
 */
package com.renrinor.mymed.QSM.Quiz.view;

import L6.H_2;

import android.content.Context;

import com.renrinor.mymed.QSM.Quiz.QcmNotes.viewmodel.QcmNoteViewModel;
import com.renrinor.mymed.QSM.Quiz.model.quizItem;
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel;

import kotlin.jvm.functions.Function1;

import y.N_2;

import z.A_2;

public final class QuizItemMapper implements Function1 {
    public final boolean enabled;
    public final Context context;
    public final int index;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final Context appContext;
    public final quizItem item;
    public final QcmNoteViewModel noteViewModel;
    public final N_2 leftState;
    public final N_2 rightState;
    public final QuizViewModel viewModel;
    public final H_2 state;
    public final String label;
    public final String description;

    /**
     * The state, leftState and rightState parameters have types assignable to the fields that hold
     * them; invoke casts them back to these parameter types.
     */
    public QuizItemMapper(quizItem item, QuizViewModel viewModel, boolean enabled, Context context, QcmNoteViewModel noteViewModel, Context appContext, int index, Q6.f_2 state, String label, String description, long startTime, long endTime, long duration, y.O_2 leftState, y.O_2 rightState) {
        this.item = item;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.context = context;
        this.noteViewModel = noteViewModel;
        this.appContext = appContext;
        this.index = index;
        this.state = state;
        this.label = label;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.leftState = leftState;
        this.rightState = rightState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Those casts hold because only constructor values are ever stored, but an argument that
        // is not an A_2 throws ClassCastException before buildQuizList runs.
        A_2 receiver = (A_2) obj;
        Q6.f_2 state = (Q6.f_2) this.state;
        y.O_2 leftState = (y.O_2) this.leftState;
        y.O_2 rightState = (y.O_2) this.rightState;
        return QuizUiKt.buildQuizList(this.item, this.viewModel, this.enabled, this.context, this.noteViewModel, this.appContext, this.index, state, this.label, this.description, this.startTime, this.endTime, this.duration, leftState, rightState, receiver);
    }
}
