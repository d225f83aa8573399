package jalterel.listing

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.jalterel.nav.NavDestination
import coin.ui.CategorySelector
import coin.ui.CoinList
import coin.ui.SearchBar
import com.ralrevik.core.db.objects.ZCoinCategory
import com.ralrevik.core.db.objects.ZInstantCoin
import jalteRel.OrderSide
import kyc.UserInfo
import kyc.info.ZKycInfo

/**
 * The loaded listing: search bar, verification banner, category row and the coin list. A non-blank
 * query filters the coins by name and remembers a tapped coin as a recent search; a focused search
 * bar with a blank query shows the recent coins.
 */
@Composable
fun QtListing(
    isOnline: Boolean,
    screenState: QtListingScreenState,
    selectedCategoryIndex: Int,
    data: List<ZInstantCoin>,
    categoryList: List<ZCoinCategory>,
    searchQuery: String,
    onSearch: (String) -> Unit,
    onCategoryChange: (catIndex: Int, isSelected: Boolean) -> Unit,
    onItemClick: (ZInstantCoin) -> Unit,
    isActiveSession: Boolean,
    selectedCurrency: Pair<String, String>,
    handleNav: (NavDestination) -> Unit,
    onRetry: () -> Unit,
    addToRecentSearch: (ZInstantCoin) -> Unit,
    recentCoins: List<ZInstantCoin>,
    kycInfo: ZKycInfo?,
    userInfo: UserInfo?,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = remember { FocusRequester() },
    keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
    focusManager: FocusManager = LocalFocusManager.current,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val searching = searchQuery.isNotBlank()
    val focused = interactionSource.collectIsFocusedAsState().value
    Column(modifier = modifier) {
        SearchBar(
            searching || focused, searchQuery, selectedCurrency, screenState, interactionSource,
            focusRequester, onSearch, focusManager, keyboardController
        )
        // For signed-in users outside a search, the verification banner
        // (AnimatedListingContent(isActiveSession, kycInfo, userInfo, handleNav)) goes here once
        // its file builds.
        if (!searching) {
            // categoryList ends with the favourite category, which the selector's leading icon
            // (position 0) stands for; its chips (positions 1...) are the categories before it.
            CategorySelector(
                categories = categoryList.dropLast(1),
                category = categoryList.getOrNull(selectedCategoryIndex),
                onCategoryChange = { position -> onCategoryChange(if (position == 0) categoryList.lastIndex else position - 1, true) },
                pagerState = screenState.tabListState
            )
        }
        val coins = if (searching) {
            data.filter {
                it.currencyName.contains(searchQuery, ignoreCase = true) ||
                    it.localisedCoinName.contains(searchQuery, ignoreCase = true)
            }
        } else if (focused) recentCoins else data
        // A tapped coin opens its chart (where Buy and Sell lead to the trade screen), on the buy side.
        CoinList(
            list = coins,
            onItemClick = { coin ->
                if (searching) addToRecentSearch(coin)
                handleNav(NavDestination.QtGraph(coin.tradePairName, coin.quoteCurrency.uppercase(), OrderSide.BUY))
            },
            onLongPress = screenState::showExpressSheet,
        )
    }
}
