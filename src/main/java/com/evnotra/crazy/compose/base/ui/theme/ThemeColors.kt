package com.evnotra.crazy.compose.base.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color

/** The theme's palette, from the app's colours (colorPrimary #FF6C9A, colorAccent #FF4081). */
object ThemeColors {
    fun lightPrimary() = Color(0xFFFF6C9A)

    fun darkPrimary() = Color(0xFFFF4081)

    fun primaryVariant() = Color(0xFFFF4081)

    fun secondary() = Color(0xFFFF4081)
}

/** The theme's text styles: Material's defaults. */
object ThemeTypography {
    fun typography() = Typography()
}
