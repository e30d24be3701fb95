/*
 * Shows the current round's question image enlarged in a modal. The lambda given to
 * ShowBigImageInModal sets isShowScaledImage back to false through the companion helper.
 */
package com.renrinor.mymed.QSM.Quiz.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.QSM.Quiz.model.quizItem
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel

internal class QuizRoundImageContent(
    private val round: quizItem,
    private val quizViewModel: QuizViewModel
) {
    @Composable
    operator fun invoke(visibilityScope: AnimatedVisibilityScope) {
        var img: String? = null
        val image = round.question?.image
        // A null question or image leaves img null, and ShowBigImageInModal is still called with
        // that null.
        if (image != null) {
            img = GeneraleCode.configUrlFromPath(image)
        }

        ShowBigImageInModal(
            img,
            { hideScaledImage(quizViewModel) }
        )
    }

    companion object {
        private fun hideScaledImage(quizViewModel: QuizViewModel) {
            quizViewModel.isShowScaledImage.value = false
        }
    }
}
