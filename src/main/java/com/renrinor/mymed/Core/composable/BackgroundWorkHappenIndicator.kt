package com.renrinor.mymed.Core.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Shows a progress bar sliding in from the top while isVisible is true.
 */
@Composable
fun BackgroundWorkHappenIndicator(isVisible: Boolean) =
    BackgroundWorkIndicatorKt.BackgroundWorkHappenIndicator(isVisible, currentComposer, 0)

/**
 * The indicator content that BackgroundWorkIndicatorKt shows while work runs: a full-width
 * progress bar.
 */
object BackgroundWorkIndicatorContent {
    val progressBar: @Composable AnimatedVisibilityScope.() -> Unit = {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}
