/*
 * Reports each tap on a proposal to QuizViewModel and then flips the shared clicked state, so the
 * view model and the composable's MutableState stay in step. The first tap passes true, the next
 * passes false, and so on. The one-click style flag is passed through unchanged. The marked-right
 * flag is only ever set here and never cleared, so it stays true after a later tap deselects the
 * proposal.
 */
package com.renrinor.mymed.QSM.Quiz.view

import android.content.Context
import androidx.compose.runtime.MutableState
import com.renrinor.mymed.QSM.Quiz.model.QSMProposition
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel

/**
 * Click handler of a proposal: toggles its selection unless wrong answers were chosen,
 * and marks the proposal as right when its state is 1.
 */
internal class QuizProposalClickAction(
    private val quizViewModel: QuizViewModel,
    private val applicationContext: Context,
    private val proposal: QSMProposition,
    private val isOneClickStyle: Boolean,
    private val isProposalClicked: MutableState<Boolean>,
    private val isMarkedRight: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {

        // Once the view model reports wrong answers chosen, taps do nothing, so selection and the
        // marked-right flag stay as they are.
        if (!(quizViewModel.isChoseWrongAnswers.value)) {
            //Simple UI effect
            if (!isProposalClicked.value) {
                quizViewModel.userClickProposition(
                    applicationContext,
                    proposal,
                    isOneClickStyle,
                    true
                )
                isProposalClicked.value = true
            } else {
                quizViewModel.userClickProposition(
                    applicationContext,
                    proposal,
                    isOneClickStyle,
                    false
                )
                isProposalClicked.value = false
            }
            
            // This is checked after either branch, so even a deselecting tap on a state-1 proposal
            // sets the flag.
            if(proposal.state == 1){
                isMarkedRight.value = true
            }
        }

    }
}
