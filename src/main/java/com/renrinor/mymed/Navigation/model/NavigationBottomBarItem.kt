package com.renrinor.mymed.Navigation.model

import com.renrinor.mymed.Core.UiText

/**
 * badgeCount defaults to null, so an item can omit a count whatever hasNews holds.
 */
data class NavigationBottomBarItem(
    val title: UiText.StringRes,
    val selectedIcon: Int,
    val unselectedIcon: Int,
    val hasNews: Boolean,
    val badgeCount: Int? = null
)
{
    /** The form the bottom-bar view model builds its items with. */
    constructor(titel: UiText.StringRes, IconnSolidID: Int, IconOutlineID: Int, isSelected: Boolean) :
        this(titel, IconnSolidID, IconOutlineID, isSelected, null)
}
