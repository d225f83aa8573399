package animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/**
 * Shared values of the progress/shake keyframe animations.
 */
object ProgressDefaults {
    /** Easing given to every keyframe. */
    val easing: Easing = LinearEasing
}
