package com.renrinor.mymed.Core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * App-wide snackbar events: producers call showSnackBar, the activities collect events.
 */
object SnackbarController {
    private val _events = Channel<SnackBarEvent>()
    val events: Flow<SnackBarEvent> = _events.receiveAsFlow()

    suspend fun showSnackBar(snackbarEvent: SnackBarEvent) {
        _events.send(snackbarEvent)
    }
}
