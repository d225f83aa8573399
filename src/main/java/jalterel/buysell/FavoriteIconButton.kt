/*
 * Favorite slot body, called with a Boolean: true draws an icon button with the favorite on or off
 * icon, and false draws a round shimmer placeholder. The click handler is remembered and is
 * rebuilt only when tradeState, screenState or the callback changes.
 */
package jalterel.buysell

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import Z.g_2
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.banner.ToolbarComposables
import app.core.orFalse
import app.icon.ColorPalette
import app.icon.Icon
import ui.shimmer.ShimmerState
import ui.shimmer.shimmerModifier
import kotlin.jvm.functions.Function3

internal class FavoriteIconButton(
	private val screenState: QtBuySellScreenState,
	private val tradeState: QtBuySellUiState,
	private val favoriteContent: ShimmerState,
	private val onFavoriteClick: () -> Unit
) : Function3<Boolean, Composer, Int, Unit> {
	override fun invoke(inner: Boolean, composer: Composer, intValue: Int) {
		var intValue = intValue
		// If the caller left the argument's change bits unset, they are filled in here: 4 when the
		// Boolean differs from the last composition, 2 when it is the same.
		if (intValue and 6 == 0) {
			intValue = intValue or (if (composer.changed(inner)) 4 else 2)
		}
		// Skips only for an unchanged argument while skipping, e.g. 18 and 19 = 18 skips, while 20
		// (argument changed) gives 16 and runs.
		if (intValue and 19 == 18 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			if (inner) {
				composer.startReplaceableGroup(-2067094103)
				val icon = if (orFalse(tradeState.isFavorite)) Icon.Drawable(ColorPalette.iconFavoriteOn) else Icon.Drawable(
					ColorPalette.iconFavoriteOff
				)
				composer.startReplaceableGroup(-2067082080)
				val changed = composer.changed(tradeState) or composer.changedInstance(screenState) or
					composer.changed(onFavoriteClick)
				var onClick = composer.rememberedValue()
				if (changed || onClick == Composer.Empty) {
					onClick = ActionLambda(tradeState, screenState, onFavoriteClick, 2)
					composer.updateRememberedValue(onClick)
				}
				composer.endReplaceableGroup()
				ToolbarComposables.showIconButton(
					icon,
					0f,
					onClick as () -> Unit,
					null,
					orFalse(tradeState.isFavorite),
					null,
					composer,
					0,
					42
				)
				composer.endReplaceableGroup()
			} else {
				composer.startReplaceableGroup(-2067054390)
				// Shimmer is applied before padding and size, so it covers the whole 28dp circle:
				// 20dp of content plus 4dp on each side.
				g_2.a(
					((shimmerModifier(
								Modifier.clip(CircleShape),
								CircleShape,
								favoriteContent
							)).padding(4.dp)).size(20.dp),
					composer,
					0
				)
				composer.endReplaceableGroup()
			}
		}
	}
}
