package futures.listing

import androidx.compose.foundation.clickable
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import a0.LazyItemScope
import account.data.FPairData
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import future.response.socket.PriceInfo
import kotlinx.coroutines.CoroutineScope
import app.util.formatAmount
import Uf.orZeroDouble
import q0.Composer
import app.ui.amount.CoinComposables

class FuturesListingItemContent(
    private val items: List<FPairData>,
    private val tickers: Map<String, PriceInfo>,
    private val scope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val onItemSelected: (String) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When bits 1-3 of changed are empty, dirty gets 4 if composer.changed(item) returned true, else
        // 2.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(item)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip when neither the scope nor the index changed
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // An index past the end of items throws here.
        val currentItem = this.items[index]
        composer.startReplaceableGroup(2013324646)
        // With no ticker entry for the pair, both ticker-derived arguments are null, while a
        // present ticker sends its fields through orZeroDouble.
        val ticker = this.tickers[currentItem.pairId]
        composer.startReplaceableGroup(896257505)
        // Plain or, not ||, so all four inputs reach the composer on every pass.
        val invalid = composer.changedInstance(this.scope) or composer.changed(this.keyboardController) or
            composer.changed(this.onItemSelected) or composer.changedInstance(currentItem)
        var onClick = composer.rememberedValue()
        // Reuse the remembered click handler unless one of its inputs changed
        if (invalid || onClick == Composer.Empty) {
            onClick = LaunchSelectItem(this.scope, this.keyboardController, this.onItemSelected, currentItem)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceableGroup()
        CoinComposables.renderCoinRow(
            currentItem.iconUrl,
            currentItem.baseAsset,
            currentItem.name,
            ticker?.let { formatAmount(it.price.orZeroDouble(), currentItem.pricePrecision, null, 6) },
            currentItem.quoteAsset,
            ticker?.let { it.priceChangePercent.orZeroDouble() },
            false,
            currentItem.isFav,
            false,
            false,
            (Modifier.padding(0.0f.dp, (if (index == 0) 4.0f else 0.0f).dp, 0.0f.dp, 0.0f.dp)).clickable(onClick = onClick as () -> Unit),
            null,
            0L,
            null,
            composer,
            907542528,
            0,
            14336
        )
        composer.endReplaceableGroup()
    }
}
