/*
 * Holds one bottom-bar entry's title, two Int icons, a news flag and an optional badge count.
 */
package com.renrinor.mymed.Navigation.model

import com.renrinor.mymed.Core.UiText

data class NavigationBottomBarItem(
    val title: UiText.StringRes,
    val selectedIcon: Int,
    val unselectedIcon: Int,
    val hasNews: Boolean,
    val badgeCount: Int? = null
)
