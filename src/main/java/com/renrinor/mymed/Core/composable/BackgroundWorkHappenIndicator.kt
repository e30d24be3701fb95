package com.renrinor.mymed.Core.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Kotlin entry to the lowered BackgroundWorkIndicatorKt.BackgroundWorkHappenIndicator (Java), which
 * Kotlin callers import as a composable.
 */
@Composable
fun BackgroundWorkHappenIndicator(isVisible: Boolean) =
    BackgroundWorkIndicatorKt.BackgroundWorkHappenIndicator(isVisible, currentComposer, 0)

/**
 * The indicator content that BackgroundWorkIndicatorKt shows while work runs (missing from the
 * first commit): a full-width progress bar.
 */
object `ComposableSingletons$BackgroundWorkIndicatorKt` {
    @get:JvmName("getLambda_1\$app_release")
    val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}
