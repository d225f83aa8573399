/*
 * Gives the platform scroll friction and a composable that remembers a Float decay model built on
 * FlingDecaySpec, rebuilt only when the density value changes.
 */
package animation.slide

import android.view.ViewConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import motion.DecayModel
import motion.VectorDecayModel

object FlingDefaults {
    @JvmField
    val scrollFriction: Float = ViewConfiguration.getScrollFriction()

    @JvmStatic
    @Composable
    fun rememberFlingDecay(): DecayModel<Float> {
        val density = LocalDensity.current
        return remember(density.density) { VectorDecayModel<Float>(FlingDecaySpec(density)) }
    }
}
