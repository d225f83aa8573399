/*
 * Turns the position at one list index into a PositionCard. It looks up the position's pair info
 * and live price by contract pair and computes profit and loss from the mark price. It formats
 * prices, size and quantity to the pair's precision and wraps the three callbacks into remembered
 * click actions. Missing pair info or a missing price falls back to defaults, and the card is
 * still drawn.
 */
package app.position

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import account.data.PairData
import account.data.PositionData
import app.core.orZeroDouble
import app.core.orZeroInt
import app.util.formatAmount
import feature.future.buildPairSymbol
import app.orders.PositionCard
import future.response.socket.PriceInfo
import ui2.NumberUtils

class PositionItemContent(
    val items: List<PositionData>,
    val pairInfoMap: Map<String, PairData>,
    val priceMap: Map<String, PriceInfo>,
    val onAddTpSl: (PositionData, PairData) -> Unit,
    val onClosePosition: (PositionData, PairData) -> Unit,
    val onMarginClick: (PositionData, PairData) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        run {
            // The index must be within items; PositionListBuilder passes items.size as the row
            // count, so each index maps to one position.
            val localItem = items[index]

            // Both lookups use contractPair and may be null when a map has no entry for it.
            val localPairInfo = pairInfoMap[localItem.contractPair]

            val localMarkPrice = priceMap[localItem.contractPair]

            // Without pair info, the price precision falls back to 2.
            val localPricePrecision = localPairInfo?.pricePrecision ?: 2

            val localPositionSide = localItem.positionType

            // A missing mark price goes through orZeroDouble before profit and loss is computed.
            // The first and third parts of the triple go straight to PositionCard, and the second
            // is formatted first.
            val localRecord = calculateProfitLoss(localMarkPrice?.price.orZeroDouble(), localItem, localPairInfo)

            val localComponent1 = localRecord.first

            val localComponent2 = localRecord.second

            val localComponent3 = localRecord.third

            val localFormatPrice = formatAmount(localMarkPrice?.price, localPricePrecision, null, 6)

            val localEntryPrice = formatAmount(localItem.entryPrice, localPricePrecision, null, 6)

            val quoteAsset = localPairInfo?.quoteAsset ?: ""

            val localBuildPairSymbol = localItem.contractPair.buildPairSymbol(quoteAsset)

            val localStringTemplate = localItem.liquidationPrice

            // A negative liquidation price shows as "-". For example, -1.0 gives "-", while 0.0 is
            // not below zero and is formatted normally.
            val localLiquidationPrice = if (localStringTemplate < 0.0) "-" else formatAmount(localStringTemplate, localPricePrecision, null, 6)

            val localPositionSize = formatAmount(localItem.positionSize, 0, null, 7)

            val localFormattedComponent2 = formatAmount(localComponent2, 0, null, 7)

            val localLeverage = localItem.leverage

            // Quantity uses the pair's quantity precision, run through orZeroInt when pair info is
            // missing.
            val localRoundToString = NumberUtils.formatNumberDefaults(localItem.quantity, localPairInfo?.quantityPrecision.orZeroInt(), 2)

            val localTpSl = localPositionSide.toPositionSide()

            // Each action is remembered and only recreated when its inputs change. Each action
            // checks the pair info, its own callback and the item, so changing one callback leaves
            // the other two actions stored as they are.
            val localAddTpSlAction = remember(localPairInfo, onAddTpSl, localItem) { AddTpSlAction(localPairInfo, onAddTpSl, localItem) }
            val localClosePositionAction = remember(localPairInfo, onClosePosition, localItem) { ClosePositionAction(localPairInfo, onClosePosition, localItem) }
            val localMarginClickAction = remember(localPairInfo, onMarginClick, localItem) { MarginClickAction(localPairInfo, onMarginClick, localItem) }

            // The three actions already implement Function0<Unit>, so these casts only restate
            // their type for PositionCard.
            PositionCard(localBuildPairSymbol, localLeverage, localComponent1, localFormattedComponent2, localComponent3, localPositionSize, localRoundToString, localEntryPrice, localFormatPrice, localLiquidationPrice, localTpSl, localAddTpSlAction as () -> Unit, localClosePositionAction as () -> Unit, localMarginClickAction as () -> Unit)
        }
    }
}
