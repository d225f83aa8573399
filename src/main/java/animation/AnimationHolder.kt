package animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Remembers which list rows have already played their entry animation, so each index animates
 * only the first time it is asked about while this holder lives.
 */
class AnimationHolder {
    private val played = mutableSetOf<Int>()

    /** True the first time an index is asked about, false afterwards. */
    fun isAnimated(index: Int): Boolean = played.add(index)

    /** Same as isAnimated, under the name the composition list uses. */
    fun shouldAnimate(index: Int): Boolean = isAnimated(index)
}

/** One holder per composition, kept across recompositions. */
@Composable
fun rememberAnimationHolder(): AnimationHolder = remember { AnimationHolder() }
