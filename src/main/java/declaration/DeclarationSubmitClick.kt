package declaration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState

internal class DeclarationSubmitClick(
    private val state: SheetState,
    private val onSubmit: () -> Unit,
    private val scope: CoroutineScope,
    private val isAutoKyc: Boolean,
) : Function0<Unit> {

    override fun invoke() {
        // The flag is the screen's offline state (DeclarationScreen's bottom-bar click, compiled): offline,
        // onSubmit is not called and DeclarationAutoSubmit shows the no-internet sheet in the given scope.
        if (isAutoKyc) {
            scope.launch {
                DeclarationAutoSubmit(state)
            }
        } else {
            onSubmit()
        }
    }
}
