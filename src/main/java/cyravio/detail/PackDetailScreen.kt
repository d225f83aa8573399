/*
 * Shows one pack's detail page: it builds or accepts the screen's UI holders, starts loading
 * detail and chart data when a new pack id arrives, and hands the view model's two state flows
 * plus its load and toggle actions to PackDetailContainer.
 */
package cyravio.detail

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.update
import animation.rememberAnimationHolder
import ui.shimmer.rememberShimmerState

@Composable
fun PackDetailScreen(
    packId: Long,
    packName: String,
    navigateToBuy: () -> Unit,
    navigateToSell: () -> Unit,
    navigateToOrderDetail: () -> Unit,
    navigateBack: () -> Unit,
    viewModel: PackDetailViewModel,
    modifier: Modifier = Modifier,
    states: DetailScreenStates = run {
        val shimmerState = rememberShimmerState()
        val listState = rememberScrollState()
        val animator = rememberAnimationHolder()
        val scope = rememberCoroutineScope()
        // Keyed on packId as well as the holders, so a different pack gets a fresh
        // DetailScreenStates while recompositions for the same pack reuse it.
        remember(packId, shimmerState, listState, animator, scope) {
            DetailScreenStates(
                shimmerState = shimmerState,
                listState = listState,
                animator = animator,
                scope = scope,
            )
        }
    },
) {
    val detailState = viewModel.detailState.collectAsState().value

    // Runs on first composition and on each packId change; loading is skipped when the state
    // already holds this id or when packId is -1, the same value as PackDetailState's default id.
    LaunchedEffect(packId) {
        if (detailState.id != packId && packId != -1L) {
            viewModel.detailState.update { it.copy(id = packId) }
            viewModel.loadDetails()
            viewModel.loadChart()
        }
    }

    PackDetailContainer(
        packName = packName,
        uiState = viewModel.detailState.collectAsState().value,
        chartUiState = viewModel.viewState.collectAsState().value,
        reloadDetail = viewModel::loadDetails,
        reloadChart = viewModel::loadChart,
        screenState = states,
        onBackClick = navigateBack,
        navigateToBuy = navigateToBuy,
        navigateToSell = navigateToSell,
        navigateToOrderDetail = navigateToOrderDetail,
        onChartDurationChange = viewModel::updatedChartDuration,
        onAmountVisibilityChange = viewModel::toggleAmountVisibility,
        modifier = modifier,
    )
}
