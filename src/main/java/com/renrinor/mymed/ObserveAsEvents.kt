/*
 * Lets a composable handle values from a Flow, such as one-off events. It collects the flow inside
 * a LaunchedEffect that restarts when the lifecycle, either key or the flow changes, and it pauses
 * collection whenever the owner drops below STARTED.
 */
package com.renrinor.mymed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Composable
fun <T> ObserveAsEvents(
    flow: Flow<T>, key1: Any? = null, key2: Any? = null, onEvent: (T) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // A change in any of these keys cancels the running collection and starts a new one.
    LaunchedEffect(lifecycleOwner.lifecycle, key1, key2, flow) {
        // Collect only while the owner is started, on the main thread without redispatching
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            withContext(Dispatchers.Main.immediate) {
                flow.collect { onEvent(it) }
            }
        }
    }

}
