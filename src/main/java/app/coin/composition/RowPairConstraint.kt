package app.coin.composition

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Class that places an element between the end of the first reference and the start of the second.
 * It also centers it vertically in the parent and changes its width to wrap the content
 *
 * @param first the element before this one
 * @param second the element after this one
 */
class RowPairConstraint(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // The start and end links to both neighbours are what join this element into the
            // horizontal chain.
            start.linkTo(anchor = first.end)
            // Linking top and bottom to the parent centers the element vertically in the row.
            top.linkTo(anchor = parent.top)
            bottom.linkTo(anchor = parent.bottom)
            end.linkTo(anchor = second.start)
            width = Dimension.wrapContent
        }
    }
}
