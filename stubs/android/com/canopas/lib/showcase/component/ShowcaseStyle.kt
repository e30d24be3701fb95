// Stand-in for com.canopas.intro-showcase-view:introshowcaseview (ShowcaseStyle), which no registry here serves: only the members the app calls.
package com.canopas.lib.showcase.component

import androidx.compose.ui.graphics.Color

data class ShowcaseStyle(
    val backgroundColor: Color = Color.Black,
    val backgroundAlpha: Float = 0.9f,
    val targetCircleColor: Color = Color.White,
) {
    companion object {
        val Default = ShowcaseStyle()
    }
}
