/*
 * Builds the body of the report-question sheet inside a column: a header with an icon and the info
 * string, an explanation that differs for verified questions, a note field bound to
 * quizViewModel.userNoteQuestion, and a send button. The untyped invoke casts its arguments and
 * hands them to the typed invoke, which emits the layout. Each edit in the field goes through
 * onNoteChanged into the view model. The same value is read back both for the field text and for
 * the button's enabled flag. A click runs sendReview, which passes the question id to the view
 * model.
 */
package com.renrinor.mymed.QSM.Quiz.view

import A6.a_2
import A6.l_2
import A6.q_2

import E0.g_2

import J.m_2

import J6.u_2

import Q.P_2
import Q.T5_2
import Q.X0_2
import Q.Y2_2
import Q.i0_2
import Q.j0_2

import T.P0_2
import T.j_2
import T.t1_2

import android.content.Context

import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.c_2
import androidx.compose.ui.d_2

import com.renrinor.mymed.AppResources
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.QSM.Quiz.model.QSMQuestion
import com.renrinor.mymed.QSM.Quiz.model.quizItem
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel

import f0.b_2

import n6.D_2

/**
 * Bottom sheet content for reporting a question: an explanation, a note field
 * and a button that sends the note to the developer.
 */
internal class AlertQuestionSheetContent(
    private val isVerified: Boolean,
    private val quizViewModel: QuizViewModel,
    private val round: quizItem,
    private val context: Context
) : q_2<Any?, Any?, Any?, Any?> {
    /**
     * Casts the column scope, the composer and the changed flags, whose value must be a Number,
     * and delegates to the typed invoke; an argument of the wrong type makes the cast throw.
     */
    override fun invoke(
        columnScope: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        invoke(columnScope as y.q_2, composer as j_2, (changed as Number).toInt())
        return D_2.a
    }

    fun invoke(sheetScope: y.q_2, composer: j_2, changed: Int) {
        // Only composer.w() runs when changed masked with 0x51 equals 16 and composer.t() is true;
        // for example changed = 16 gives 16 and may skip, while changed = 17 gives 17 and always
        // emits.
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.w()
        } else {
            val modifier = d_2.a_2.a
            val fillMaxWidth = f_2.a
            val verticalArrangement = y.d_2.c
            val horizontalAlignment = b_2.a_2.n
            // Column node: measure policy, composition locals and modifier
            val measurePolicy = y.n_2.a(verticalArrangement, horizontalAlignment, composer, 54)
            val compositeKeyHash = composer.D()
            val localMap = composer.z()
            val materializedModifier = c_2.c(composer, fillMaxWidth)
            val nodeFactory = g_2.a_2.b_4
            // The column is built only when composer.v() is a T.d_2; otherwise P0_2.d() runs and a
            // NullPointerException is thrown.
            if (composer.v() !is T.d_2<*>) {
                P0_2.d()
                throw NullPointerException()
            }
            composer.s()
            if (composer.l()) {
                composer.u(nodeFactory)
            } else {
                composer.A()
            }
            t1_2.a(g_2.a_2.e, composer, measurePolicy)
            t1_2.a(g_2.a_2.d_4, composer, localMap)
            val setCompositeKeyHash = g_2.a_2.f
            // The key hash is written when composer.l() is true, or when the value from
            // composer.f() differs from compositeKeyHash.
            if (composer.l() || composer.f() != compositeKeyHash) {
                m_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            t1_2.a(g_2.a_2.c_4, composer, materializedModifier)
            X0_2.b(
                O.e_2.a(),
                UiText.StringRes(AppResources.string.info).asString(composer, 8),
                null,
                (composer.r(j0_2.a_5) as i0_2).a,
                composer,
                0,
                4
            )
            // Verified questions get their own explanation string; either one is drawn with the
            // padding value 10 passed twice.
            val explanation = UiText.StringRes(
                if (isVerified) AppResources.string.report_verified_question_explanation
                else AppResources.string.report_question_explanation
            ).asString(composer, 8)
            val padding = 10f
            T5_2.b(
                explanation,
                e_2.g(modifier, padding, padding),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                48,
                0,
                131068
            )
            // The field keeps no state of its own: it shows userNoteQuestion.value, and each edit
            // is written back through onNoteChanged, so typed text appears only once the view
            // model value has changed.
            val note = quizViewModel.userNoteQuestion.value
            val onNoteChange = l_2<String, D_2> { text -> onNoteChanged(quizViewModel, text) }
            val noteModifier = e_2.h(
                f_2.h(modifier, 100f, 0f, 2).j(fillMaxWidth),
                padding,
                0f,
                2
            )
            val singletons = `ComposableSingletons$QuizUiKt`.INSTANCE
            Y2_2.a(
                note,
                onNoteChange,
                noteModifier,
                false,
                false,
                null,
                null,
                singletons.`getLambda_9$app_release`(),
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                0,
                0,
                null,
                null,
                null,
                composer,
                12583296,
                0,
                0,
                8388472
            )
            val shape = F.g_2.a(8)
            // The send button is enabled only once a note has been written
            val hasNote = !u_2.I(quizViewModel.userNoteQuestion.value)
            val buttonModifier = e_2.j(
                e_2.g(fillMaxWidth, padding, padding),
                0f,
                0f,
                0f,
                20f,
                7
            )
            // The click uses the round, quizViewModel and context given to the constructor;
            // hasNote, read from the same view model value, is passed as the third argument.
            P_2.a(
                a_2<D_2> { sendReview(round, quizViewModel, context) },
                buttonModifier,
                hasNote,
                shape,
                null,
                null,
                null,
                null,
                null,
                singletons.`getLambda_10$app_release`(),
                composer,
                805306416,
                496
            )
            composer.G()
        }
    }

    companion object {
        /**
         * Stores every edit as the new note, including an empty string; on the next pass that
         * value feeds both the field and the hasNote check.
         */
        private fun onNoteChanged(quizViewModel: QuizViewModel, note: String): D_2 {
            quizViewModel.userNoteQuestion.value = note
            return D_2.a
        }

        /**
         * When round.question is null the click does nothing; otherwise only the context and the
         * question id are passed on, and the note itself stays in the view model.
         */
        private fun sendReview(
            round: quizItem,
            quizViewModel: QuizViewModel,
            context: Context
        ): D_2 {
            val question: QSMQuestion? = round.question
            if (question != null) {
                quizViewModel.sendReviewToDeveloper(context, question.id)
            }
            return D_2.a
        }
    }
}
