/*
 * Rebuilds the two quantity-type choices from the selected instrument and resets the tab index.
 * The events list is cleared, then filled with a quantity item labelled with the name and base
 * asset and a quote-asset item labelled with the fiat title and quote asset.
 */
package buysell2

import app.selection.ItemType
import app.selection.QuantityTypeItem
import kotlinx.coroutines.CoroutineScope

/** Fills the quantity sheet with the base asset and quote asset options. */
class InitQuantitySheetCoroutine(val state: BuySellScreenState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Clearing first stops repeated calls from stacking duplicate items.
        state.events.clear()
        val iconUrl = state.getSelectedInstrument()?.iconURL
        val name = state.getSelectedInstrument()?.name ?: ""
        val baseAsset = state.getSelectedInstrument()?.baseAsset ?: ""
        val quantityItem = QuantityTypeItem(null, "$name ($baseAsset)", iconUrl, ItemType.Quantity)
        val fiatCurrencyTitle = state.getSelectedInstrument()?.fiatCurrencyTitle
        val quoteAsset = state.getSelectedInstrument()?.quoteAsset
        // The fiat title and quote asset have no default, so a null value is printed into the
        // label as the text null.
        val quoteItem = QuantityTypeItem(2131231501, "$fiatCurrencyTitle ($quoteAsset)", null, ItemType.QuoteAsset)
        state.events.addAll(listOf(quantityItem, quoteItem))
        // Index 0 matches the quantity item, which is added first.
        state.selectedTabIndex.intValue = 0
    }
}
