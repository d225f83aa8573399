/*
 * Draws a gray TypedBanner, and its invoke operator lets callers write HeaderContent() as if it
 * were a function.
 */
package app.orders

import androidx.compose.runtime.Composable
import app.banner.StatusColor
import app.banner.TypedBanner

internal object HeaderContent {
    @Composable
    operator fun invoke() {
        TypedBanner(
            "",
            StatusColor.Gray
        )
    }
}
