/*
 * Renders one open order as an OrderCard in a lazy list. invoke looks up the order by index, finds
 * its pair settings in pairInfoMap by symbol, and formats price, quantity and total with that
 * pair's precisions. The content property adapts invoke to the LazyItemScope-receiver lambda form
 * that list items take. The card's cancellable flag comes from matching cancelPairId against the
 * order's clientOrderId, and cancel taps go through a CancelOrderAction built from the order, its
 * pair info and the header label.
 */
package app.trade.ui

import account.data.OpenOrderData
import account.data.PairData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.campaign.event.MathUtils
import app.futures.enums.OrderKind
import app.futures.enums.OrderLegType
import app.setup.AnalyticsPublisher
import app.ui.animation.capitalizeFirst
import feature.future.buildPairSymbol
import feature.future.formatTimeHms
import ui2.NumberUtils
import ui2.toOrderSide
import ui2.formatDate

/**
 * Item content for the open orders [androidx.compose.foundation.lazy.LazyColumn],
 * rendering a single open order card.
 *
 * Uses the [OrderCard] composable with a subType-based header label:
 * PRIMARY → the order type, STOP_LOSS and TAKE_PROFIT → their string resources.
 */
internal class OpenOrderItemContent(
    private val orders: List<OpenOrderData>,
    private val pairInfoMap: Map<String, PairData>,
    private val cancelPairId: String,
    private val onTpSl: (OpenOrderData) -> Unit,
    private val colors: AnalyticsPublisher,
    private val onCancelOrder: (pair: String, orderId: String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    /** The card as the composable item content LazyListScope.items takes (the compiled item lambda). */
    val content: @Composable LazyItemScope.(Int) -> Unit = { index -> invoke(this, index) }

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within orders, otherwise the list access throws
        // IndexOutOfBoundsException.
        val order = orders[index]
        // pairInfo is null when the symbol has no entry; each precision then falls back to 2 and
        // the quote asset goes through orEmpty.
        val pairInfo = pairInfoMap[order.symbol]

        // Fraction filled, scaled to a percentage that becomes typeColor: 3 filled of 12 ordered
        // gives 0.25 × 100 = 25.
        val filledPercentage = (order.filledAmount / order.orderAmount) * 100
        val symbol = order.symbol.orEmpty()

        // Header label from subType
        val orderTypeLabel = when (order.subType) {
            // The when has one branch per OrderLegType value listed here; PRIMARY lowercases the
            // order type's enum name before capitalizeFirst.
            OrderLegType.PRIMARY -> order.type.name.lowercase().capitalizeFirst()
            OrderLegType.STOP_LOSS -> stringResource(R.string.stop_loss)
            OrderLegType.TAKE_PROFIT -> stringResource(R.string.take_profit)
        }
        // The match ignores case, so an order stays flagged while its cancel is loading, whatever
        // the case of the stored id.
        val isCancelPair = cancelPairId.equals(order.clientOrderId, true)

        // Total is orderAmount × price (2 × 150 = 300) formatted with fiatPrecision, and showTpSl
        // is true for any linkType other than ORDER.
        OrderCard(
            coinPair = symbol.buildPairSymbol(pairInfo?.quoteAsset.orEmpty()),
            type = orderTypeLabel,
            typeColor = MathUtils.percentToInt(filledPercentage),
            side = order.side.toOrderSide(),
            date = formatDate(order.time, "dd MMM yyyy"),
            time = formatTimeHms(order.time),
            price = NumberUtils.formatNumberDefaults(order.price, pairInfo?.pricePrecision ?: 2),
            quantity = NumberUtils.formatNumberDefaults(
                value = order.orderAmount,
                digits = pairInfo?.quantityPrecision ?: 2,
            ),
            total = NumberUtils.formatNumberDefaults(
                order.orderAmount * order.price, pairInfo?.fiatPrecision ?: 2,
            ),
            showTpSl = order.linkType != OrderKind.ORDER,
            cancellable = isCancelPair,
            onViewTpSl = { onTpSl(order) },
            onCancelOrder = CancelOrderAction(colors, onCancelOrder, order, pairInfo, orderTypeLabel),
        )
    }
}
