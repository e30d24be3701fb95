package com.renrinor.mymed.ui.theme

import androidx.compose.ui.graphics.Color

// The accent of the settings' privacy row (SettingMian.kt), by system theme.
val DarkThemeAccent = Color(0xFF8AB4F8)
val LightThemeAccent = Color(0xFF1A73E8)
