package com.renrinor.mymed.QSM.presentation.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel

/**
 * Shows the scaled image when the user double-taps or long-presses it.
 */
suspend fun showScaledImageOnTap(scope: PointerInputScope, quizViewModel: QuizViewModel) {
    // detectTapGestures keeps suspending while the pointer input is active. Double tap and long
    // press set the same flag; a single tap does nothing.
    scope.detectTapGestures(
        onDoubleTap = {
            quizViewModel.isShowScaledImage.value = true
        },
        onLongPress = {
            quizViewModel.isShowScaledImage.value = true
        }
    )
}
