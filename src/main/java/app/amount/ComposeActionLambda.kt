/*
 * Picks one of three composables by kind: 0 renders an expand toggle with payload as its click
 * callback, 1 a ToggleOption with payload as a Boolean callback, any other value a
 * ShimmerContainer driven by payload.
 */
package app.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.ShimmerContainer
import app.report.ToggleOption
import ui.shimmer.ShimmerState

class ComposeActionLambda(
    private val kind: Int,
    private val flag: Boolean,
    private val modifier: Modifier,
    private val payload: Any,
) {

    /**
     * The function-type casts don't check parameter types, so the caller must pass a payload whose
     * type matches kind.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() =
        when (kind) {
            0 -> renderExpandToggle(payload as () -> Unit, modifier, flag)
            1 -> ToggleOption(flag, payload as (Boolean) -> Unit, modifier)
            else -> ShimmerContainer(payload as ShimmerState, modifier, flag)
        }
}
