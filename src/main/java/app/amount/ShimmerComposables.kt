/*
 * Renders shimmer placeholders driven by a shared ShimmerState. Three functions wrap a content
 * object built from that state in ButtonComposables.buttonSurface. ShimmerCard instead lays out a
 * LazyColumn whose content is a LambdaDispatcher built from the same state. The nested item
 * classes each render one surface variant from inside a lazy item scope. ShimmerToggled gets its
 * flag from the caller, whereas FlaggedShimmerItem reads it from the buy/sell store during
 * composition.
 */
package app.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ButtonComposables
import ui.shimmer.ShimmerState
import app.media.LambdaDispatcher
import app.buysell.BuySellStoreHolder

object ShimmerComposables {
    @Composable
    fun ShimmerToggled(
        shouldShow: Boolean,
        shimmerState: ShimmerState,
        modifier: Modifier = Modifier
    ) {
        ButtonComposables.buttonSurface(modifier = modifier,
            content = AmountCardContent(shimmerState, shouldShow))
    }

    @Composable
    fun ShimmerSurface(
        shimmerState: ShimmerState,
        modifier: Modifier = Modifier
    ) {
        // The modifier is given both to the surface and to BalanceCardContent, so it is applied at
        // two levels.
        ButtonComposables.buttonSurface(modifier = modifier,
            content = BalanceCardContent(modifier, shimmerState))
    }

    @Composable
    fun ShimmerPanel(
        shimmerState: ShimmerState,
        modifier: Modifier = Modifier
    ) {
        ButtonComposables.buttonSurface(modifier = modifier,
            content = CoachMarkContent(shimmerState))
    }

    @Composable
    fun ShimmerCard(
        shimmerState: ShimmerState,
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues = PaddingValues(16.dp),
        lazyListState: LazyListState = rememberLazyListState()
    ) {
        val verticalArrangement = Arrangement.spacedBy(20.dp)
        // Keyed on the ShimmerState instance, so the content object is rebuilt only when a
        // different state is passed, not on every recomposition.
        val content =
            remember(shimmerState) { LambdaDispatcher(shimmerState, 5) }
        // The cast succeeds only if LambdaDispatcher implements the LazyListScope receiver
        // function type; otherwise composing ShimmerCard throws.
        LazyColumn(
            modifier = modifier,
            state = lazyListState,
            contentPadding = contentPadding,
            verticalArrangement = verticalArrangement,
            content = content as LazyListScope.() -> Unit
        )
    }

    class ShimmerItem(private val shimmerState: ShimmerState) {
        @Composable
        fun LazyItemScope.invoke() {
            ShimmerSurface(shimmerState = shimmerState)
        }
    }

    class FlaggedShimmerItem(private val shimmerState: ShimmerState) {
        @Composable
        fun LazyItemScope.invoke() {
            // Requires the buy/sell store to hold a current value, since the non-null assertion
            // throws when it is null; the flag reflects the store at the moment of composition.
            val isBuy = BuySellStoreHolder.store.current!!.isBuy
            ShimmerToggled(shouldShow = isBuy, shimmerState = shimmerState)
        }
    }

    class PanelShimmerItem(private val shimmerState: ShimmerState) {
        @Composable
        fun LazyItemScope.invoke() {
            ShimmerPanel(shimmerState = shimmerState)
        }
    }
}
