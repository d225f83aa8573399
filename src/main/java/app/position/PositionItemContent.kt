package app.position

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import account.data.FPairData
import account.data.FPositionData
import app.core.orZeroDouble
import app.core.orZeroInt
import app.util.formatAmount
import future.buildPairSymbol
import app.orders.PositionCard
import future.response.socket.PriceInfo
import ui2.NumberUtils

class PositionItemContent(
    val items: List<FPositionData>,
    val pairInfoMap: Map<String, FPairData>,
    val priceMap: Map<String, PriceInfo>,
    val onAddTpSl: (FPositionData, FPairData) -> Unit,
    val onClosePosition: (FPositionData, FPairData) -> Unit,
    val onMarginClick: (FPositionData, FPairData) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, viewGroup: Composer, flags: Int) {
        // Skip when neither the scope nor the index changed and the composer allows skipping
        val scopeFlags = if ((flags and 0xe) == 0) (if (viewGroup.changed(scope)) 4 else 2) or flags else flags

        // 0x70 holds the index bits. 32 or 16 is added only when the caller left them unset.
        val dirty = if ((flags and 0x70) == 0) scopeFlags or (if (viewGroup.changed(index)) 32 else 16) else scopeFlags

        // 0x2db masks bits 1, 2, 8, 16, 64, 128 and 512. 146 is 2 + 16 + 128, so it needs those
        // three set and the rest clear.
        if ((dirty and 0x2db) == 146 && viewGroup.skipping) {
            viewGroup.skipToGroupEnd()
        } else {
            val localItem = items[index]

            viewGroup.startReplaceableGroup(-1055918110)
            viewGroup.startReplaceableGroup(-449703871)

            val localPairInfo = pairInfoMap[localItem.contractPair]

            val localMarkPrice = priceMap[localItem.contractPair]

            // Without pair info, prices are formatted with 2 decimals. This applies to the mark,
            // entry and liquidation prices.
            val localPricePrecision = localPairInfo?.pricePrecision ?: 2

            val localPositionSide = localItem.positionType

            // A missing mark price goes through orZeroDouble and is not passed on as null.
            val localRecord = calculateProfitLoss(localMarkPrice?.price.orZeroDouble(), localItem, localPairInfo)

            val localComponent1 = localRecord.first

            val localComponent2 = localRecord.second

            val localComponent3 = localRecord.third

            val localFormatPrice = formatAmount(localMarkPrice?.price, localPricePrecision, null, 6)

            val localEntryPrice = formatAmount(localItem.entryPrice, localPricePrecision, null, 6)

            val quoteAsset = localPairInfo?.quoteAsset ?: ""

            val localBuildPairSymbol = buildPairSymbol(localItem.contractPair, quoteAsset)

            val localStringTemplate = localItem.liquidationPrice

            // A negative liquidation price shows "-". Zero and positive values are formatted
            // normally.
            val localLiquidationPrice = if (localStringTemplate < 0.0) "-" else formatAmount(localStringTemplate, localPricePrecision, null, 6)

            // Size and the second profit/loss component both use precision 0 with argument 7,
            // unlike the prices, which use 6.
            val localPositionSize = formatAmount(localItem.positionSize, 0, null, 7)

            val localFormattedComponent2 = formatAmount(localComponent2, 0, null, 7)

            val localLeverage = localItem.leverage

            // Without pair info, quantity precision comes from orZeroInt on a null value.
            val localRoundToString = NumberUtils.formatNumberDefaults(localItem.quantity, localPairInfo?.quantityPrecision.orZeroInt(), 2)

            val localTpSl = toPositionSide(localPositionSide)

            // Each action is remembered and only recreated when its inputs change
            viewGroup.startReplaceableGroup(-558851656)
            // Each action block checks the pair info, its own callback and the item. Changing one
            // callback leaves the other two actions stored as they are.
            val addTpSlChanged = viewGroup.changedInstance(localPairInfo) or viewGroup.changed(onAddTpSl) or viewGroup.changedInstance(localItem)
            var localAddTpSlAction = viewGroup.rememberedValue()
            val emptyMarker = Composer.Empty
            // A new action is also built when the slot still holds emptyMarker, as on the first
            // pass.
            if (addTpSlChanged || localAddTpSlAction == emptyMarker) {
                localAddTpSlAction = AddTpSlAction(localPairInfo, onAddTpSl, localItem)
                viewGroup.updateRememberedValue(localAddTpSlAction)
            }
            viewGroup.endReplaceableGroup()

            viewGroup.startReplaceableGroup(-558838978)
            val closePositionChanged = viewGroup.changedInstance(localPairInfo) or viewGroup.changed(onClosePosition) or viewGroup.changedInstance(localItem)
            var localClosePositionAction = viewGroup.rememberedValue()
            if (closePositionChanged || localClosePositionAction == emptyMarker) {
                localClosePositionAction = ClosePositionAction(localPairInfo, onClosePosition, localItem)
                viewGroup.updateRememberedValue(localClosePositionAction)
            }
            viewGroup.endReplaceableGroup()

            viewGroup.startReplaceableGroup(-558826180)
            val marginClickChanged = viewGroup.changedInstance(localPairInfo) or viewGroup.changed(onMarginClick) or viewGroup.changedInstance(localItem)
            var localMarginClickAction = viewGroup.rememberedValue()
            if (marginClickChanged || localMarginClickAction == emptyMarker) {
                localMarginClickAction = MarginClickAction(localPairInfo, onMarginClick, localItem)
                viewGroup.updateRememberedValue(localMarginClickAction)
            }
            viewGroup.endReplaceableGroup()

            // These casts rely on each slot holding the action object stored in its block above.
            PositionCard(localBuildPairSymbol, localLeverage, localComponent1, localFormattedComponent2, localComponent3, localPositionSize, localRoundToString, localEntryPrice, localFormatPrice, localLiquidationPrice, localTpSl, localAddTpSlAction as () -> Unit, localClosePositionAction as () -> Unit, localMarginClickAction as () -> Unit, null, viewGroup, 0, 0, 16384)

            // These two calls pair with the two viewGroup.w calls made before the item was read.
            viewGroup.endReplaceableGroup()
            viewGroup.endReplaceableGroup()
        }
    }
}
