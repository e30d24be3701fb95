/*
 * Builds the app's Material 3 theme, a color scheme plus a Nunito typography, and hands both to
 * MaterialTheme around the caller's content. The color scheme comes from one of three sources,
 * checked in order: the device's system colors when dynamic color is on and the API level is 31 or
 * above, otherwise the file-level DarkColorScheme, otherwise LightColorScheme, both built from
 * AppColors. On API 34 and above the system colors are read role by role from android.R.color
 * resources; on API 31 to 33 the library's dynamic scheme builders are used instead. After each
 * composition a side effect paints the activity's status bar with the chosen surface color.
 */
package com.renrinor.mymed.login.ui.theme

import androidx.core.view.WindowCompat
import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.renrinor.mymed.R

// Esquema de color claro
private val LightColorScheme = lightColorScheme(
    primary = AppColors.lightPrimary,
    onPrimary = AppColors.lightOnPrimary,
    primaryContainer = AppColors.lightPrimaryContainer,
    onPrimaryContainer = AppColors.lightOnPrimaryContainer,
    inversePrimary = AppColors.lightInversePrimary,
    secondary = AppColors.lightSecondary,
    onSecondary = AppColors.lightOnSecondary,
    secondaryContainer = AppColors.lightSecondaryContainer,
    onSecondaryContainer = AppColors.lightOnSecondaryContainer,
    tertiary = AppColors.lightTertiary,
    onTertiary = AppColors.lightOnTertiary,
    tertiaryContainer = AppColors.lightTertiaryContainer,
    onTertiaryContainer = AppColors.lightOnTertiaryContainer,
    background = AppColors.lightBackground,
    onBackground = AppColors.lightOnBackground,
    surface = AppColors.lightSurface,
    onSurface = AppColors.lightOnSurface,
    surfaceVariant = AppColors.lightSurfaceVariant,
    onSurfaceVariant = AppColors.lightOnSurfaceVariant,
    surfaceTint = AppColors.lightSurfaceTint,
    inverseSurface = AppColors.lightInverseSurface,
    inverseOnSurface = AppColors.lightInverseOnSurface,
    error = AppColors.lightError,
    onError = AppColors.lightOnError,
    errorContainer = AppColors.lightErrorContainer,
    onErrorContainer = AppColors.lightOnErrorContainer,
    outline = AppColors.lightOutline,
    outlineVariant = AppColors.lightOutlineVariant,
    scrim = AppColors.lightScrim,

)

