/*
 * Builds two rows of action buttons for one round and acts only by setting flags on the view
 * model. The first row holds a note button or an explanation button, chosen by whether the
 * question has a usable explanation text or explanation image, followed by a round-over button.
 * The second row adds a note button only when the explanation text itself is usable. Each row is
 * opened with the same node setup steps and closed by composer.G(), so the second row's setup must
 * come after the first row is closed.
 */
package com.renrinor.mymed.QSM.presentation.components

import A6.q_2
import J6.u_2
import Q.P_2
import T.P0_2
import T.j_2
import T.t1_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.c_2
import com.renrinor.mymed.QSM.Quiz.model.quizItem
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel
import n6.D_2
import y.T_2
import y.X_2

/**
 * Action rows shown for a question: a button that shows the explanation when the question has an
 * explanation or an explanation image (otherwise one that opens the note page), a button that ends
 * the round and, when an explanation exists, a second row with a button that opens the note page.
 */
internal class QuizUiVerticalFeedback(
    private val round: quizItem,
    private val quizViewModel: QuizViewModel,
) : q_2<z.d_2, j_2, Int, D_2> {
    override fun invoke(itemScope: z.d_2, composer: j_2, changed: Int): D_2 {
        // The mask 81 keeps bits 0, 4 and 6; only a result of exactly 16 lets composer.t() be
        // consulted, and any other value renders both rows.
        if ((changed and 81) != 16 || !composer.t()) {
            val modifierCompanion = androidx.compose.ui.d_2.a_2.a
            val fillMaxWidth = f_2.a
            // This single 10f value is reused for the row padding and for the horizontal padding
            // of each button in both rows.
            val padding = 10f
            val rowModifier = e_2.j(fillMaxWidth, padding, padding, padding, 0f, 8)
            val arrangement = y.d_2.e
            val alignment = f0.b_2.a_2.j

            // First row layout node
            val measurePolicy = T_2.a(arrangement, alignment, composer, 6)
            // The key hash, local map and materialized modifier are read before the node is
            // started and are then written into it through t1_2.a with the E0.g_2.a_2 setters; the
            // second row repeats these steps with its own values but reuses these setters.
            val compositeKeyHash = composer.D()
            val localMap = composer.z()
            val materializedModifier = c_2.c(composer, rowModifier)
            val constructor = E0.g_2.a_2.b_4
            if (composer.v() !is T.d_2) {
                P0_2.d()
            }
            composer.s()
            if (composer.l()) {
                composer.u(constructor)
            } else {
                composer.A()
            }
            val setMeasurePolicy = E0.g_2.a_2.e
            t1_2.a(setMeasurePolicy, composer, measurePolicy)
            val setLocalMap = E0.g_2.a_2.d_4
            t1_2.a(setLocalMap, composer, localMap)
            val setCompositeKeyHash = E0.g_2.a_2.f
            // The key-hash setter runs only when the node is new or when the value read from the
            // composer differs from the current hash.
            if (composer.l() || composer.f() != compositeKeyHash) {
                J.m_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = E0.g_2.a_2.c_4
            t1_2.a(setModifier, composer, materializedModifier)
            val rowScope = X_2.a

            // A missing question makes both values null, and the test below handles null the same
            // way as text for which u_2.I returns true.
            val explanation = round.question?.explanation
            val explanationImage = round.question?.explanation_image
            // The note button is chosen only when both fields are unusable; a question with empty
            // text but a usable explanation image still gets the explanation button.
            if ((explanation == null || u_2.I(explanation)) &&
                (explanationImage == null || u_2.I(explanationImage))
            ) {
                // Each branch opens composer.I with its own constant and closes it with
                // composer.B, so the I/B calls stay paired whichever branch runs.
                composer.I(1493884328)
                P_2.b(
                    { quizViewModel.isEditNotePage().value = true },
                    e_2.g(rowScope.b(modifierCompanion, 1f, true), padding, 0f),
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    `ComposableSingletons$QuizUiVerticalKt`.INSTANCE.`getLambda_4$app_release`(),
                    composer,
                    805306368,
                    508,
                )
                composer.B()
            } else {
                composer.I(1493283703)
                P_2.b(
                    { quizViewModel.isShowWhy().value = true },
                    e_2.g(rowScope.b(modifierCompanion, 1f, true), padding, 0f),
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    `ComposableSingletons$QuizUiVerticalKt`.INSTANCE.`getLambda_3$app_release`(),
                    composer,
                    805306368,
                    508,
                )
                composer.B()
            }
            // The round-over button is added in both cases, always after whichever first button
            // was chosen.
            P_2.a(
                { quizViewModel.isRoundOver().value = true },
                e_2.g(rowScope.b(modifierCompanion, 1f, true), padding, 0f),
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                `ComposableSingletons$QuizUiVerticalKt`.INSTANCE.`getLambda_5$app_release`(),
                composer,
                805306368,
                508,
            )
            // Closes the first row node; everything below belongs to the second row.
            composer.G()

            // Second row layout node
            val secondRowModifier = e_2.h(fillMaxWidth, padding, 0f, 2)
            val secondMeasurePolicy = T_2.a(arrangement, alignment, composer, 6)
            val secondKeyHash = composer.D()
            val secondLocalMap = composer.z()
            val secondMaterializedModifier = c_2.c(composer, secondRowModifier)
            if (composer.v() !is T.d_2) {
                P0_2.d()
            }
            composer.s()
            if (composer.l()) {
                composer.u(constructor)
            } else {
                composer.A()
            }
            t1_2.a(setMeasurePolicy, composer, secondMeasurePolicy)
            t1_2.a(setLocalMap, composer, secondLocalMap)
            if (composer.l() || composer.f() != secondKeyHash) {
                J.m_2.b(secondKeyHash, composer, secondKeyHash, setCompositeKeyHash)
            }
            t1_2.a(setModifier, composer, secondMaterializedModifier)
            composer.I(1156634036)
            // Only the explanation text is checked here. A question with just an explanation image
            // shows the explanation button above and no note button in this row, and a question
            // with neither shows its only note button in the first row.
            val noteExplanation = round.question?.explanation
            if (noteExplanation != null && !u_2.I(noteExplanation)) {
                P_2.b(
                    { quizViewModel.isEditNotePage().value = true },
                    e_2.h(rowScope.b(modifierCompanion, 1f, true), padding, 0f, 2),
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    `ComposableSingletons$QuizUiVerticalKt`.INSTANCE.`getLambda_6$app_release`(),
                    composer,
                    805306368,
                    508,
                )
            }
            // composer.B closes the group opened for this condition before composer.G closes the
            // second row; these two calls must stay in this order.
            composer.B()
            composer.G()
        } else {
            composer.w()
        }
        return D_2.a
    }
}
