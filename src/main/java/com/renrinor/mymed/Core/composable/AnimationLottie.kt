/*
 * Turns a raw Lottie resource into a looping animation: the composition is loaded, a progress
 * state is animated from it, and both go to the player.
 */
package com.renrinor.mymed.Core.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Plays the raw Lottie file image, restarting and repeating forever while playAnimation is true.
 */
@Composable
fun AnimationLottie(modifier: Modifier = Modifier, playAnimation: Boolean = true, image: Int) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(image))
    // With restartOnPlay true, a switch of playAnimation from false back to true starts again from
    // the first frame instead of resuming.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = playAnimation,
        restartOnPlay = true,
        iterations = LottieConstants.IterateForever
    )
    // Progress is passed as a lambda, so the frame value is read at draw time rather than
    // recomposing this function on every frame.
    LottieAnimation(composition, { progress }, modifier)
}
