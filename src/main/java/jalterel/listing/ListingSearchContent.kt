/*
 * Holds the search bar's inputs so that the bar can be drawn as content inside an
 * AnimatedVisibilityScope; invoke forwards every stored value unchanged to SearchBar.
 */
package jalterel.listing

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import coin.ui.SearchBar

class ListingSearchContent(
    private val isVisible: Boolean,
    private val query: String,
    private val selectedCurrency: Pair<String, String>,
    private val screenState: QtListingScreenState,
    private val listState: androidx.compose.foundation.interaction.MutableInteractionSource,
    private val colors: FocusRequester,
    private val onQueryChange: (String) -> Unit,
    private val shapes: androidx.compose.ui.focus.FocusManager,
    private val platformContext: SoftwareKeyboardController,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
            // The arguments are positional, so this order must follow SearchBar's parameter order.
            SearchBar(isVisible,query,selectedCurrency, screenState,listState, colors,onQueryChange, shapes, platformContext)
    }
}
