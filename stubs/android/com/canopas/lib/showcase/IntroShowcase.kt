// Stand-in for com.canopas.intro-showcase-view:introshowcaseview (IntroShowcase), which no registry here serves: only the members the app calls.
package com.canopas.lib.showcase

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.canopas.lib.showcase.component.ShowcaseStyle

/**
 * Shows [content]; while [showIntroShowCase] is true, the text of the (single) target is shown over
 * it, and a tap on it ends the showcase ([onShowCaseCompleted]), as the library does after its last step.
 */
@Composable
fun IntroShowcase(
    showIntroShowCase: Boolean,
    onShowCaseCompleted: () -> Unit,
    dismissOnClickOutside: Boolean = true,
    content: @Composable IntroShowcaseScope.() -> Unit,
) {
    val scope = remember { IntroShowcaseScope() }
    Box {
        scope.content()
        val target = scope.target
        if (showIntroShowCase && target != null) {
            Popup(onDismissRequest = { if (dismissOnClickOutside) onShowCaseCompleted() }) {
                Box(
                    Modifier
                        .background(scope.style.backgroundColor.copy(alpha = scope.style.backgroundAlpha))
                        .clickable { onShowCaseCompleted() }
                        .padding(16.dp)
                ) { target() }
            }
        }
    }
}

class IntroShowcaseScope {
    internal var target: (@Composable BoxScope.() -> Unit)? = null
    internal var style: ShowcaseStyle = ShowcaseStyle.Default

    fun Modifier.introShowCaseTarget(
        index: Int,
        style: ShowcaseStyle = ShowcaseStyle.Default,
        content: @Composable BoxScope.() -> Unit,
    ): Modifier {
        target = content
        this@IntroShowcaseScope.style = style
        return this
    }
}
