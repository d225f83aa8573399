package app.filter3

import androidx.compose.runtime.Composer
import components.IconButtonSized
import app.icon.Icon

/** Filter icon button shown inside the toolbar's animated visibility block. */
class AnimatedNavIcon(val onClick: () -> Unit) : Function3<T.v_2, Composer, Int, Unit> {
	override operator fun invoke(visibilityScope: T.v_2, composer: Composer, changed: Int) {
		// The scope and changed flags are ignored; the button always uses onClick.
		IconButtonSized(Icon.Drawable(2131231460), 0.0f, onClick, null, false, null, composer, 0, 58)
	}
}
