package jalterel.buysell

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.amountinput.showTypeSelector
import app.setup.AnalyticsPublisher
import ui2.OrderType

/**
 * Order-type selector item: forwards the picked type to [onSelect]
 * and reports it through [config].
 */
internal fun MarketItemContent(
    state: QtBuySellUiState,
    onSelect: (OrderType) -> Unit,
    config: AnalyticsPublisher
): @Composable LazyItemScope.() -> Unit = {
    showTypeSelector(
        orderType = state.orderType,
        callback = { orderType ->
            onSelect(orderType)
            config.trackEvent(
                ChartAnalytics.CRYPTO_OTC_SCREEN,
                AnalyticsEvent(
                    ChartAnalytics.EVENT_ORDER_TYPE,
                    listOf(
                        EventParameter(
                            "order_type",
                            state.orderType
                        ).label
                    )
                )
            )
        }
    )
}
