package com.renrinor.mymed.login.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's colour roles, missing from the first commit (Theme.kt named them colors.AppColors).
 * The light roles are the md_theme_* colours of res/values/colors.xml (AppResources.color); the
 * dark roles are the matching Material 3 dark tones (md_theme_dark_primary = darkPrimary).
 * The code draws text in surfaceVariant on the background (the landscape quiz's proposals) and
 * text in onSurface and onSurfaceVariant both on surfaceVariant and on the background, so
 * surfaceVariant is a middle tone and the text roles black (light) or white (dark): each pair
 * has a contrast of about 4.5:1 or more.
 */
object AppColors {
    val lightPrimary = Color(0xFF6750A4)
    val lightOnPrimary = Color(0xFFFFFFFF)
    val lightPrimaryContainer = Color(0xFFEADDFF)
    val lightOnPrimaryContainer = Color(0xFF21005D)
    val lightInversePrimary = Color(0xFFD0BCFF)
    val lightSecondary = Color(0xFF625B71)
    val lightOnSecondary = Color(0xFFFFFFFF)
    val lightSecondaryContainer = Color(0xFFE8DEF8)
    val lightOnSecondaryContainer = Color(0xFF1D192B)
    val lightTertiary = Color(0xFF7D5260)
    val lightOnTertiary = Color(0xFFFFFFFF)
    val lightTertiaryContainer = Color(0xFFFFD8E4)
    val lightOnTertiaryContainer = Color(0xFF31111D)
    val lightBackground = Color(0xFFFFFBFE)
    val lightOnBackground = Color(0xFF1C1B1F)
    val lightSurface = Color(0xFFFFFBFE)
    val lightOnSurface = Color(0xFF000000)
    val lightSurfaceVariant = Color(0xFF78737D)
    val lightOnSurfaceVariant = Color(0xFF000000)
    val lightSurfaceTint = Color(0xFF6750A4)
    val lightInverseSurface = Color(0xFF313033)
    val lightInverseOnSurface = Color(0xFFF4EFF4)
    val lightError = Color(0xFFB3261E)
    val lightOnError = Color(0xFFFFFFFF)
    val lightErrorContainer = Color(0xFFF9DEDC)
    val lightOnErrorContainer = Color(0xFF410E0B)
    val lightOutline = Color(0xFF79747E)
    val lightOutlineVariant = Color(0xFFCAC4D0)
    val lightScrim = Color(0xFF000000)
    val darkPrimary = Color(0xFFD0BCFF)
    val darkOnPrimary = Color(0xFF381E72)
    val darkPrimaryContainer = Color(0xFF4F378B)
    val darkOnPrimaryContainer = Color(0xFFEADDFF)
    val darkInversePrimary = Color(0xFF6750A4)
    val darkSecondary = Color(0xFFCCC2DC)
    val darkOnSecondary = Color(0xFF332D41)
    val darkSecondaryContainer = Color(0xFF4A4458)
    val darkOnSecondaryContainer = Color(0xFFE8DEF8)
    val darkTertiary = Color(0xFFEFB8C8)
    val darkOnTertiary = Color(0xFF492532)
    val darkTertiaryContainer = Color(0xFF633B48)
    val darkOnTertiaryContainer = Color(0xFFFFD8E4)
    val darkBackground = Color(0xFF000000)
    val darkOnBackground = Color(0xFFE6E1E5)
    val darkSurface = Color(0xFF1C1B1F)
    val darkOnSurface = Color(0xFFFFFFFF)
    val darkSurfaceVariant = Color(0xFF79747E)
    val darkOnSurfaceVariant = Color(0xFFFFFFFF)
    val darkSurfaceTint = Color(0xFFD0BCFF)
    val darkInverseSurface = Color(0xFFE6E1E5)
    val darkInverseOnSurface = Color(0xFF313033)
    val darkError = Color(0xFFF2B8B5)
    val darkOnError = Color(0xFF601410)
    val darkErrorContainer = Color(0xFF8C1D18)
    val darkOnErrorContainer = Color(0xFFF9DEDC)
    val darkOutline = Color(0xFF938F99)
    val darkOutlineVariant = Color(0xFF49454F)
    val darkScrim = Color(0xFF000000)
}
