/*
 * Wraps each of the note counter's placeholder and label composables in a lambda held once in an
 * object field, so a caller passes the same instance each time it fills a slot.
 */
package com.renrinor.mymed.Tools.NoteCounter.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Shared composable contents used by the note counter screen.
object NoteCounterLambdas {

    /**
     * The placeholder fields take no receiver and only call their composable.
     */
    internal val anatomyNotePlaceholder: @Composable () -> Unit = { AnatomyNotePlaceholder() }

    internal val embryologyHistologyNotePlaceholder: @Composable () -> Unit = { EmbryologyHistologyNotePlaceholder() }

    internal val cytologyNotePlaceholder: @Composable () -> Unit = { CytologyNotePlaceholder() }

    internal val chimeNotePlaceholder: @Composable () -> Unit = { ChimeNotePlaceholder() }

    internal val bioChimeNotePlaceholder: @Composable () -> Unit = { BioChimeNotePlaceholder() }

    internal val bioPhysiqueNotePlaceholder: @Composable () -> Unit = { BioPhysiqueNotePlaceholder() }

    internal val bioStateInfoNotePlaceholder: @Composable () -> Unit = { BioStateInfoNotePlaceholder() }

    internal val shhphisyologyNotePlaceholder: @Composable () -> Unit = { ShhphisyologyNotePlaceholder() }

    /**
     * Takes a RowScope receiver and hands it to WhatIsMyNoteLabel as this, for slots whose content
     * runs in a row.
     */
    internal val whatIsMyNoteLabel: @Composable RowScope.() -> Unit = { WhatIsMyNoteLabel(this) }

    internal val moduleNotePlaceholder: @Composable () -> Unit = { ModuleNotePlaceholder() }

    internal val rattrapNotePlaceholder: @Composable () -> Unit = { RattrapNotePlaceholder() }

    /**
     * Like whatIsMyNoteLabel, confirmLabel and cancelLabel forward their RowScope receiver.
     */
    internal val confirmLabel: @Composable RowScope.() -> Unit = { ConfirmLabel(this) }

    internal val cancelLabel: @Composable RowScope.() -> Unit = { CancelLabel(this) }
}
