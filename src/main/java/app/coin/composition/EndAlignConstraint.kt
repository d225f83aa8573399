package app.coin.composition

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Class that links the start to the end of the reference and centers the element vertically in the parent
 *
 * @param reference the element before this one
 */
class EndAlignConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // There is no end link, so the element sits right after the reference. Top and bottom
            // links center it vertically.
            start.linkTo(anchor = reference.end)
            top.linkTo(anchor = parent.top)
            bottom.linkTo(anchor = parent.bottom)
        }
    }
}
