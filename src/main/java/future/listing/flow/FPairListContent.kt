/*
 * Renders the pair list area as a column whose body is chosen from progressState: either a loading
 * or error view, or the searchable FuturesListing once the marker is Success. The search filter is
 * reapplied to the full list on every recomposition. Login navigation comes from navigationState,
 * which by default reads FutureStateFlows.kycFlow.current.
 */
package future.listing.flow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui2.Marker
import status.ErrorContent
import app.shimmer.ScrollableSection
import feature.future.FutureState
import feature.future.FutureStateFlows
import futures.listing.FuturesListing
import account.data.PairData
import future.response.socket.PriceInfo
import kotlin.Unit

@Composable
fun FPairListContent(
    isLoading: Boolean, data: List<PairData>, progressState: Marker,
    errorMessage: String, isRefreshing: Boolean,
    priceMap: Map<String, @JvmSuppressWildcards PriceInfo>, onRetry: () -> Unit, searchQuery: String,
    onSearch: (String) -> Unit, listState: LazyListState,
    onItemClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    navigationState: FutureState = FutureStateFlows.kycFlow.current
) {
    // Shadows the parameter so the Column gets the caller's modifier plus full width, while
    // FuturesListing below gets its own fillMaxSize.
    val modifier = modifier.fillMaxWidth()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        when (progressState) {
            Marker.Loading -> {
                if (isLoading) {
                    ErrorContent(errorMessage, onRetry)
                } else {
                    ScrollableSection(7, isRefreshing)
                }
            }

            Marker.Success -> {
                // Matches the query against name or pair id, ignoring case. An empty query keeps
                // every pair, and the query "usd" keeps a pair named "BTC/USDT".
                val filteredData = data.filter { pair ->
                    pair.name.contains(searchQuery, ignoreCase = true) ||
                            pair.pairId.contains(searchQuery, ignoreCase = true)
                }
                val navigator = navigationState.oldAppNavigation
                val wrappedItemClick = { pairId: String ->
                    onItemClick(pairId)
                }

                // The enabled flag follows isRefreshing, and pull-to-refresh reuses the same
                // onRetry callback as the error view.
                FuturesListing(
                    list = filteredData,
                    searchText = searchQuery,
                    onSearch = onSearch,
                    priceMap = priceMap,
                    onItemClick = wrappedItemClick,
                    enabled = isRefreshing,
                    modifier = Modifier.fillMaxSize(),
                    onLoginClick = navigator::navigateToLogin,
                    onRefresh = onRetry,
                    listState = listState
                )
            }

            else -> {
                // Any other marker falls back to the placeholder section also used while loading.
                ScrollableSection(7, isRefreshing)
            }
        }
    }
}
