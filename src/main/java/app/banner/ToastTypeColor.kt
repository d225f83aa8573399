/*
 * Groups the four colors one toast variant uses, compared by value.
 */
package app.banner

import androidx.compose.ui.graphics.Color

data class ToastTypeColor(
    val background: Color,
    val border: Color,
    val accent: Color,
    val message: Color
)
