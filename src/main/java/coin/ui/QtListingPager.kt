package coin.ui

import app.network.ItemDoneLambda
import app.jalterel.nav.NavDestination
import app.ui.animation.LiftUpShadow
import app.util2.NavActionInvoker
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.ralrevik.core.db.objects.ZInstantCoin
import profile.home.NavigationAction
import jalterel.listing.QtListingScreenState
import coin.ui.ListingPagerCalls.CoinList
import coin.ui.ListingPagerCalls.FavoriteCoinsSection

/**
 * Composable function that renders a single listing screen based on the page index.
 *
 * @param index The index of the current page.
 * @param showInfoSheet Passed to [FavoriteCoinsSection] on the first page.
 * @param screenState The current state of the QtListingScreenState.
 * @param coinList The list of ZInstantCoin to be displayed.
 * @param listState The current LazyListState for managing scroll state.
 * @param shouldShake Passed to [LiftUpShadow].
 * @param onNavigate Callback for navigation actions.
 * @param onCoinClick Callback when a coin is clicked.
 * @param nestedScrollConnection The nested scroll connection.
 * @param onViewAllClick Passed to [FavoriteCoinsSection] on the first page.
 * @param modifier Optional modifier for the layout.
 */
@Composable
fun ListingScreen(
    index: Int,
    showInfoSheet: Boolean,
    screenState: QtListingScreenState,
    coinList: List<ZInstantCoin>,
    listState: LazyListState,
    shouldShake: Boolean,
    onNavigate: (NavDestination) -> Unit,
    onCoinClick: (ZInstantCoin) -> Unit,
    nestedScrollConnection: NestedScrollConnection,
    onViewAllClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The shadow wraps both layouts and reacts to this page's own scroll, not the pager's.
    LiftUpShadow(shouldShake, modifier) {
        // Only the first page gets the favourites section with its flow, action, view-all and
        // info-sheet handlers. Later pages get a plain list without fillMaxSize.
        if (index == 0) {
            // Remember the callback for the first listing state
            val onFlowClick = remember(onNavigate) { NavigationAction(12, onNavigate as (Any) -> Unit) }
            // Keyed on onNavigate, so a new handler is built only when the navigation callback
            // changes.
            val onHandleAction = remember(onNavigate) { NavActionInvoker(16, onNavigate as (Any) -> Unit) }

            // Rebuilt when screenState changes, so the handler never acts on an outdated state.
            val showInfoHandler = remember(screenState) { ShowExpressSheetReference(screenState) }

            FavoriteCoinsSection(
                showInfoSheet = showInfoSheet,
                coinList = coinList,
                onCoinClick = onCoinClick,
                onFlowClick = onFlowClick,
                onHandleAction = onHandleAction,
                onViewAllClick = onViewAllClick,
                onShowInfoClick = showInfoHandler,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp)
                        .nestedScroll(nestedScrollConnection),
                listState = listState,
            )
        } else {
            // Remember the callback for the subsequent listing states
            val showInfoHandler = remember(screenState) { ShowExpressSheetReferenceAlt(screenState) }

            // The nested scroll connection is shared by every page.
            CoinList(
                coinList = coinList,
                onCoinClick = onCoinClick,
                onShowInfoClick = showInfoHandler,
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp)
                        .nestedScroll(nestedScrollConnection),
                listState = listState,
            )
        }
    }
}

/**
 * Composable function that implements a horizontal pager to navigate through listing screens.
 *
 * @param showInfoSheet Passed to each listing screen.
 * @param screenState The current state of the QtListingScreenState.
 * @param list The list of ZInstantCoin to be displayed in the pager.
 * @param pagerState The state of the pager.
 * @param listState List of LazyListState for managing scroll state for each page.
 * @param handleNav Callback for navigation actions.
 * @param onItemClick Callback when a coin is clicked.
 * @param connection The nested scroll connection.
 * @param modifier Optional modifier for the pager.
 */
@Composable
fun QtListingPager(
    showInfoSheet: Boolean,
    screenState: QtListingScreenState,
    list: List<ZInstantCoin>,
    pagerState: PagerState,
    listState: List<LazyListState>,
    handleNav: (NavDestination) -> Unit,
    onItemClick: (ZInstantCoin) -> Unit,
    connection: NestedScrollConnection,
    modifier: Modifier = Modifier,
) {
    // listState needs an entry for every page index, or listState[page] throws. Each page keeps
    // its own scroll position, while all pages show the same list.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        pageSpacing = 12.dp,
        verticalAlignment = Alignment.CenterVertically,
    ) { page ->

        val pageListState = listState[page]

        // derivedStateOf recomposes the page only when isScrollInProgress flips, not on every
        // scroll frame. This keeps the shadow effect cheap.
        val shouldShake =
            remember { derivedStateOf { pageListState.isScrollInProgress } }.value

        val onViewAllClick =
            remember(
                screenState,
                pagerState,
            ) {
                // Keyed on both states so the lambda is rebuilt only when one of them changes.
                // Otherwise the same instance is reused across recompositions.
                ItemDoneLambda(19, screenState, pagerState)
            }

        // Each page gets the whole coin list. Only the layout differs by page index.
        ListingScreen(
            index = page,
            showInfoSheet = showInfoSheet,
            screenState = screenState,
            coinList = list,
            listState = pageListState,
            shouldShake = shouldShake,
            onNavigate = handleNav,
            onCoinClick = onItemClick,
            nestedScrollConnection = connection,
            onViewAllClick = onViewAllClick,
        )
    }
}

// The favourites section and the coin list under the parameter names this file calls them by (imported above): the
// login, sign-up, all-coins and long-press slots of the built composables, in the same order.
private object ListingPagerCalls {
    @Composable
    fun FavoriteCoinsSection(
        showInfoSheet: Boolean, coinList: List<ZInstantCoin>, onCoinClick: (ZInstantCoin) -> Unit, onFlowClick: () -> Unit,
        onHandleAction: () -> Unit, onViewAllClick: () -> Unit, onShowInfoClick: (ZInstantCoin) -> Unit, modifier: Modifier,
        listState: LazyListState,
    ) = coin.ui.FavoriteCoinsSection(
        showInfoSheet, coinList, onCoinClick, onFlowClick, onHandleAction, onViewAllClick, onShowInfoClick, modifier, listState,
    )

    @Composable
    fun CoinList(
        coinList: List<ZInstantCoin>, onCoinClick: (ZInstantCoin) -> Unit, onShowInfoClick: (ZInstantCoin) -> Unit,
        modifier: Modifier, listState: LazyListState,
    ) = coin.ui.CoinList(coinList, onCoinClick, onShowInfoClick, modifier, listState)
}
