/*
 * Holds the arguments for BraveSection so it can be drawn later as a composable object. Invoking
 * it forwards the nullable selection and the status-taking click callback unchanged.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class BeldeNorActionsLambda(
    val showBrave: Boolean,
    val showBeldeNor: Boolean,
    val beldeNorSelected: Boolean?,
    val loading: Boolean,
    val state: beldenor.BeldeNorStatus,
    val onBraveClick: () -> Unit,
    val onBeldeNorClick: (beldenor.BeldeNorStatus?) -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
    val changedFlagsExtra: Int,
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match BraveSection's parameter
        // order.
        BraveSection(
            showBrave,
            showBeldeNor,
            beldeNorSelected,
            loading,
            state,
            onBraveClick,
            onBeldeNorClick,
            modifier,
        )
    }
}
