package com.renrinor.mymed.QSM.Quiz.viewmodel

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus

/**
 * Text toolbar that only tracks whether it is shown or hidden and draws no menu
 */
class CustomTextToolBar() : TextToolbar {
    override var status = TextToolbarStatus.Hidden

    override fun hide() {
        status = TextToolbarStatus.Hidden
    }

    /**
     * Rect and all callbacks are ignored, so no copy, paste, cut or select-all menu ever appears;
     * only status changes.
     */
    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?
    ) {
        status = TextToolbarStatus.Shown
    }
}
