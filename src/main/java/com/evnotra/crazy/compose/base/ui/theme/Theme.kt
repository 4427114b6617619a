/*
 * Builds light and dark Material palettes from ThemeColors and wraps content in MaterialTheme. The
 * theme picks the palette from darkTheme, which by default follows the system setting.
 */
package com.evnotra.crazy.compose.base.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * The two palettes share primaryVariant and secondary; only primary differs.
 */
val DarkColors = darkColors(
    primary = ThemeColors.darkPrimary(),
    primaryVariant = ThemeColors.primaryVariant(),
    secondary = ThemeColors.secondary()
)

val LightColors = lightColors(
    primary = ThemeColors.lightPrimary(),
    primaryVariant = ThemeColors.primaryVariant(),
    secondary = ThemeColors.secondary()
)

@Composable
fun Crazy_android2Theme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    // Passing darkTheme explicitly overrides the system setting, for example in previews.
    val colors = if (darkTheme) DarkColors else LightColors

    MaterialTheme(
        colors = colors,
        typography = ThemeTypography.typography(),
        shapes = Shapes,
        content = content
    )
}
