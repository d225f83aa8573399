package app.filter3

import components.IconButtonSized
import icons.IconSource

/** Filter icon button shown inside the toolbar's animated visibility block. */
class AnimatedNavIcon(val onClick: () -> Unit) : Function3<T.v_2, q0.l_2, Int, Unit> {
	override operator fun invoke(visibilityScope: T.v_2, composer: q0.l_2, changed: Int) {
		// The scope and changed flags are ignored; the button always uses onClick.
		IconButtonSized(IconSource.Resource(2131231460), 0.0f, onClick, null, false, null, composer, 0, 58)
	}
}
