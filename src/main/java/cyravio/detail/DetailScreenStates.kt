/*
 * Groups the shimmer, scroll, animation and coroutine-scope holders that the detail screen passes
 * around as one value.
 */
package cyravio.detail

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import animation.AnimationHolder
import ui.shimmer.ShimmerState

class DetailScreenStates(
    val shimmerState: ShimmerState,
    val listState: ScrollState,
    val animator: AnimationHolder,
    val scope: CoroutineScope,
)
