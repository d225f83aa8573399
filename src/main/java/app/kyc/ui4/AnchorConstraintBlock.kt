/*
 * Makes a composable cover exactly the bounds of another layout reference by linking all four
 * edges to that reference's edges.
 */
package app.kyc.ui4

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AnchorConstraintBlock(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(
            start = this.reference.start,
            top = this.reference.top,
            end = this.reference.end,
            bottom = this.reference.bottom,
        )

        // Without fillToConstraints the overlay would keep its own size and sit centred between
        // the linked edges instead of stretching.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
