/*
 * Supplies a composition local carrying a dark-theme flag; without a provider, readers get
 * DarkTheme with isDark false.
 */
package com.renrinor.mymed.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

class uiParame {
    //定义主题的 CompositionLocal
    val LocalTheme: ProvidableCompositionLocal<DarkTheme> = compositionLocalOf { DarkTheme() }

    // 主题数据类
    data class DarkTheme(val isDark: Boolean = false)
}
