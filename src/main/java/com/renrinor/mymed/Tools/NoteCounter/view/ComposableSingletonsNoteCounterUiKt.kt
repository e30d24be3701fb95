package com.renrinor.mymed.Tools.NoteCounter.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Shared composable contents used by the note counter screen.
object ComposableSingletonsNoteCounterUiKt {

    /**
     * Each lambda is built once when the object initializes, so every caller gets the same
     * instance on every recomposition.
     */
    internal val lambda_1: @Composable () -> Unit = { ComposableSingletonsNoteCounterUiKt1() }

    internal val lambda_2: @Composable () -> Unit = { ComposableSingletonsNoteCounterUiKt6() }

    internal val lambda_3: @Composable () -> Unit = { ComposableSingletonsNoteCounterUiKt7() }

    internal val lambda_4: @Composable () -> Unit = { ComposableSingletonsNoteCounterUiKt8() }

    internal val lambda_5: @Composable () -> Unit = { ComposableSingletonsNoteCounterUiKt9() }

    internal val lambda_6: @Composable () -> Unit = { ComposableSingletonsNoteCounterUiKt10() }

    internal val lambda_7: @Composable () -> Unit = { ComposableSingletonsNoteCounterUiKt11() }

    internal val lambda_8: @Composable () -> Unit = { ComposableSingletonsNoteCounterUiKt12() }

    /**
     * The row-scoped lambdas pass their RowScope receiver on as the scope argument.
     */
    internal val lambda_9: @Composable RowScope.() -> Unit = { ComposableSingletonsNoteCounterUiKt13(this) }

    internal val lambda_10: @Composable () -> Unit = { ComposableSingletonsNoteCounterUiKt2() }

    internal val lambda_11: @Composable () -> Unit = { ComposableSingletonsNoteCounterUiKt3() }

    internal val lambda_12: @Composable RowScope.() -> Unit = { ComposableSingletonsNoteCounterUiKt4(this) }

    internal val lambda_13: @Composable RowScope.() -> Unit = { ComposableSingletonsNoteCounterUiKt5(this) }
}
