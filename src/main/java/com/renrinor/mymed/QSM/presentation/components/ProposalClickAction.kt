package com.renrinor.mymed.QSM.presentation.components

import android.content.Context
import androidx.compose.runtime.MutableState
import com.renrinor.mymed.QSM.Quiz.model.QSMProposition
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel

/**
 * Click handler for one proposal. It implements () -> Unit so it can be passed wherever a click
 * lambda is expected. Both MutableState holders belong to the caller and are written here.
 */
internal class ProposalClickAction(
    private val quizViewModel: QuizViewModel,
    private val applicationContext: Context,
    private val proposal: QSMProposition,
    private val isOneClickStyle: Boolean,
    private val isProposalClickedDelegate: MutableState<Boolean>,
    private val isThisIsRightDelegate: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Calling the object and calling onClick behave the same.
     */
    override fun invoke() {
        onClick()
    }

    /**
     * Does nothing once isChoseWrongAnswers is true. Otherwise each click toggles the clicked
     * state: the view model gets true on a first click and false on a second, and the local flag
     * follows. isThisIsRightDelegate is set when proposal.state is 1 and is never reset here, even
     * when the proposal is unclicked.
     */
    fun onClick() {

        // Check if the user is still able to choose answers
        if (!(quizViewModel.isChoseWrongAnswers().value)) {
            // If the answer has not been clicked before, handle it based on the one click style
            if (!isProposalClickedDelegate.value) {
                // Handle the answer click based on the one click style
                quizViewModel.userClickProposition(
                    applicationContext,
                    proposal,
                    isOneClickStyle,
                    true
                )
                // Mark the proposal as clicked
                isProposalClickedDelegate.value = true

            } else {
                // If the answer has been clicked before, handle the click based on the one click style
                quizViewModel.userClickProposition(
                    applicationContext,
                    proposal,
                    isOneClickStyle,
                    false
                )
                // Mark the proposal as not clicked
                isProposalClickedDelegate.value = false
            }

            // If the answer is correct
            if (proposal.state == 1) {
                // Remember that this proposal is right
                isThisIsRightDelegate.value = true
            }
        }
    }
}
