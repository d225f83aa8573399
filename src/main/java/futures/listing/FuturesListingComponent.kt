/*
 * Composes the futures pair listing as a pull-to-refresh container holding a search field above a
 * list that appears only once pairs exist. Search text, prices and callbacks come from the caller,
 * and ListingSearchHeader builds the list body from the same list, prices, coroutine scope and
 * keyboard controller. Keyboard visibility drives focus, so hiding the keyboard also takes focus
 * off the search field.
 */
package futures.listing

import account.data.PairData
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ZPullToRefreshContainer
import app.theme2.StyleLocal.localStyle
import app.ui.amount.CurrencySearchField
import androidx.compose.animation.AnimatedVisibility
import app.keyboard.keyboardAsState
import buysell2.IndexedInvoker
import future.response.socket.PriceInfo

@Composable
fun FuturesListing(
    list: List<PairData>,
    searchText: String,
    onSearch: (String) -> Unit,
    priceMap: Map<String, PriceInfo>,
    onItemClick: (String) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit,
    onLoginClick: () -> Unit,
    scale: Float = 12f,
    listState: LazyListState = rememberLazyListState(),
) {

    val showList = remember { derivedStateOf(IndexedInvoker(listState, 2) as () -> Boolean) }
    val keyboardVisible = keyboardAsState()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Reading the value here keys the effect below, so it restarts each time the keyboard shows or
    // hides.
    val isKeyboardVisible = keyboardVisible.value
    // Drop focus from the search field once the keyboard is hidden.
    LaunchedEffect(isKeyboardVisible) {
        if (!keyboardVisible.value) {
            // With force set to false, focus stays if the focused element refuses to give it up.
            focusManager.clearFocus(false)
        }
    }
    // Remembered so the same requester stays attached to the search field across recompositions.
    val focusRequester = remember { FocusRequester() }
    // This scope is tied to this composition and handed to the list items, so coroutines started
    // there are cancelled when FuturesListing leaves composition.
    val scope = rememberCoroutineScope()
    // Refresh is always enabled here; the enabled parameter goes to ListingSearchHeader instead.
    ZPullToRefreshContainer(onRefresh, modifier, enabled = true) {

        Column {
            val searchModifier = Modifier
                .background(localStyle.current.colors.surface.primary)
                .padding(16.dp)

            val pair = Pair(stringResource(2131953303), "")
            // Rebuilt only when the focus manager or keyboard controller changes; the controller
            // may be null, in which case only focus is cleared.
            val onClear: () -> Unit = remember(focusManager, keyboardController) {
                {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            }

            CurrencySearchField(
                searchText, onSearch, onClear, pair, false,
                false,
                searchModifier,
                focusRequester = focusRequester
            )

            // Nothing inside is composed until the list has items. (showList reads the list's own
            // scroll state, which stays false while the list is not composed, so it cannot gate it.)
            AnimatedVisibility(list.isNotEmpty()) {
                // ListingSearchHeader returns a composable function, which the trailing
                // parentheses invoke at once inside the visibility scope.
                ListingSearchHeader(
                    scale,
                    listState,
                    enabled,
                    searchText,
                    onLoginClick,
                    list,
                    priceMap,
                    scope,
                    keyboardController,
                    onItemClick
                )()
            }

        }
    }
}
