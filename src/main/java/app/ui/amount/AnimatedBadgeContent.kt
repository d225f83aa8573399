/*
 * Draws one icon built from badgeCount and tinted from a Color state; PercentageContent calls it
 * inside AnimatedVisibility, and nothing is drawn when badgeCount is null.
 */
package app.ui.amount

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.icon.Icon
import app.icon.TintedIcon

// Badge icon shown next to the percentage, tinted with the current color.
internal class AnimatedBadgeContent(
    private val badgeCount: Int?,
    private val badgeIconState: State<Color>
) {
    @Composable
    operator fun invoke(visibleScope: AnimatedVisibilityScope) {
        if (badgeCount != null) {
            // Reading the state's value here recomposes the icon whenever the color changes.
            TintedIcon(icon = Icon.Drawable(badgeCount), contentDescription = null, tint = badgeIconState.value)
        }
    }
}
