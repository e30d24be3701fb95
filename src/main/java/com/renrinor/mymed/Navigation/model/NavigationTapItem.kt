/*
 * Holds one tab entry: only the string-resource title is required, and the icons, news flag and
 * badge count default to null.
 */
package com.renrinor.mymed.Navigation.model

import com.renrinor.mymed.Core.UiText
import androidx.compose.ui.graphics.painter.Painter

data class NavigationTapItem(
    val title: UiText.StringRes,
    val selectedIcon: Painter?=null,
    val unselectedIcon: Painter?=null,
    val hasNews: Boolean?=null,
    val badgeCount: Int? = null
)
