/*
 * Holds the arguments for a ZBottomSheetWithHeader call and makes that call when it is invoked
 * with a Composer, in the same way as the no-bar variant. title, subtitle, enabled, onClick and
 * the two extra ints are forwarded unchanged. A null modifier, scope, shape or colors is filled in
 * at invoke time, and the scope is remembered inside the body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.banner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

class SheetTitledInvoker(
    val sheetState: SheetState,
    val title: String,
    val modifier: Modifier?,
    val subtitle: String?,
    val scope: CoroutineScope?,
    val onDismiss: (() -> Unit)?,
    val changed2: Int,
    val changed3: Int,
    val enabled: Boolean,
    val onClick: (() -> Unit)?,
    val shape: ExpansionMode?,
    val colors: PaddingValues?,
    val content: @Composable ColumnScope.() -> Unit,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The colors default PaddingValues(16.dp, 20.dp, 16.dp, 20.dp) is ordered start, top, end,
     * bottom, giving 16dp at the sides and 20dp at the top and bottom.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only the captured changed flags get the lowest bit set; changed2 and changed3 are
        // ordinary arguments, and an absent one takes the sheet's default.
        val body: @Composable () -> Unit = {
            ZBottomSheetWithHeader(
                sheetState, title, modifier ?: Modifier, subtitle, scope ?: rememberCoroutineScope(), onDismiss, changed2, changed3,
                enabled, onClick, shape ?: ExpansionMode.Forced, colors ?: PaddingValues(16.dp, 20.dp, 16.dp, 20.dp), content
            )
        }
        // The cast calls the body with the composer, and only the stored changed field reaches
        // updateChangedFlags.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, updateChangedFlags(this.changed or 1))
    }
}
