/*
 * Links a composable's four edges to the parent, so it spans the parent's full width while its
 * height follows its content, centred between the parent's top and bottom.
 */
package app.kyc.ui4

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ParentConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.linkTo(
            start = parent.start,
            top = parent.top,
            end = parent.end,
            bottom = parent.bottom,
        )

        scope.width = Dimension.matchParent
        scope.height = Dimension.wrapContent
    }
}
