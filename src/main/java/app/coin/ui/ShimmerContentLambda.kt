/*
 * One Function1 class serves two roles, selected by mode, and both use the same ShimmerState, so
 * every placeholder shares one animation. Mode 0 turns a Modifier into a shimmering Modifier, and
 * ShimmerList uses it for alternate rows. Any other mode adds a fixed set of nine items to a
 * LazyColumn. The first eight are numbered shimmer placeholders and the ninth is shared content.
 * The return type is Any because mode 0 yields a Modifier while the other mode yields the Unit
 * from the last item call.
 */
package app.coin.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import trade.ui.ShimmerItemFirst
import trade.ui.ShimmerItemSecond
import trade.ui.ShimmerItemThird
import trade.ui.ShimmerItemFourth
import trade.ui.ShimmerItemFifth
import trade.ui.ShimmerItemSixth
import trade.ui.ShimmerItemSeventh
import trade.ui.ShimmerItemEighth
import trade.ui.ComposableLambda1Content

/**
 * Mode 0 applies the shimmer to a modifier; any other mode builds the trade shimmer list content.
 */
internal class ShimmerContentLambda(
    private val mode: Int,
    private val shimmerState: ShimmerState,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any =
        when (mode) {
            0 -> {
                // The caller must pass a Modifier and cast the result back to Modifier.
                val shimmerModifier = p1 as Modifier
                shimmerModifier.shimmer(state = shimmerState)
            }

            else -> {
                // Despite its name, this value is the LazyListScope receiver, not a Modifier.
                val lazyModifier = p1 as LazyListScope
                lazyModifier.item {
                    ShimmerItemFirst(shimmerState)
                }
                lazyModifier.item {
                    ShimmerItemSecond(shimmerState)
                }
                lazyModifier.item {
                    ShimmerItemThird(shimmerState)
                }
                lazyModifier.item {
                    ShimmerItemFourth(shimmerState)
                }
                lazyModifier.item {
                    ShimmerItemFifth(shimmerState)
                }
                lazyModifier.item {
                    ShimmerItemSixth(shimmerState)
                }
                lazyModifier.item {
                    ShimmerItemSeventh(shimmerState)
                }
                lazyModifier.item {
                    ShimmerItemEighth(shimmerState)
                }
                // Unlike the eight items above, this last item is given no ShimmerState.
                lazyModifier.item(content = ComposableLambda1Content)
            }
        }
}
