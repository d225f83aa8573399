/*
 * Bundles every state object and callback the buy/sell screen takes and, when invoked from a
 * composable, hands them all unchanged to QtBuySellScreen. State is fixed at construction, so
 * showing newer state needs a new instance. The callbacks are the screen's way of reporting side
 * and type changes, summary requests, order execution and reloads back out.
 */
package jalterel.buysell

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.setup.AnalyticsPublisher
import ui.shimmer.ShimmerState
import ui2.OrderSide
import ui2.OrderType

class JalteRelScreenContent(
    private val screenState: QtBuySellScreenState,
    private val uiState: QtBuySellUiState,
    private val feeState: FeeUiState,
    private val orderState: OrderExecutionUiState,
    private val summaryState: FeeSummaryUiState,
    private val handleNav: (String) -> Unit,
    private val onFavouriteClick: () -> Unit,
    private val onViewFeeClick: () -> Unit,
    private val onSideChange: (OrderSide) -> Unit,
    private val onTypeChange: (OrderType) -> Unit,
    private val onMarketSummary: (Double, Double) -> Unit,
    private val onLimitSummary: (Double, Double, Double, Boolean) -> Unit,
    private val onClearSummary: () -> Unit,
    private val onExecuteOrder: (Double) -> Unit,
    private val onReload: () -> Unit,
    private val onReloadFee: () -> Unit,
    private val modifier: Modifier,
    private val style: ShimmerState,
    private val analytics: AnalyticsPublisher
) {

    @Composable
    operator fun invoke() {
        QtBuySellScreen(
            screenState = screenState,
            uiState = uiState,
            feeState = feeState,
            orderState = orderState,
            summaryState = summaryState,
            handleNav = handleNav,
            onFavouriteClick = onFavouriteClick,
            onViewFeeClick = onViewFeeClick,
            onSideChange = onSideChange,
            onTypeChange = onTypeChange,
            onMarketSummary = onMarketSummary,
            onLimitSummary = onLimitSummary,
            onClearSummary = onClearSummary,
            onExecuteOrder = onExecuteOrder,
            onReload = onReload,
            onReloadFee = onReloadFee,
            modifier = modifier,
            style = style,
            analytics = analytics
        )
    }
}
