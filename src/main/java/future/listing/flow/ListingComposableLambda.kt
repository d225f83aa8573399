/*
 * Stores arguments, and when it is invoked as a composable it casts uiState and navigation to the
 * types the chosen composable takes.
 */
package future.listing.flow

import androidx.compose.ui.Modifier
import app.ui.animation.ScaffoldState
import app.ui.cards.showPermissionDialog
import com.ralrevik.feature.future.listing.FPairVM
import statement.ProgressButton
import ui.shimmer.ShimmerState
import ui2.Marker

// Recomposes one of three composables, chosen by f
class ListingComposableLambda(
    private val f: Int,
    private val p: Boolean,
    private val lvm: () -> Unit,
    private val modifier: Modifier,
    private val uiState: Any,
    private val navigation: Any
) {
    @androidx.compose.runtime.Composable operator fun invoke() {
        // 0 picks the pair picker, 1 the permission dialog, and any other value, negatives
        // included, the progress button.
        when(f) {
            // These casts are unchecked, so arguments of another type fail only when this runs.
            0 -> PairPicker(uiState as FPairVM, p, navigation as (String) -> Unit, lvm, modifier)
            1 -> showPermissionDialog(p, lvm, uiState as () -> Unit, modifier, navigation as ScaffoldState)
            else -> ProgressButton(p, uiState as Marker, lvm, navigation as ShimmerState, modifier)
        }
    }
}
