/*
 * Supplies a ripple theme whose alphas are all zero, so any ripple it governs is invisible.
 */
package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.ui.graphics.Color

/**
 * Defines empty content styles for views.
 */
object EmptyContentStyle : RippleTheme {

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        // Every state's alpha is zero, so the color from defaultColor never shows.
        return RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f)
    }

    /**
     * Get color
     */
    @Composable
    override fun defaultColor(): Color = Color.Unspecified
}
