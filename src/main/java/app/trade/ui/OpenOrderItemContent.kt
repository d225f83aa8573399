package app.trade.ui

import account.data.FOpenOrderData
import account.data.FPairData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.campaign.event.MathUtils
import app.futures.enums.OrderKind
import app.setup.AnalyticsPublisher
import app.ui.animation.capitalizeFirst
import feature.future.buildPairSymbol
import feature.future.formatTimeHms
import ui2.NumberUtils
import ui2.OrderSideMapper
import ui2.formatDate

/**
 * Item content for the open orders [androidx.compose.foundation.lazy.LazyColumn],
 * rendering a single open order card.
 *
 * Uses the [OrderCard] composable with a subType-based header label:
 * PRIMARY → the order type, STOP_LOSS and TAKE_PROFIT → their string resources.
 */
internal class OpenOrderItemContent(
    private val orders: List<FOpenOrderData>,
    private val pairInfoMap: Map<String, FPairData>,
    private val cancelPairId: String,
    private val onTpSl: (FOpenOrderData) -> Unit,
    private val colors: AnalyticsPublisher,
    private val onCancelOrder: (pair: String, orderId: String) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {

    /**
     * Implementing the composable item-lambda type lets an instance be passed directly as a lazy
     * list's item content.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val order = orders[index]
        // Null when the symbol is not in the map; the precisions below then fall back to 2 and the
        // quote asset to empty.
        val pairInfo = pairInfoMap[order.symbol]

        // Percentage of the order already filled. For example, 2.5 filled of 10 ordered gives 25,
        // which MathUtils.percentToInt then converts.
        val filledPercentage = (order.filledAmount / order.orderAmount) * 100
        val symbol = order.symbol.orEmpty()

        // Header label from subType
        val orderTypeLabel = when (order.subType) {
            // The enum name is lowercased and then its first letter is capitalized, so LIMIT
            // becomes "Limit".
            FOpenOrderData.SubType.PRIMARY -> order.type.name.lowercase().capitalizeFirst()
            FOpenOrderData.SubType.STOP_LOSS -> stringResource(R.string.stop_loss)
            FOpenOrderData.SubType.TAKE_PROFIT -> stringResource(R.string.take_profit)
        }
        // Case-insensitive match against the client order ID, which marks only this card as
        // pending while its cancel runs.
        val isCancelPair = cancelPairId.equals(order.clientOrderId, true)

        OrderCard(
            pairSymbol = symbol.buildPairSymbol(pairInfo?.quoteAsset.orEmpty()),
            orderTypeLabel = orderTypeLabel,
            filledPercentage = MathUtils.percentToInt(filledPercentage),
            side = OrderSideMapper.toOrderSide(order.side),
            date = order.time.formatDate("dd MMM yyyy"),
            time = order.time.formatTimeHms(),
            price = order.price.formatPrice(pricePrecision = pairInfo?.pricePrecision ?: 2),
            amount = NumberUtils.formatNumberDefaults(
                amount = order.orderAmount,
                precision = pairInfo?.quantityPrecision ?: 2,
            ),
            total = (order.orderAmount * order.price).formatPrice(
                pricePrecision = pairInfo?.fiatPrecision ?: 2,
            ),
            isChildOrder = order.linkType != OrderKind.ORDER,
            isCancelPending = isCancelPair,
            onTpSlClick = { onTpSl(order) },
            onCancelClick = { CancelOrderAction(colors, onCancelOrder, order, pairInfo, orderTypeLabel) },
        )
    }
}
