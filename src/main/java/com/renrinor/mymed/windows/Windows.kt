/*
 * Pairs a screen's width and height in Dp with a Compact, Medium or Expanded class for each axis.
 */
package com.renrinor.mymed.windows

import androidx.compose.ui.unit.Dp

data class Windows(

    val screenWidthType: WindowsType,
    val screenHeightType: WindowsType,
    val screenWidth: Dp,
    val screenHeight: Dp,
) {
    sealed class WindowsType {
        object Compact : WindowsType()
        object Medium : WindowsType()
        object Expanded : WindowsType()
    }
}
