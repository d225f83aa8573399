/*
 * Picks its behaviour by kind. Kind 0 treats the argument as a graphics layer and, only when
 * enabled, sets its horizontal translation from the animatable's current value. Any other kind
 * returns enabled OR NOT the boolean state's value.
 */
package app.common.micro

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class AlphaOrSheetLambda(
    val kind: Int,
    val enabled: Boolean,
    val source: Any,
) : (Any) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any): Any {
        return when (kind) {
            0 -> {
                if (this.enabled) {
                    (argument as GraphicsLayerScope).translationX =
                        (this.source as Animatable<Float, AnimationVector1D>).value
                }
                // Kind 0 returns Unit so the object can stand in for a graphics-layer block that
                // returns nothing.
                Unit
            }
            else -> this.enabled || !(this.source as State<Boolean>).value
        }
    }
}
