package com.renrinor.mymed.Navigation.model

import com.renrinor.mymed.Core.UiText
import r0.b_2

/**
 * Only title is required; icons, hasNews and badgeCount default to null.
 */
data class NavigationTapItem(
    val title: UiText.StringRes,
    val selectedIcon: b_2?=null,
    val unselectedIcon: b_2?=null,
    val hasNews: Boolean?=null,
    val badgeCount: Int? = null
)
