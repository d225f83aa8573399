/*
 * Shows the futures pair list under a toolbar scaffold and keeps the bottom bar in step with a
 * flag derived from the list state, but only while the search query matches at least one pair. Two
 * effects keep the shared found flag current: one reruns when the pair list changes, the other
 * runs 300 ms after the query changes. A third effect makes the bar visible once, when the screen
 * enters composition.
 */
package future.listing.flow

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.ui.animation.Scaffold
import app.ui.animation.rememberDerivedFlag
import com.ralrevik.feature.future.listing.FPairVM
import feature.future.FMasterState
import feature.future.FutureState
import feature.future.FutureStateFlows
import kotlinx.coroutines.delay
import androidx.compose.runtime.collectAsState

@androidx.compose.runtime.Composable
fun FListingContainer(
    futuresScreenState: FHomeScreenState,
    userState: FMasterState,
    uiState: PairUiState,
    viewModel: FPairVM,
    onRetry: () -> Unit,
    onSearch: (String) -> Unit,
    onItemClick: (String) -> Unit,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    futureState: FutureState = FutureStateFlows.kycFlow.current
) {

    // Key of the bar effect below, so each change of this flag restarts it.
    val searchShown = futuresScreenState.listState.rememberDerivedFlag()
    // Remembered across recompositions; it starts false, so the bar is not toggled before a match
    // check has run.
    val found = remember { androidx.compose.runtime.mutableStateOf(false) }

    // Bar visibility follows the list only while the search has matches
    LaunchedEffect(searchShown) {
        // A new searchShown value cancels this coroutine during the wait, so only a value that
        // holds for 300 ms reaches the bar.
        delay(300)

        // With no matching pair the bar keeps its current visibility.
        if(found.value)
            futureState.oldAppNavigation.setBottomBarVisible(searchShown)
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once each time the screen enters composition.
        futureState.oldAppNavigation.setBottomBarVisible(true)
    }

    // A newly loaded pair list re-runs the match for the unchanged query.
    LaunchedEffect(uiState.pairList) {
        // An empty query is contained in every string, so any non-empty list gives true and an
        // empty list gives false.
        found.value = uiState.pairList.any { it.name.contains(uiState.searchQuery, ignoreCase = true) || it.pairId.contains(uiState.searchQuery, ignoreCase = true) }
    }

    // Debounced check whether any pair matches the current query
    LaunchedEffect(uiState.searchQuery) {
        delay(300)
        // Same test as above; query "btc" matches a pair named "BTC/USDT" because case is ignored.
        if(uiState.pairList.filter { it.name.contains(uiState.searchQuery, ignoreCase = true) || it.pairId.contains(uiState.searchQuery, ignoreCase = true) }.isNotEmpty())
            found.value = true
        else
            found.value = false
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            Column {
                // The coach marks button appears only when coach mark data is present.
                val animationPlayed = userState.coachMarkData.isNotEmpty()
                futures.listing.FuturesToolbar(
                    onMenuPress = futureState.oldAppNavigation::navigateToMenu,
                    onWalletClick = futureState.futureAppNavigation::navigateToWallet,
                    onCoachMarksClick = futureState.mainAction::showCoachMarks,
                    showCoachMarks = animationPlayed, showWallet = true
                )
            }
        }
    ) {
        // The price map starts empty until the ticker flow emits, and padding(it) keeps the list
        // clear of the top bar.
        FPairListContent(
            isLoading = userState.isOnline,
            data = uiState.pairList,
            progressState = uiState.progressState,
            errorMessage = uiState.errorMessage,
            isRefreshing = userState.isLoggedIn,
            priceMap = viewModel.tickerMap.collectAsState(
                emptyMap()
            ).value,
            onRetry = onRetry,
            searchQuery = uiState.searchQuery,
            onSearch = onSearch,
            listState = futuresScreenState.listState,
            onItemClick = onItemClick,
            modifier = androidx.compose.ui.Modifier.padding(it)
        )
    }
}
