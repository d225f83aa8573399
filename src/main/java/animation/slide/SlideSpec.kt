/*
 * Holds a size-to-offset function and an IntOffset animation spec as one value with structural
 * equality. Two specs are equal when both members compare equal. Lambdas do not override equals,
 * so two separately created offset functions never match.
 */
package animation.slide

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.animation.core.FiniteAnimationSpec

/**
 * Holds the offset function and the animation spec of a slide.
 */
class SlideSpec(animationSpec: FiniteAnimationSpec<IntOffset>, slideOffset: (IntSize) -> IntOffset) {
    val slideOffset: (IntSize) -> IntOffset = slideOffset
    val animationSpec: FiniteAnimationSpec<IntOffset> = animationSpec

    /**
     * Checked from cheapest to costliest: identity first, then type, then each member.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SlideSpec) {
            return false
        }
        if (slideOffset != other.slideOffset) {
            return false
        }
        if (animationSpec != other.animationSpec) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The offset function's hash times 31, plus the spec's hash. It uses the same two members
        // as equals, so equal specs hash alike.
        val result = slideOffset.hashCode() * 31
        return animationSpec.hashCode() + result
    }

    override fun toString(): String {
        return "Slide(slideOffset=" + slideOffset + ", animationSpec=" + animationSpec + ")"
    }
}
