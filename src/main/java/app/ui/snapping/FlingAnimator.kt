/*
 * Contract for running a fling inside a ScrollScope, reporting deltas through onDelta and
 * returning an AnimatedValue.
 */
package app.ui.snapping

import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.gestures.ScrollScope

interface FlingAnimator<T, V : AnimationVector> {

    public suspend fun animate(
        scope: ScrollScope,
        initialValue: Float,
        velocity: Float,
        onDelta: (Float) -> Unit
    ): AnimatedValue<T, V>
}
