/*
 * Supplies the body of the confirm button: the button is enabled only when listUserChose is
 * non-empty, and a click sets the confirmed-choice flag and then calls userConfirmedChois with the
 * stored context.
 */
package com.renrinor.mymed.QSM.presentation.components

import A6.q_2
import Q.P_2
import T.j_2
import android.content.Context
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.f_2
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel
import n6.D_2

/**
 * Button that marks the user's choice as confirmed and passes it to the view model.
 * Disabled unless at least one option has been picked.
 */
internal class QuizUiVerticalConfirm(
    private val quizViewModel: QuizViewModel,
    private val context: Context,
) : q_2<z.d_2, j_2, Int, D_2> {
    override fun invoke(itemScope: z.d_2, composer: j_2, changed: Int): D_2 {
        // The mask 81 keeps bits 0, 4 and 6, so only a result of exactly 16 lets composer.t() be
        // consulted; for example, changed 48 gives 16, while 17 gives 17 and always renders.
        if ((changed and 81) != 16 || !composer.t()) {
            val isReady = quizViewModel.listUserChose.size > 0
            P_2.a(
                {
                    // The flag is set before userConfirmedChois runs, so the confirmed state is
                    // already true during that call.
                    quizViewModel.isUserConfirmedChoice().value = true
                    quizViewModel.userConfirmedChois(context)
                },
                e_2.g(f_2.a, 20f, 10f),
                isReady,
                null,
                null,
                null,
                null,
                null,
                null,
                `ComposableSingletons$QuizUiVerticalKt`.INSTANCE.`getLambda_7$app_release`(),
                composer,
                805306416,
                504,
            )
        } else {
            composer.w()
        }
        return D_2.a
    }
}
