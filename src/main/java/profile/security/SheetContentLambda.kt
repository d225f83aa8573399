/*
 * Packs the arguments for one of three composables into a single object that runs as a (Composer,
 * Int) -> Unit. Kind 0 draws ConfirmTransactionSheet, kind 1 draws
 * SurfaceContainer.ContentSurface, and any other kind draws DateRangeSheet. Each public
 * constructor fixes the kind and maps its arguments onto shared untyped fields, which invoke casts
 * back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package profile.security

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.daterange.DateRangeItem
import app.daterange.DateRangeSheet
import app.selection.SurfaceContainer
import kotlinx.coroutines.CoroutineScope

/**
 * Fields are reused across kinds. sheetState holds the sheet state, the dismiss flag or the date
 * range item. onAction holds the confirm callback, the padding or the back-press callback. content
 * holds the scope, the content lambda or the select callback.
 */
private class SheetContentLambda private constructor(
    private val kind: Int,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val sheetState: Any?,
    private val onAction: Any?,
    private val content: Any?,
    private val changed: Int,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {

    constructor(
        sheetState: SheetState,
        enabled: Boolean,
        onConfirm: () -> Unit,
        modifier: Modifier,
        scope: CoroutineScope,
        changed: Int,
        changedFlags: Int,
    ) : this(0, modifier, enabled, sheetState, onConfirm, scope, changed, changedFlags)

    constructor(
        modifier: Modifier,
        enabled: Boolean,
        onDismissFlag: Any?,
        padding: Any?,
        content: Any?,
        changed: Int,
        changedFlags: Int,
    ) : this(1, modifier, enabled, onDismissFlag, padding, content, changed, changedFlags)

    /**
     * Kind 2 stores dateRangeItem in sheetState and onBackPress in onAction, matching the casts in
     * invoke's else branch.
     */
    constructor(
        onBackPress: () -> Unit,
        dateRangeItem: DateRangeItem,
        onSelect: (Any?) -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        changed: Int,
        changedFlags: Int,
    ) : this(2, modifier, enabled, dateRangeItem, onBackPress, onSelect, changed, changedFlags)

    @Suppress("UNCHECKED_CAST", "MagicNumber")
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            // Each branch sets the lowest bit of the stored changed mask before passing it on. It
            // passes the stored changedFlags rather than the invoke parameter of the same name.
            0 -> ConfirmTransactionSheet(
                sheetState as SheetState,
                enabled,
                onAction as () -> Unit,
                modifier,
                content as CoroutineScope,
                composer,
                updateChangedFlags(changed or 1),
                this.changedFlags,
            )
            1 -> SurfaceContainer.ContentSurface(
                modifier,
                enabled,
                sheetState,
                onAction,
                content as (Any?, Composer, Int) -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                this.changedFlags,
            )
            else -> DateRangeSheet(
                onAction as () -> Unit,
                sheetState as DateRangeItem,
                content as (Any?) -> Unit,
                modifier,
                enabled,
                composer,
                updateChangedFlags(changed or 1),
                this.changedFlags,
            )
        }
    }
}
