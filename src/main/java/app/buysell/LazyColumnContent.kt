/*
 * Lays out the buy/sell list from captured screen values as a function object that a LazyColumn
 * can take as its content.
 */
package app.buysell

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.crypto.model.CoinCompositionData
import app.trade.TradeData.BasicInfo

internal class LazyColumnContent(
    val state: BuySellScreenState,
    val basicInfo: BasicInfo?,
    val focusManager: SoftwareKeyboardController?,
    val onBalanceClick: () -> Unit,
    val isBuy: Boolean,
    val coins: List<CoinCompositionData>,
    val showMarketValue: () -> Unit,
    val fee: List<Any>,
) : Function1<LazyListScope, Unit> {
    /**
     * Adds price, list section and fee as three separate items in that fixed order, so each one is
     * laid out lazily on its own.
     */
    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            PriceItemContent(
                basicInfo,
                state,
                focusManager,
                onBalanceClick,
                isBuy,
            )
        }

        listScope.item {
            ListSectionContent(
                basicInfo,
                state,
                coins,
                showMarketValue,
            )
        }

        listScope.item {
            FeeSectionContent(
                state,
                fee,
            )
        }

        // Only added while the fee warning flag is set
        if (state.showFeeWarning.value) {
            // The flag is read when invoke builds the list, not inside an item, so the warning is
            // only added or dropped when the list content is built again.
            listScope.item {
                AnimatedVisibilityContent(
                    state,
                )
            }
        }
    }
}
