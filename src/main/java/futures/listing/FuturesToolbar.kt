@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package futures.listing

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.banner.ToolbarComposables
import app.icon.Icon
import app.icon.ColorPalette
import app.ui.amount.StringResources
import q0.Composer

fun FuturesToolbar(
    changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier?,
    onWalletClick: () -> Unit,
    onMenuPress: () -> Unit,
    onCoachMarksClick: () -> Unit,
    showCoachMarks: Boolean,
    showWallet: Boolean
) {
    val restartComposer = composer.startRestartGroup(1660859514)
    // Collect which parameters changed since the last composition
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (restartComposer.changed(showCoachMarks)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changed(showWallet)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onWalletClick)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onMenuPress)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onCoachMarksClick)) 16384 else 8192)
    }
    val modifierDefaulted = defaults and 0x20
    var currentModifier = modifier
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (restartComposer.changed(modifier)) 131072 else 65536)
    }
    // 74898 is 0x12492: bits 1, 4, 7, 10, 13 and 16 set and bit 0 clear.
    if ((dirty and 0x12493) == 74898 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // On a skip currentModifier keeps the passed value; the restart passes the same defaults,
        // so it is replaced there instead.
        if (modifierDefaulted != 0) {
            currentModifier = Modifier
        }
        val s = StringResources.a(R.string.premium_futures, restartComposer)
        val a = Icon.Drawable(ColorPalette.menuIcon)
        // onMenuPress bits 10-12 move to 13-15, and modifier bits 16-18 move to 4-6; a defaulted
        // modifier's 0x30000 becomes 0x30.
        ToolbarComposables.showToolbar(
            s,
            currentModifier,
            y0.b_2.b(restartComposer, 1910629922, ToolbarActions(onCoachMarksClick, onWalletClick, showCoachMarks, showWallet)),
            0.0f,
            onMenuPress,
            null,
            a,
            restartComposer,
            dirty shl 3 and 0xe000 or (dirty shr 12 and 0x70 or 0x180) or 0,
            40
        )
    }
    // Recompose this toolbar with the same arguments when its scope is invalidated
    restartComposer.endRestartGroup()?.d = { nextComposer: Composer, _: Int ->
        FuturesToolbar(
            updateChangedFlags(changed or 1),
            defaults,
            nextComposer,
            currentModifier,
            onWalletClick,
            onMenuPress,
            onCoachMarksClick,
            showCoachMarks,
            showWallet
        )
    }
}
