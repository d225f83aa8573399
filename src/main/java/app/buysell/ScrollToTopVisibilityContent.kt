/*
 * Shows a text action button that scrolls the list to the top. Its click action is remembered per
 * screen state, so recomposition reuses the same instance.
 */
package app.buysell

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.amount.TextActionButton

@Composable
fun AnimatedVisibilityScope.ScrollToTopVisibilityContent(screenState: BuySellScreenState) {
    val onClick = remember(screenState) { ScrollToTopAction(screenState) }
    TextActionButton(
        onClick = onClick
    )
}
