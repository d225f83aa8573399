/*
 * Two restartable composables in Compose's lowered calling form, each taking a composer, a changed
 * bitmask and a defaults bitmask. BottomSheetDialog shows a bottom sheet whose content lambda
 * draws ConfirmDialog with the same onDismiss, so one callback serves both the sheet and the
 * button. Both follow one order: open a restart group, build dirty flags, skip or draw, then end
 * the group and register a renderer that calls the function again with the same arguments.
 */
package trade.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.banner.ActionButton
import app.banner.TabSize
import app.banner.ZBottomSheetNoBar
import app.debug.CardScope
import app.ui.section.SettingsSections

/**
 * Bottom sheet whose content is [ConfirmDialog]. [checked] is handed to the
 * sheet as its first argument and [onDismiss] to both the sheet and the
 * dialog's button.
 */
fun BottomSheetDialog(
    changed: Int,
    default: Int,
    composer: Composer,
    modifier: Modifier?,
    onDismiss: () -> Unit,
    checked: Boolean,
) {
    // Each parameter owns three flag bits: bits 1–3 for checked, 4–6 for onDismiss and 7–9 for
    // modifier. Within a slot, 2 means same, 4 means different and 6 means static, and a set
    // defaults bit forces static.
    val restartComposer = composer.startRestartGroup(870836474)
    // change flags of the parameters, used to skip when nothing changed
    var dirty = when {
        (default and 1) != 0 -> changed or 6
        (changed and 6) == 0 -> (if (restartComposer.changed(checked)) 4 else 2) or changed
        else -> changed
    }
    if ((default and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onDismiss)) 32 else 16)
    }
    val modifierDefaulted = default and 4
    var sheetModifier = modifier
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changed(modifier)) 256 else 128)
    }
    // Skips only when force bit 0 is clear and every slot reads same or static; for example
    // 2|16|0x180 = 0x192, which masked gives 0x92 = 146.
    if ((dirty and 0x93) == 146 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefaulted != 0) {
            sheetModifier = Modifier
        }
        // The flags move each slot to the sheet's argument position. Checked stays at slot 0,
        // modifier moves from bits 7–9 to 4–6, and onDismiss moves from 4–6 to slot 5 at bits
        // 16–18. 0xc00000 marks the content lambda at slot 7 as static, and 92 marks arguments 2,
        // 3, 4 and 6 as defaulted.
        ZBottomSheetNoBar(
            checked,
            sheetModifier,
            false,
            false,
            null,
            onDismiss,
            null,
            y0.b_2.b(restartComposer, -1818406588, { _: CardScope, sheetComposer: Composer, sheetChanged: Int ->
                if ((sheetChanged and 0x11) == 16 && sheetComposer.skipping) {
                    sheetComposer.skipToGroupEnd()
                } else {
                    ConfirmDialog(onDismiss, null, sheetComposer, 0, 2)
                }
            }),
            restartComposer,
            (dirty and 0xe) or 0xc00000 or ((dirty shr 3) and 0x70) or ((dirty shl 12) and 0x70000),
            92,
        )
    }
    // Non-null only when the group read state; a SheetRenderer of kind 0 then calls
    // BottomSheetDialog again with the original flags.
    restartComposer.endRestartGroup()?.updateScope(
        SheetRenderer(checked, onDismiss, sheetModifier, changed, default, 0),
    )
}

/**
 * Section holding an [ActionButton] that calls [onDismiss] when tapped.
 */
fun ConfirmDialog(
    onDismiss: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val restartComposer = composer.startRestartGroup(-1473770338)
    // change flags of the parameters, used to skip when nothing changed
    var dirty = when {
        (default and 1) != 0 -> changed or 6
        (changed and 6) == 0 -> (if (restartComposer.changedInstance(onDismiss)) 4 else 2) or changed
        else -> changed
    }
    val modifierDefaulted = default and 2
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changed(modifier)) 32 else 16)
    }
    val sectionModifier: Modifier?
    if ((dirty and 0x13) == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        // Keeping the passed modifier, possibly null, lets the restart apply the default itself.
        sectionModifier = modifier
    } else {
        sectionModifier = if (modifierDefaulted != 0) Modifier else modifier
        // 0xc06 marks the first argument and the content lambda at slot 3 as static, and the
        // modifier flags stay in slot 1. Defaults 4 leaves the third argument to its default.
        SettingsSections.LeadingIconSection(
            true,
            sectionModifier,
            false,
            y0.b_2.b(restartComposer, -2069609339, { sectionComposer: Composer, sectionChanged: Int ->
                if ((sectionChanged and 3) == 2 && sectionComposer.skipping) {
                    sectionComposer.skipToGroupEnd()
                } else {
                    val title = b1.e_2.a(2131952370, sectionComposer)
                    val message = b1.e_2.a(2131952372, sectionComposer)
                    val buttonText = b1.e_2.a(2131951892, sectionComposer)
                    val size = TabSize.Big
                    ActionButton(
                        2131231889, title, message, null, buttonText, rc.y0_2(16), onDismiss, null, 0, 0,
                        0.0f, 0.0f, 0.0f, size, null, null, false, sectionComposer, 199680, 3072, 122752,
                    )
                }
            }),
            restartComposer,
            (dirty and 0x70) or 0xc06,
            4,
        )
    }
    // DialogRenderer kind 0 maps back to ConfirmDialog.
    restartComposer.endRestartGroup()?.updateScope(
        DialogRenderer(onDismiss, sectionModifier, changed, default, 0),
    )
}
