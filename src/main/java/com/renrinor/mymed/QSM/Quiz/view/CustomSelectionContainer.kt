/*
 * Renders a block of text that can be selected, with a long-press popup menu offering three
 * actions passed in by the caller. The text sits in a SelectionContainer, and a CustomTextToolBar
 * is supplied to it through LocalTextToolbar. A long press on the text stores the touch position
 * and raises a Popup at that spot. Two pieces of remembered state, showMenu and menuOffset, tie
 * the gesture, the popup and the focus handling together. The gesture sets both, while losing
 * focus, dismissing the popup, picking an item or leaving composition all clear showMenu.
 */
package com.renrinor.mymed.QSM.Quiz.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.renrinor.mymed.QSM.Quiz.viewmodel.CustomTextToolBar

/**
 * Each menu item only invokes its callback and closes the menu; copying, pasting or any other
 * effect is left entirely to onCopy, onPaste and onCustomAction.
 */
@Composable
fun CustomSelectionContainer(
    text: String,
    modifier: Modifier = Modifier,
    onCopy: () -> Unit, // 這是使用者複製後的「自訂回呼」
    onPaste: () -> Unit,
    onCustomAction: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // Starts true and is rewritten on every focus change; only its false case has an effect, which
    // is closing the menu.
    val hasFocus = remember { mutableStateOf(true) }

    // 建立自訂工具列
    val customToolBar = CustomTextToolBar()

    // Only code composed inside this block, including the SelectionContainer and its text, sees
    // customToolBar as the text toolbar.
    CompositionLocalProvider(LocalTextToolbar provides customToolBar) {
        val showMenu = remember { mutableStateOf(false) }
        // Holds the long-press position in the Box's local pixel coordinates and keeps its last
        // value while the menu is closed.
        val menuOffset = remember { mutableStateOf(Offset.Zero) }

        // Close the menu when this content leaves the composition
        DisposableEffect(Unit) {
            onDispose { showMenu.value = false }
        }

        SelectionContainer(
            modifier = modifier
                .focusRequester(focusRequester)
                .onFocusChanged {
                    hasFocus.value = it.isFocused
                    if (!hasFocus.value) {
                        showMenu.value = false
                    }
                }
                .focusable()
        ) {
            Box(
                modifier = Modifier
                    .pointerInput(Unit) {
                        // Only long presses are handled here. Each one overwrites the stored
                        // position before showing the menu, so a second long press moves an
                        // already open menu to the new spot.
                        detectTapGestures(
                            onLongPress = { offset ->
                                menuOffset.value = offset
                                showMenu.value = true
                            }
                        )
                    }
            ) {
                Text(
                    text = text,
                    modifier = Modifier.padding(vertical = 20.dp),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }

        // The Popup exists only while showMenu is true, so clearing the flag from any path removes
        // it.
        if (showMenu.value) {
            // Float coordinates are truncated to whole pixels, so a press at (120.7, 45.3) gives
            // an offset of (120, 45). A back press or a tap outside calls onDismissRequest, which
            // clears the same flag.
            Popup(
                offset = IntOffset(
                    x = menuOffset.value.x.toInt(),
                    y = menuOffset.value.y.toInt()
                ),
                properties = PopupProperties(
                    focusable = true,
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true
                ),
                onDismissRequest = { showMenu.value = false }
            ) {
                // 自訂選單內容
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(2.dp)
                ) {
                    BasicText(
                        text = Strings.COPY,
                        modifier = Modifier
                            .padding(8.dp)
                            .clickable {
                                // The callback runs first and the menu closes after it; all three
                                // items use this same order.
                                onCopy()
                                showMenu.value = false
                            }
                    )
                    BasicText(
                        text = Strings.PASTE,
                        modifier = Modifier
                            .padding(8.dp)
                            .clickable {
                                onPaste()
                                showMenu.value = false
                            }
                    )
                    BasicText(
                        text = Strings.PERFORM,
                        modifier = Modifier
                            .padding(8.dp)
                            .clickable {
                                onCustomAction()
                                showMenu.value = false
                            }
                    )
                }
            }
        }
    }
}
