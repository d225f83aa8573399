/*
 * Supplies the filter action as composable content that takes an animated visibility scope. Each
 * invocation runs through composeValue with the given Composer and calls showIconButton with a
 * fixed drawable and onClick.
 */
package app.filter3

import androidx.compose.runtime.Composer
import app.banner.showIconButton
import androidx.compose.animation.AnimatedVisibilityScope
import app.coin.composition.composeValue
import app.icon.Icon

/** Filter icon button shown inside the toolbar's animated visibility block. */
class AnimatedNavIcon(val onClick: () -> Unit) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
	override operator fun invoke(visibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composeValue(composer) {
		showIconButton(Icon.Drawable(2131231460), onClick = onClick)
	}
}
