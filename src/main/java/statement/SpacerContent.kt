/*
 * Draws spacerWidth(12f) when invoked like a composable function.
 */
package statement

import androidx.compose.runtime.Composable
import app.banner.spacerWidth

object SpacerContent {
    @Composable
    operator fun invoke() {
        spacerWidth(12f)
    }
}
