package com.renrinor.mymed.QSM.Quiz.bookMarked.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.renrinor.mymed.QSM.Quiz.view.WaitUntilDataLoading

// Content shown inside AnimatedVisibility while the bookmarked list is loading
internal val bookMarkedLoadingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    WaitUntilDataLoading()
}
