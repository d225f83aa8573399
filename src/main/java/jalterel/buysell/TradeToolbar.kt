/*
 * Toolbar actions for the buy/sell screen, drawn only when showToolbarActions is true: first an
 * icon button with a remembered DispatchAction handler, then the favorite slot, passed to C_2.b
 * under the label "fav" with a FavoriteIconButton body.
 */
package jalterel.buysell

import T.C_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.banner.ToolbarComposables
import app.icon.ColorPalette
import app.icon.Icon
import app.jalterel.nav.NavDestination
import calsaren.DispatchAction
import ui.shimmer.ShimmerState
import app.persistent.b_2
import kotlin.jvm.functions.Function3

internal class TradeToolbar(
	private val tradeState: QtBuySellUiState,
	private val onNavigate: (NavDestination) -> Unit,
	private val screenState: QtBuySellScreenState,
	private val onBack: () -> Unit,
	private val favoriteContent: ShimmerState
) : Function3<RowScope, Composer, Int, Unit> {
	override fun invoke(inner: RowScope, composer: Composer, intValue: Int) {
		// Skips when the flags show no change while skipping, e.g. 16 and 17 = 16, whereas 17
		// gives 17 and never skips.
		if (intValue and 17 == 16 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			if (tradeState.showToolbarActions) {
				val drawable2 = Icon.Drawable(ColorPalette.iconToolbarAction)
				composer.startReplaceableGroup(-362094264)
				// Rebuilt only when onNavigate or tradeState changes, or on first composition.
				val changed = composer.changed(onNavigate) or composer.changed(tradeState)
				var onClick = composer.rememberedValue()
				if (changed || onClick == Composer.Empty) {
					onClick = DispatchAction(12, onNavigate, tradeState)
					composer.updateRememberedValue(onClick)
				}
				composer.endReplaceableGroup()
				ToolbarComposables.showIconButton(
					drawable2,
					0f,
					onClick as () -> Unit,
					null,
					false,
					null,
					composer,
					0,
					58
				)
				// True only when both isFavorite and favoriteInfo are non-null; FavoriteIconButton
				// gets onBack as its click callback.
				val showFavorite: Boolean = tradeState.isFavorite != null && tradeState.favoriteInfo != null
				C_2.b(
					showFavorite,
					null,
					null,
					"fav",
					b_2.b(
						composer,
						1568731528,
						FavoriteIconButton(
							screenState,
							tradeState,
							favoriteContent,
							onBack
						)
					),
					composer,
					27648,
					6
				)
			}
		}
	}
}
