package app.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.update

/**
 * Wires the screen to the view model. The load runs only when packId changes, not on every
 * recomposition.
 */
@Composable
fun OverviewScreenWrapper(
    packId: Long,
    packName: String,
    viewModel: OverviewViewModel,
    onBuyPack: () -> Unit,
    onSellPack: () -> Unit,
    onContactUs: () -> Unit,
    onNavigateUp: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Initialize ViewModel with packId once per packId
    LaunchedEffect(packId) {
        // The id must be in state before loading, because loadOverview reads state.value.id;
        // calling it first would query the previous or default id.
        viewModel.state.update { currentState ->
            currentState.copy(id = packId)
        }
        viewModel.loadOverview() // Fetch initial details
        viewModel.loadHistory()  // Fetch pagination history
    }

    // Consume network status from the parent ConnectionViewModel
    val isNetworkAvailable by viewModel.isOnline().collectAsState()

    // Observe state changes from the ViewModel
    val currentUiState by viewModel.state.collectAsState()

    // Route parameters to the UI layer
    OverviewScreen(
        packName = packName,
        hideAmounts = !currentUiState.showAmount,
        uiState = currentUiState,
        onBuy = onBuyPack,
        onSell = onSellPack,
        onContactUs = onContactUs,
        onNavigateUp = onNavigateUp,
        reloadOverview = viewModel::loadOverview,
        reloadHistory = viewModel::loadHistory,
        onAmountVisibilityToggle = viewModel::toggleAmountVisibility,
        modifier = modifier
    )
}
