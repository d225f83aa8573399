package futures.listing

import a0.LazyItemScope
import account.data.PairData
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.Q0_2
import future.response.socket.PriceInfo
import kotlinx.coroutines.CoroutineScope
import Q.Navigator
import Uf.orZeroDouble
import q0.Composer
import app.ui.amount.CoinComposables

class FuturesListingItemContent(
    private val items: List<PairData>,
    private val tickers: Map<String, PriceInfo>,
    private val scope: CoroutineScope,
    private val keyboardController: Q0_2?,
    private val onItemSelected: (String) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When bits 1-3 of changed are empty, dirty gets 4 if composer.J(item) returned true, else
        // 2.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.J(item)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.c(index)) 32 else 16)
        }
        // Skip when neither the scope nor the index changed
        if ((dirty and 0x2db) == 146 && composer.j()) {
            composer.E()
            return
        }
        // An index past the end of items throws here.
        val currentItem = this.items[index]
        composer.w(2013324646)
        // With no ticker entry for the pair, both ticker-derived arguments are null, while a
        // present ticker sends its fields through orZeroDouble.
        val ticker = this.tickers[currentItem.pairId]
        composer.w(896257505)
        // Plain or, not ||, so all four inputs reach the composer on every pass.
        val invalid = composer.z(this.scope) or composer.J(this.keyboardController) or
            composer.J(this.onItemSelected) or composer.z(currentItem)
        var onClick = composer.x()
        // Reuse the remembered click handler unless one of its inputs changed
        if (invalid || onClick == Composer.Empty) {
            onClick = LaunchSelectItem(this.scope, this.keyboardController, this.onItemSelected, currentItem)
            composer.q(onClick)
        }
        composer.I()
        CoinComposables.renderCoinRow(
            currentItem.iconUrl,
            currentItem.baseAsset,
            currentItem.name,
            ticker?.let { Navigator.p(it.c.orZeroDouble(), currentItem.pricePrecision, null, 6) },
            currentItem.quoteAsset,
            ticker?.let { it.a.orZeroDouble() },
            false,
            currentItem.isFav,
            false,
            false,
            androidx.compose.foundation.e_2.c(
                androidx.compose.foundation.layout.e_2.j(Modifier, 0.0f, if (index == 0) 4.0f else 0.0f, 0.0f, 0.0f, 13),
                false,
                onClick as () -> Unit,
                7
            ),
            null,
            0L,
            null,
            composer,
            907542528,
            0,
            14336
        )
        composer.I()
    }
}
