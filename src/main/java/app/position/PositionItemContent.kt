package app.position

import a0.b_2
import account.data.PairData
import account.data.PositionData
import core.orZeroDouble
import core.orZeroInt
import format.Navigator
import future.buildPairSymbol
import app.orders.PositionCard
import q0.l_2
import future.response.socket.PriceInfo
import ui2.NumberUtils

class PositionItemContent(
    val items: List<PositionData>,
    val pairInfoMap: Map<String, PairData>,
    val priceMap: Map<String, PriceInfo>,
    val onAddTpSl: (PositionData, PairData) -> Unit,
    val onClosePosition: (PositionData, PairData) -> Unit,
    val onMarginClick: (PositionData, PairData) -> Unit
) : Function4<b_2, Int, l_2, Int, Unit> {
    override fun invoke(scope: b_2, index: Int, viewGroup: l_2, flags: Int) {
        // Skip when neither the scope nor the index changed and the composer allows skipping
        val scopeFlags = if ((flags and 0xe) == 0) (if (viewGroup.J(scope)) 4 else 2) or flags else flags

        // 0x70 holds the index bits. 32 or 16 is added only when the caller left them unset.
        val dirty = if ((flags and 0x70) == 0) scopeFlags or (if (viewGroup.c(index)) 32 else 16) else scopeFlags

        // 0x2db masks bits 1, 2, 8, 16, 64, 128 and 512. 146 is 2 + 16 + 128, so it needs those
        // three set and the rest clear.
        if ((dirty and 0x2db) == 146 && viewGroup.j()) {
            viewGroup.E()
        } else {
            val localItem = items[index]

            viewGroup.w(-1055918110)
            viewGroup.w(-449703871)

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

            val localFormatPrice = Navigator.formatPrice(localMarkPrice?.price, localPricePrecision, null, 6)

            val localEntryPrice = Navigator.formatPrice(localItem.entryPrice, localPricePrecision, null, 6)

            val quoteAsset = localPairInfo?.quoteAsset ?: ""

            val localBuildPairSymbol = buildPairSymbol(localItem.contractPair, quoteAsset)

            val localStringTemplate = localItem.liquidationPrice

            // A negative liquidation price shows "-". Zero and positive values are formatted
            // normally.
            val localLiquidationPrice = if (localStringTemplate < 0.0) "-" else Navigator.formatPrice(localStringTemplate, localPricePrecision, null, 6)

            // Size and the second profit/loss component both use precision 0 with argument 7,
            // unlike the prices, which use 6.
            val localPositionSize = Navigator.formatPrice(localItem.positionSize, 0, null, 7)

            val localFormattedComponent2 = Navigator.formatPrice(localComponent2, 0, null, 7)

            val localLeverage = localItem.leverage

            // Without pair info, quantity precision comes from orZeroInt on a null value.
            val localRoundToString = NumberUtils.formatNumberDefaults(localItem.quantity, localPairInfo?.quantityPrecision.orZeroInt(), 2)

            val localTpSl = toPositionSide(localPositionSide)

            // Each action is remembered and only recreated when its inputs change
            viewGroup.w(-558851656)
            // Each action block checks the pair info, its own callback and the item. Changing one
            // callback leaves the other two actions stored as they are.
            val addTpSlChanged = viewGroup.z(localPairInfo) or viewGroup.J(onAddTpSl) or viewGroup.z(localItem)
            var localAddTpSlAction = viewGroup.x()
            val emptyMarker = l_2.a_2.a
            // A new action is also built when the slot still holds emptyMarker, as on the first
            // pass.
            if (addTpSlChanged || localAddTpSlAction == emptyMarker) {
                localAddTpSlAction = AddTpSlAction(localPairInfo, onAddTpSl, localItem)
                viewGroup.q(localAddTpSlAction)
            }
            viewGroup.I()

            viewGroup.w(-558838978)
            val closePositionChanged = viewGroup.z(localPairInfo) or viewGroup.J(onClosePosition) or viewGroup.z(localItem)
            var localClosePositionAction = viewGroup.x()
            if (closePositionChanged || localClosePositionAction == emptyMarker) {
                localClosePositionAction = ClosePositionAction(localPairInfo, onClosePosition, localItem)
                viewGroup.q(localClosePositionAction)
            }
            viewGroup.I()

            viewGroup.w(-558826180)
            val marginClickChanged = viewGroup.z(localPairInfo) or viewGroup.J(onMarginClick) or viewGroup.z(localItem)
            var localMarginClickAction = viewGroup.x()
            if (marginClickChanged || localMarginClickAction == emptyMarker) {
                localMarginClickAction = MarginClickAction(localPairInfo, onMarginClick, localItem)
                viewGroup.q(localMarginClickAction)
            }
            viewGroup.I()

            // These casts rely on each slot holding the action object stored in its block above.
            PositionCard(localBuildPairSymbol, localLeverage, localComponent1, localFormattedComponent2, localComponent3, localPositionSize, localRoundToString, localEntryPrice, localFormatPrice, localLiquidationPrice, localTpSl, localAddTpSlAction as () -> Unit, localClosePositionAction as () -> Unit, localMarginClickAction as () -> Unit, null, viewGroup, 0, 0, 16384)

            // These two calls pair with the two viewGroup.w calls made before the item was read.
            viewGroup.I()
            viewGroup.I()
        }
    }
}
