/*
 * Stores the arguments of one of two composable calls so the call can be replayed when its restart
 * scope recomposes. The `kind` set by the constructor that ran picks the target in `invoke`: kind
 * 0 replays `RewardCards.rewardTagCard` with a tag and a message, and any other kind replays
 * `ShimmerLists.shimmerList` with a list state and a shimmer state. Two untyped fields serve both
 * shapes, and `invoke` casts them back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coin.composition

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class RecomposeAction : Function2<Composer, Int, Unit> {
    @JvmField val kind: Int
    @JvmField val index: Int
    @JvmField val modifier: Modifier?
    @JvmField val stateOrTag: Any?
    @JvmField val shimmerState: Any?
    @JvmField val changed: Int
    @JvmField val defaults: Int

    constructor(
        index: Int,
        modifier: Modifier?,
        state: LazyListState?,
        shimmerState: ui.shimmer.ShimmerState?,
        changed: Int,
        defaults: Int
    ) {
        kind = 1
        this.index = index
        this.modifier = modifier
        stateOrTag = state
        this.shimmerState = shimmerState
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        index: Int,
        tag: String?,
        message: String?,
        modifier: Modifier?,
        changed: Int,
        defaults: Int
    ) {
        kind = 0
        this.index = index
        stateOrTag = tag
        shimmerState = message
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Passes `changed` with bit 0 set through `updateChangedFlags`, so the replayed call is marked
     * as forced. The stored `defaults` mask is reused unchanged.
     */
    override operator fun invoke(composer: Composer, rebuildFlag: Int) {
        when (kind) {
            0 -> {
                // Only the tag-card constructor sets kind 0, so these fields hold the tag and
                // message strings there.
                val tag = stateOrTag as String
                val message = shimmerState as String
                RewardCards.rewardTagCard(index, updateChangedFlags(changed or 1), defaults, composer, modifier, tag, message)
            }
            else -> {
                val listState = stateOrTag as LazyListState?
                val shimmer = shimmerState as ui.shimmer.ShimmerState?
                app.coin.ui.ShimmerLists.shimmerList(index, updateChangedFlags(changed or 1), defaults, listState, composer, modifier, shimmer)
            }
        }
    }
}
