/*
 * Wraps a call to ListingRow as an object of the composable function type (Composer, Int) -> Unit,
 * so the row can be handed around and invoked later like a composable lambda. The constructor
 * captures the row's arguments, and invoke passes them straight through.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.kyc.module.PriorityLevel
import ui.shimmer.ShimmerState

/**
 * The three trailing Int values are held but not handed to ListingRow.
 */
class ProfileRowLambda(
    private val name: String,
    private val priority: String?,
    private val isConnected: PriorityLevel,
    private val connect: Boolean,
    private val message: String?,
    private val mux: Boolean,
    private val onClick: () -> Unit,
    private val onUserLevelClick: () -> Unit,
    private val sizeBytes: Modifier,
    private val isVserless: Double?,
    private val authToken: String,
    private val vserless: ShimmerState,
    private val `$changed`: Int,
    private val `$changed1`: Int,
    private val `$default`: Int
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changedFlags: Int) {
       // Arguments go positionally in constructor order, so reordering the fields changes which
       // ListingRow parameter receives each value.
       ListingRow(
            name,
            priority,
            isConnected,
            connect,
            message,
            mux,
            onClick,
            onUserLevelClick,
            sizeBytes,
            isVserless,
            authToken,
            vserless,
        )
    }
}
