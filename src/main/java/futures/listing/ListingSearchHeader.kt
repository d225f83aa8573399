package futures.listing

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import a0.LazyListState
import account.data.FPairData
import androidx.compose.ui.platform.SoftwareKeyboardController
import future.response.socket.PriceInfo
import kotlinx.coroutines.CoroutineScope
import Z.Arrangement
import q0.Composer

class ListingSearchHeader(
    private val elevation: Float,
    private val shape: LazyListState,
    private val expanded: Boolean,
    private val query: String,
    private val onClear: () -> Unit,
    private val items: List<FPairData>,
    private val tickers: Map<String, PriceInfo>,
    private val scope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val onQueryChange: (String) -> Unit
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(animationScope: BoxScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceableGroup(175010559)
        // Plain or, not ||, so all eight inputs reach the composer on every pass, even after one
        // returns true.
        val invalid = composer.changed(this.expanded) or composer.changed(this.query) or composer.changed(this.onClear) or
            composer.changedInstance(this.items) or composer.changedInstance(this.tickers) or composer.changedInstance(this.scope) or
            composer.changed(this.keyboardController) or composer.changed(this.onQueryChange)
        var content = composer.rememberedValue()
        // Reuse the remembered list content unless one of its inputs changed
        if (invalid || content == Composer.Empty) {
            // Argument order differs from this class's fields: items comes before onClear here.
            content = ListingItemsLambda(
                this.expanded,
                this.query,
                this.items,
                this.onClear,
                this.tickers,
                this.scope,
                this.keyboardController,
                this.onQueryChange
            )
            composer.updateRememberedValue(content)
        }
        composer.endReplaceableGroup()
        // The remembered content is passed, so an unchanged set of inputs reuses the same lambda
        // instance.
        a0.a_2.a(
            null,
            this.shape,
            PaddingValues(16.0f.dp, 0.0f.dp, 16.0f.dp, 100.0f.dp),
            false,
            Arrangement.g(this.elevation),
            null,
            null,
            false,
            content as (Any?) -> Unit,
            composer,
            0,
            233
        )
    }
}
