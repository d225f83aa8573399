/*
 * Composes the filter screen toolbar and skips that work when no argument has changed. Change
 * flags are collected into one mask per parameter slot; the toolbar gets a back navigation icon, a
 * title, and a row of actions built by an inner lambda that receives showFilterIcon,
 * onFilterClick, amountVisible and the toggle callback. A restart lambda is registered at the end
 * so the toolbar can recompose with the same arguments.
 */
package app.filter3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.banner.VisibilityToggle2
import components.ZToolbar
import icons.AppIcons
import app.icon.Icon
import restart.FilterToolbarRestart

/** Toolbar with an animated filter action and an amount visibility toggle. */
fun FilterToolbar(
	amountVisible: Boolean,
	showFilterIcon: Boolean,
	onNavigateUp: () -> Unit,
	onFilterClick: () -> Unit,
	onAmountVisibilityToggle: (Boolean) -> Unit,
	modifier: Modifier?,
	composer: Composer,
	changed: Int,
	defaults: Int
) {
	val restartComposer = composer.startRestartGroup(-1164650937)
	var dirty: Int
	// Each parameter owns a 3-bit slot in dirty. If the matching defaults bit is set, the slot is
	// filled outright. If the caller left the slot empty, the composer is asked instead: for
	// example, when amountVisible changed and changed = 0, dirty becomes 4, and when it did not
	// change, dirty becomes 2.
	if ((defaults and 1) != 0) {
		dirty = changed or 6
	} else if ((changed and 6) == 0) {
		dirty = (if (restartComposer.changed(amountVisible)) 4 else 2) or changed
	} else {
		dirty = changed
	}
	if ((defaults and 2) != 0) {
		dirty = dirty or 0x30
	} else if ((changed and 0x30) == 0) {
		dirty = dirty or if (restartComposer.changed(showFilterIcon)) 32 else 16
	}
	if ((defaults and 4) != 0) {
		dirty = dirty or 0x180
	} else if ((changed and 0x180) == 0) {
		// Lambdas are compared with changedInstance, so passing a new callback instance marks its
		// slot as changed.
		dirty = dirty or if (restartComposer.changedInstance(onNavigateUp)) 256 else 128
	}
	if ((defaults and 8) != 0) {
		dirty = dirty or 0xc00
	} else if ((changed and 0xc00) == 0) {
		dirty = dirty or if (restartComposer.changedInstance(onFilterClick)) 2048 else 1024
	}
	if ((defaults and 0x10) != 0) {
		dirty = dirty or 0x6000
	} else if ((changed and 0x6000) == 0) {
		dirty = dirty or if (restartComposer.changedInstance(onAmountVisibilityToggle)) 16384 else 8192
	}
	// modifierDefaulted is kept separately because it is needed again later, when a defaulted
	// modifier is replaced with Modifier.
	val modifierDefaulted = defaults and 0x20
	var currentModifier: Modifier?
	if (modifierDefaulted != 0) {
		dirty = dirty or 0x30000
		currentModifier = modifier
	} else if ((0x30000 and changed) == 0) {
		currentModifier = modifier
		dirty = dirty or if (restartComposer.changed(modifier)) 131072 else 65536
	} else {
		currentModifier = modifier
	}
	// 0x12493 selects the low bit of all six slots plus bit 0. Skipping requires exactly 0x12492,
	// meaning every slot reports unchanged and bit 0 is clear. If onFilterClick changed, its slot
	// holds 2048 rather than 1024, so the toolbar recomposes.
	if ((0x12493 and dirty) == 74898 && restartComposer.skipping) {
		restartComposer.skipToGroupEnd()
	} else {
		// The default modifier is substituted only on a composing pass; a skipped pass leaves
		// currentModifier as the incoming value.
		if (modifierDefaulted != 0) {
			currentModifier = Modifier
		}
		val title = b1.e_2.a(2131953740, restartComposer)
		val backIcon = AppIcons.back
		val navigationIcon = Icon.Drawable(backIcon)
		ZToolbar(
			title,
			currentModifier,
			y0.b_2.b(restartComposer, 434831775, object : Function3<RowScope, Composer, Int, Unit> {
				override operator fun invoke(rowScope: RowScope, innerComposer: Composer, innerChanged: Int) {
					var flags = innerChanged
					// The inner lambda tracks only rowScope in its own flags and skips when bits 1
					// and 4 are set and bit 0 is clear.
					if ((flags and 6) == 0) {
						flags = flags or if (innerComposer.changed(rowScope)) 4 else 2
					}
					if ((flags and 0x13) == 18 && innerComposer.skipping) {
						innerComposer.skipToGroupEnd()
					} else {
						androidx.compose.animation.a_2.c(
							rowScope, showFilterIcon, null, null, null, null,
							y0.b_2.b(innerComposer, -139728953, AnimatedNavIcon(onFilterClick)),
							innerComposer, (flags and 0xe) or 0x180000, 30
						)
						VisibilityToggle2(amountVisible, onAmountVisibilityToggle, null, innerComposer, 0, 4)
					}
				}
			}),
			0.0f,
			onNavigateUp,
			null,
			navigationIcon,
			restartComposer,
			((dirty shl 6) and 0xe000) or (((dirty shr 12) and 0x70) or 0x180) or 0,
			40
		)
	}
	// endRestartGroup returns null when no restart is needed. Otherwise a FilterToolbarRestart is
	// stored on the scope, holding the same arguments, currentModifier, and the original changed
	// and defaults values.
	val scope = restartComposer.endRestartGroup()
	if (scope != null) {
		scope.d = FilterToolbarRestart(
			amountVisible,
			showFilterIcon,
			onNavigateUp,
			onFilterClick,
			onAmountVisibilityToggle,
			currentModifier,
			changed,
			defaults
		)
	}
}
