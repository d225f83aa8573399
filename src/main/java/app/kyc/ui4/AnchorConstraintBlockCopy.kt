/*
 * Does the same as AnchorConstraintBlock: it links all four edges to another reference and
 * stretches width and height to fill those constraints, so the overlay matches that reference.
 */
package app.kyc.ui4

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AnchorConstraintBlockCopy(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(
            start = this.reference.start,
            top = this.reference.top,
            end = this.reference.end,
            bottom = this.reference.bottom,
        )

        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
