/*
 * Compose colours for the quiz screens, each a Dark/Light pair chosen by the system theme rather
 * than looked up from a theme.
 */
package com.renrinor.mymed.ui.theme

import androidx.compose.ui.graphics.Color

// Colours of the quiz screens, by system theme.
val DarkSelectedColor = Color(0xFF3A5A8C)
val LightSelectedColor = Color(0xFFBBD3F5)
val DarkTextColor = Color(0xFFE6E1E5)
val LightTextColor = Color(0xFF1C1B1F)
val BookmarkColorDark = Color(0xFFFF8A80)
val BookmarkColorLight = Color(0xFFD32F2F)
val VerifiedColorDark = Color(0xFF81C784)
val VerifiedColorLight = Color(0xFF2E7D32)
val successColorDark = Color(0xFF81C784)
val successColorLight = Color(0xFF2E7D32)
val checkCircleColorDark = Color(0xFF90CAF9)
val checkCircleColorLight = Color(0xFF1565C0)
/**
 * Same values as the BookmarkColor pair but separate constants, so changing one pair leaves the
 * other as it is.
 */
val likeColorDark = Color(0xFFFF8A80)
val likeColorLight = Color(0xFFD32F2F)
