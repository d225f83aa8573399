/*
 * Shows a text action button that calls the view state's scrollToTop. It remembers the
 * ScrollToTopAction per view state, so recompositions reuse the same instance.
 */
package feature.future.wallet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.amount.TextActionButton

class ScrollToTopBar(private val viewState: WalletScreenState) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animScope: AnimatedVisibilityScope) {
        val scrollAction = remember(viewState) { ScrollToTopAction(viewState) }
        TextActionButton(scrollAction)
    }
}
