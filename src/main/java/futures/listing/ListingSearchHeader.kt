package futures.listing

import a0.LazyListState
import account.data.PairData
import androidx.compose.ui.platform.Q0_2
import future.response.socket.PriceInfo
import kotlinx.coroutines.CoroutineScope
import Z.Arrangement
import Z.i_2
import q0.Composer

class ListingSearchHeader(
    private val elevation: Float,
    private val shape: LazyListState,
    private val expanded: Boolean,
    private val query: String,
    private val onClear: () -> Unit,
    private val items: List<PairData>,
    private val tickers: Map<String, PriceInfo>,
    private val scope: CoroutineScope,
    private val keyboardController: Q0_2?,
    private val onQueryChange: (String) -> Unit
) : Function3<i_2, Composer, Int, Unit> {
    override fun invoke(animationScope: i_2, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.j()) {
            composer.E()
            return
        }
        composer.w(175010559)
        // Plain or, not ||, so all eight inputs reach the composer on every pass, even after one
        // returns true.
        val invalid = composer.a(this.expanded) or composer.J(this.query) or composer.J(this.onClear) or
            composer.z(this.items) or composer.z(this.tickers) or composer.z(this.scope) or
            composer.J(this.keyboardController) or composer.J(this.onQueryChange)
        var content = composer.x()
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
            composer.q(content)
        }
        composer.I()
        // The remembered content is passed, so an unchanged set of inputs reuses the same lambda
        // instance.
        a0.a_2.a(
            null,
            this.shape,
            androidx.compose.foundation.layout.e_2.b(16.0f, 0.0f, 16.0f, 100.0f, 2),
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
