package app.coin.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coin.composition.composeValue
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState

/**
 * Raw (Composer-taking) entry to [ShimmerList] of [count] rows, as RecomposeAction calls it: a null
 * modifier, list state or shimmer state takes ShimmerList's default; the flags are not used.
 */
object ShimmerLists {
    fun shimmerList(
        count: Int, changed: Int, defaults: Int, listState: LazyListState?, composer: Composer,
        modifier: Modifier?, shimmerState: ShimmerState?
    ) = composeValue<Unit>(composer) {
        ShimmerList(count, modifier ?: Modifier, listState ?: rememberLazyListState(), shimmerState ?: rememberShimmerState())
    }
}
