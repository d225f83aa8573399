/*
 * Wraps a call to ListingQuantityLabel as a composable function object, capturing its arguments at
 * construction and forwarding them when invoked.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ui.shimmer.ShimmerState

class UserLevelContentLambda(
    private val mainPairId: Boolean,
    private val label: String?,
    private val linkWebSocket: Double?,
    private val saved: Boolean,
    private val currency: String,
    private val onUserLevelClick: () -> Unit,
    private val shimmerState: ShimmerState,
    private val `$changed`: Int
) : @Composable (Composer, Int) -> Unit {
    /**
     * The composer and changedFlags received here are not forwarded.
     */
    @Composable
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Seven captured values are passed positionally in field order. `$changed` is kept but not
        // passed.
        ListingQuantityLabel(
            mainPairId,
            label,
            linkWebSocket,
            saved,
            currency,
            onUserLevelClick,
            shimmerState,
        )
    }
}
