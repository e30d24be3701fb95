/*
 * Keeps the bottom bar's state: its four items, the selected tab index, a navigation state read
 * from a new AppRepository, and the horizontal slide transitions between tab screens. The enter
 * transition compares previosTab with the target index and writes the slide offset into
 * placeOfAnimation. The exit transition then reads that shared offset and negates it, so the
 * outgoing and incoming screens move the same way. navigateToTargetString turns a tab index, in
 * the order of itemsBottomBar, into a route string.
 */
package com.renrinor.mymed.Navigation.viewmodel

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry

import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Navigation.model.NavigationBottomBarItem
import com.renrinor.mymed.Navigation.model.Screens

class BottomBarNavigationViewModel : ViewModel() {
    /**
     * Each instance of this ViewModel builds its own AppRepository, and bottomNavigationState is
     * read from it once, when the ViewModel is constructed.
     */
    val repository = AppRepository()

    /**
     * Starts at 0, the first tab, and only getEnterTransition reads it to choose the slide
     * direction.
     */
    var previosTab: MutableIntState = mutableIntStateOf(0)
    /**
     * Horizontal offset in pixels, either 1000 or -1000, shared by the enter and exit lambdas;
     * 1000 until an enter transition first runs.
     */
    var placeOfAnimation: MutableIntState = mutableIntStateOf(1000)


    //get bottomBar Items
    val itemsBottomBar: List<NavigationBottomBarItem> = listOf(
        NavigationBottomBarItem(
            title = UiText.StringRes(com.renrinor.mymed.R.string.qcm,),
            selectedIcon = com.renrinor.mymed.R.drawable.exame_filled,
            unselectedIcon = com.renrinor.mymed.R.drawable.exame_outline,
            hasNews = false
        ),
        NavigationBottomBarItem(
            title = UiText.StringRes(com.renrinor.mymed.R.string.drives),
            selectedIcon = com.renrinor.mymed.R.drawable.drive_filled,
            unselectedIcon = com.renrinor.mymed.R.drawable.drive_outline,
            hasNews = false,
        ),
        NavigationBottomBarItem(
            title = UiText.StringRes(com.renrinor.mymed.R.string.lexique),
            selectedIcon = com.renrinor.mymed.R.drawable.dectionar_filled,
            unselectedIcon = com.renrinor.mymed.R.drawable.dectionar_outline,
            hasNews = false,
        ),
        NavigationBottomBarItem(
            title = UiText.StringRes(com.renrinor.mymed.R.string.more),
            selectedIcon = com.renrinor.mymed.R.drawable.more_filled,
            unselectedIcon = com.renrinor.mymed.R.drawable.more_outlined,
            hasNews = false
        ),
    )

    // Selected index
    val selectedIndex = mutableIntStateOf(0)


    //get bottomBarMthode
    val bottomNavigationState = repository.bottomNavigationState


    //transition Hors le BottonBae
    fun getEnterTransition(
        differenceTarget: Int,

        ): (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? {
        return lambda@{
            // With previosTab 2 and target 1, or with equal values, this gives 1000; with
            // previosTab 0 and target 3 it gives -1000.
            placeOfAnimation.intValue = if (previosTab.intValue >= differenceTarget) 1000 else -1000
            // The full width that slideInHorizontally passes in is ignored, so the screen always
            // starts a fixed 1000 pixels away, whatever the screen's size.
            slideInHorizontally(animationSpec = tween(500)) { placeOfAnimation.value }
        }
    }

    fun getExitTransition(
    ): (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? {
        return {
            // Negating the offset moves the old screen off the opposite side: when the new one
            // enters from 1000, the old one leaves toward -1000.
            slideOutHorizontally(animationSpec = tween(500)) { placeOfAnimation.intValue * -1 }
        }
    }


    /**
     * Indices follow the order of itemsBottomBar. Any index outside 0..3 falls back to the first
     * tab's screen.
     */
    fun navigateToTargetString(targetItem: Int): String {
        return when (targetItem) {
            0 -> Screens.qsmChoseModelScreen.toString()
            1 -> Screens.drivesFaculteChose.toString()
            2 -> Screens.lexiqueMedecal.toString()
            3 -> Screens.moreChoseTool.toString()
            else -> Screens.qsmChoseModelScreen.toString()
        }
    }
}
