/*
 * Holds the arguments for a ZBottomSheetNoBar call and makes that call when it is invoked with a
 * Composer. Nullable fields stand for arguments that were left out. On invoke, a null modifier
 * becomes Modifier, a null scope becomes a coroutine scope remembered inside the body, and a null
 * shape becomes ExpansionMode.Forced. onDismiss is passed through unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.banner

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

class SheetContentInvoker(
    val sheetState: SheetState,
    val modifier: Modifier?,
    val scope: CoroutineScope?,
    val onDismiss: (() -> Unit)?,
    val shape: ExpansionMode?,
    val content: @Composable ColumnScope.() -> Unit,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            ZBottomSheetNoBar(
                sheetState, modifier ?: Modifier, scope ?: rememberCoroutineScope(), onDismiss, shape ?: ExpansionMode.Forced, content
            )
        }
        // The cast calls the composable body directly with the given composer. The flags come from
        // the stored changed field with its lowest bit set, passed through updateChangedFlags.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, updateChangedFlags(this.changed or 1))
    }
}
