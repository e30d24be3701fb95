/*
 * Maps a drawer item number, counted from 1, to a screen route string. 0 and any number above 4
 * fall back to the settings screen. target is observable Compose state with an empty initial
 * value.
 */
package com.renrinor.mymed.Navigation.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

import com.renrinor.mymed.Navigation.model.Screens

class DrawerNavigationViewModel : ViewModel() {


    var target by mutableStateOf("")

    fun navigateToTargetString(targetItem: Int): String {
        return when (targetItem) {
            1 -> Screens.setting.toString()
            2 -> Screens.idea.toString()
            3 -> Screens.vip.toString()
            4 -> Screens.ourTeam.toString()
            else -> Screens.setting.toString()
        }
    }
}