// Esquema de color oscuro
private val DarkColorScheme = darkColorScheme(
    primary = AppColors.darkPrimary,
    onPrimary = AppColors.darkOnPrimary,
    primaryContainer = AppColors.darkPrimaryContainer,
    onPrimaryContainer = AppColors.darkOnPrimaryContainer,
    inversePrimary = AppColors.darkInversePrimary,
    secondary = AppColors.darkSecondary,
    onSecondary = AppColors.darkOnSecondary,
    secondaryContainer = AppColors.darkSecondaryContainer,
    onSecondaryContainer = AppColors.darkOnSecondaryContainer,
    tertiary = AppColors.darkTertiary,
    onTertiary = AppColors.darkOnTertiary,
    tertiaryContainer = AppColors.darkTertiaryContainer,
    onTertiaryContainer = AppColors.darkOnTertiaryContainer,
    background = AppColors.darkBackground,
    onBackground = AppColors.darkOnBackground,
    surface = AppColors.darkSurface,
    onSurface = AppColors.darkOnSurface,
    surfaceVariant = AppColors.darkSurfaceVariant,
    onSurfaceVariant = AppColors.darkOnSurfaceVariant,
    surfaceTint = AppColors.darkSurfaceTint,
    inverseSurface = AppColors.darkInverseSurface,
    inverseOnSurface = AppColors.darkInverseOnSurface,
    error = AppColors.darkError,
    onError = AppColors.darkOnError,
    errorContainer = AppColors.darkErrorContainer,
    onErrorContainer = AppColors.darkOnErrorContainer,
    outline = AppColors.darkOutline,
    outlineVariant = AppColors.darkOutlineVariant,
    scrim = AppColors.darkScrim,

)
    /**
     * Root theme wrapper. darkTheme defaults to the system setting and dynamicColor defaults to
     * on, so a bare MyMedTheme { ... } call follows the device's dark mode and system colors where
     * the API level allows.
     */
    @Composable
    fun MyMedTheme(
        darkTheme: Boolean = isSystemInDarkTheme(),
        dynamicColor: Boolean = true,
        content: @Composable () -> Unit
    ) {
        // Needed to read android.R.color system colors on API 34+ and to feed the dynamic scheme
        // builders on API 31 to 33.
        val context = LocalContext.current
        // The first matching branch wins. For example, dynamicColor = true on API 30 with
        // darkTheme = true fails the first branch and lands on DarkColorScheme; dynamicColor =
        // false on API 34 with darkTheme = false skips system colors entirely and yields
        // LightColorScheme.
        val colorScheme = when {
            // VERSION_CODES.S is API 31; below it neither the dynamic builders nor the system
            // color resources are used, so the static AppColors schemes apply.
            dynamicColor && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S -> {
                // Inside the dynamic branch, darkTheme alone picks the dark or light system
                // palette.
                if (darkTheme) {
                    // UPSIDE_DOWN_CAKE is API 34; the role-named android.R.color.system_* colors
                    // read below are only used from this level up, and each is looked up on every
                    // recomposition.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // Each role maps to its _dark system color, except inversePrimary,
                        // inverseSurface and inverseOnSurface, which take the _light counterparts,
                        // and surfaceTint, which reuses the primary color. error, onError,
                        // errorContainer, onErrorContainer and scrim are not passed, so they keep
                        // darkColorScheme's defaults rather than AppColors values.
                        darkColorScheme(
                            primary = Color(context.getColor(android.R.color.system_primary_dark)),
                            onPrimary = Color(context.getColor(android.R.color.system_on_primary_dark)),
                            primaryContainer = Color(context.getColor(android.R.color.system_primary_container_dark)),
                            onPrimaryContainer = Color(context.getColor(android.R.color.system_on_primary_container_dark)),
                            inversePrimary = Color(context.getColor(android.R.color.system_primary_light)),
                            secondary = Color(context.getColor(android.R.color.system_secondary_dark)),
                            onSecondary = Color(context.getColor(android.R.color.system_on_secondary_dark)),
                            secondaryContainer = Color(context.getColor(android.R.color.system_secondary_container_dark)),
                            onSecondaryContainer = Color(context.getColor(android.R.color.system_on_secondary_container_dark)),
                            tertiary = Color(context.getColor(android.R.color.system_tertiary_dark)),
                            onTertiary = Color(context.getColor(android.R.color.system_on_tertiary_dark)),
                            tertiaryContainer = Color(context.getColor(android.R.color.system_tertiary_container_dark)),
                            onTertiaryContainer = Color(context.getColor(android.R.color.system_on_tertiary_container_dark)),
                            background = Color(context.getColor(android.R.color.system_background_dark)),
                            onBackground = Color(context.getColor(android.R.color.system_on_background_dark)),
                            surface = Color(context.getColor(android.R.color.system_surface_dark)),
                            onSurface = Color(context.getColor(android.R.color.system_on_surface_dark)),
                            surfaceVariant = Color(context.getColor(android.R.color.system_surface_variant_dark)),
                            onSurfaceVariant = Color(context.getColor(android.R.color.system_on_surface_variant_dark)),
                            surfaceTint = Color(context.getColor(android.R.color.system_primary_dark)),
                            inverseSurface = Color(context.getColor(android.R.color.system_surface_light)),
                            inverseOnSurface = Color(context.getColor(android.R.color.system_on_surface_light)),
                            outline = Color(context.getColor(android.R.color.system_outline_dark)),
                            outlineVariant = Color(context.getColor(android.R.color.system_outline_variant_dark)),
                            surfaceBright = Color(context.getColor(android.R.color.system_surface_bright_dark)),
                            surfaceDim = Color(context.getColor(android.R.color.system_surface_dim_dark)),
                            surfaceContainer = Color(context.getColor(android.R.color.system_surface_container_dark)),
                            surfaceContainerHigh = Color(context.getColor(android.R.color.system_surface_container_high_dark)),
                            surfaceContainerHighest = Color(context.getColor(android.R.color.system_surface_container_highest_dark)),
                            surfaceContainerLow = Color(context.getColor(android.R.color.system_surface_container_low_dark)),
                            surfaceContainerLowest = Color(context.getColor(android.R.color.system_surface_container_lowest_dark)),
                        )
                    } else {
                        // API 31 to 33 with dark theme: the library derives the whole dark scheme
                        // from the system's dynamic palette.
                        dynamicDarkColorScheme(context)
                    }
                } else {
                    // Same API 34 split as the dark branch, for the light palette.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // Mirror of the dark mapping: roles take _light colors, the inverse roles
                        // take _dark ones, surfaceTint reuses primary, and the error roles and
                        // scrim keep lightColorScheme's defaults.
                        lightColorScheme(
                            primary = Color(context.getColor(android.R.color.system_primary_light)),
                            onPrimary = Color(context.getColor(android.R.color.system_on_primary_light)),
                            primaryContainer = Color(context.getColor(android.R.color.system_primary_container_light)),
                            onPrimaryContainer = Color(context.getColor(android.R.color.system_on_primary_container_light)),
                            inversePrimary = Color(context.getColor(android.R.color.system_primary_dark)),
                            secondary = Color(context.getColor(android.R.color.system_secondary_light)),
                            onSecondary = Color(context.getColor(android.R.color.system_on_secondary_light)),
                            secondaryContainer = Color(context.getColor(android.R.color.system_secondary_container_light)),
                            onSecondaryContainer = Color(context.getColor(android.R.color.system_on_secondary_container_light)),
                            tertiary = Color(context.getColor(android.R.color.system_tertiary_light)),
                            onTertiary = Color(context.getColor(android.R.color.system_on_tertiary_light)),
                            tertiaryContainer = Color(context.getColor(android.R.color.system_tertiary_container_light)),
                            onTertiaryContainer = Color(context.getColor(android.R.color.system_on_tertiary_container_light)),
                            background = Color(context.getColor(android.R.color.system_background_light)),
                            onBackground = Color(context.getColor(android.R.color.system_on_background_light)),
                            surface = Color(context.getColor(android.R.color.system_surface_light)),
                            onSurface = Color(context.getColor(android.R.color.system_on_surface_light)),
                            surfaceVariant = Color(context.getColor(android.R.color.system_surface_variant_light)),
                            onSurfaceVariant = Color(context.getColor(android.R.color.system_on_surface_variant_light)),
                            surfaceTint = Color(context.getColor(android.R.color.system_primary_light)),
                            inverseSurface = Color(context.getColor(android.R.color.system_surface_dark)),
                            inverseOnSurface = Color(context.getColor(android.R.color.system_on_surface_dark)),
                            outline = Color(context.getColor(android.R.color.system_outline_light)),
                            outlineVariant = Color(context.getColor(android.R.color.system_outline_variant_light)),
                            surfaceBright = Color(context.getColor(android.R.color.system_surface_bright_light)),
                            surfaceDim = Color(context.getColor(android.R.color.system_surface_dim_light)),
                            surfaceContainer = Color(context.getColor(android.R.color.system_surface_container_light)),
                            surfaceContainerHigh = Color(context.getColor(android.R.color.system_surface_container_high_light)),
                            surfaceContainerHighest = Color(context.getColor(android.R.color.system_surface_container_highest_light)),
                            surfaceContainerLow = Color(context.getColor(android.R.color.system_surface_container_low_light)),
                            surfaceContainerLowest = Color(context.getColor(android.R.color.system_surface_container_lowest_light)),
                        )
                    } else {
                        // API 31 to 33 with light theme: the library derives the light scheme from
                        // the system's dynamic palette.
                        dynamicLightColorScheme(context)
                    }
                }
            }
            // Reached when dynamicColor is false or the API level is below 31.
            darkTheme -> DarkColorScheme
            else -> LightColorScheme
        }
        // The host view gives both the edit-mode check and the context that leads to the window.
        val view = LocalView.current
        // isInEditMode is true in the IDE's layout preview, where there is no real activity window
        // to change, so the status bar code is skipped there.
        if (!view.isInEditMode) {
            // SideEffect runs after every successful recomposition, so the status bar follows any
            // change of colorScheme or darkTheme without extra state.
            SideEffect {
                // Requires the view's context to be the Activity itself; if it is any other
                // Context, the cast throws ClassCastException.
                val window = (view.context as Activity).window
                // Status bar background matches the scheme's surface color, converted to the ARGB
                // int the Window API expects.
                window.statusBarColor = colorScheme.surface.toArgb()
                // Light status bar icons are switched off only in dark theme; in light theme this
                // code leaves the flag as the window already has it.
                if (darkTheme) {
                    // WindowCompat picks the insets controller implementation for the running API level.
                    WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
                }
            }
        }
        // A single Font entry at the default weight, so every text style, whatever weight it asks
        // for, is drawn from this one font file.
        val nunitoFontFamily = FontFamily(
            Font(R.font.nunito)
        )

        // Each style is Material's default one (size, weight, line height) in Nunito.
        val defaultTypography = Typography()
        // Only fontFamily is overridden; every other TextStyle property is carried over from
        // defaultTypography by copy().
        val nunitoTypography = Typography(
            displayLarge = defaultTypography.displayLarge.copy(fontFamily = nunitoFontFamily),
            displayMedium = defaultTypography.displayMedium.copy(fontFamily = nunitoFontFamily),
            displaySmall = defaultTypography.displaySmall.copy(fontFamily = nunitoFontFamily),
            headlineLarge = defaultTypography.headlineLarge.copy(fontFamily = nunitoFontFamily),
            headlineMedium = defaultTypography.headlineMedium.copy(fontFamily = nunitoFontFamily),
            headlineSmall = defaultTypography.headlineSmall.copy(fontFamily = nunitoFontFamily),
            titleLarge = defaultTypography.titleLarge.copy(fontFamily = nunitoFontFamily),
            titleMedium = defaultTypography.titleMedium.copy(fontFamily = nunitoFontFamily),
            titleSmall = defaultTypography.titleSmall.copy(fontFamily = nunitoFontFamily),
            bodyLarge = defaultTypography.bodyLarge.copy(fontFamily = nunitoFontFamily),
            bodyMedium = defaultTypography.bodyMedium.copy(fontFamily = nunitoFontFamily),
            bodySmall = defaultTypography.bodySmall.copy(fontFamily = nunitoFontFamily),
            labelLarge = defaultTypography.labelLarge.copy(fontFamily = nunitoFontFamily),
            labelMedium = defaultTypography.labelMedium.copy(fontFamily = nunitoFontFamily),
            labelSmall = defaultTypography.labelSmall.copy(fontFamily = nunitoFontFamily)
        )
        // Shapes are not passed, so MaterialTheme's default shapes apply; colorScheme and
        // nunitoTypography reach all content through the theme.
        MaterialTheme(
            colorScheme = colorScheme,
            typography = nunitoTypography,
            content = content
        )
    }
