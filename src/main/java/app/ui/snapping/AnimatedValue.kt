/*
 * Bundles a value with an AnimationState of the same value type.
 */
package app.ui.snapping

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector

class AnimatedValue<T, V : AnimationVector> (
    val value: T,
    val animationState: AnimationState<T, V>
)
