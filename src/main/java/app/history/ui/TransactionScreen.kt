package app.history.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems
import app.history.HistoryContainer
import org.koin.androidx.compose.koinViewModel
import ui.shimmer.rememberShimmerState

/**
 * The pack transaction history ("allTransactions"): builds the paged list on entry and shows it,
 * amounts masked while the stored amount visibility is off; back leaves through [onNavigateUp] and
 * the buy action opens the pack listing.
 */
@Composable
fun TransactionScreen(
    onNavigateUp: () -> Unit,
    onContactUs: () -> Unit,
    navigateToAllPacks: () -> Unit,
    viewModel: TransactionViewModel = koinViewModel(),
    modifier: Modifier = Modifier,
) {
    val uiState by viewModel.state.collectAsState()
    LaunchedEffect(Unit) { viewModel.refreshPagingFlow() }
    BackHandler(onBack = onNavigateUp)
    // Nothing is shown until the first paging flow is built.
    val pagingData = uiState.pagingData ?: return
    HistoryContainer(
        packName = "",
        hideAmounts = !uiState.showAmount,
        history = pagingData.collectAsLazyPagingItems(),
        onContactUs = onContactUs,
        onBuy = navigateToAllPacks,
        shimmerState = rememberShimmerState(),
        modifier = modifier,
    )
}
