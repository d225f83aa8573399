package app.coin.composition

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Class that links the start to the parent's start and the end to the end of the reference,
 * aligned to the start, and changes its width to wrap the content
 *
 * @param reference the element whose end bounds this one
 */
class AlignToReferenceConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Bias 0 keeps the element at the parent's start when the span to the reference's end
            // is wider than the content.
            linkTo(
                start = parent.start,
                end = reference.end,
                startMargin = 0.dp,
                endMargin = 0.dp,
                startGoneMargin = 0.dp,
                endGoneMargin = 0.dp,
                bias = 0f,
            )
            // The width is the content's own width, not the span between the links.
            width = Dimension.wrapContent
        }
    }
}
