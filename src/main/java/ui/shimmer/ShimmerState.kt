/*
 * Wraps an animated float so shimmer modifiers can share it.
 */
package ui.shimmer

import androidx.compose.runtime.State

class ShimmerState(
    state: State<Float>
) {
    val alpha: State<Float> = state
}
