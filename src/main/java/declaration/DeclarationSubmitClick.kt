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
        // Auto-KYC never calls onSubmit; it only launches DeclarationAutoSubmit in the given
        // scope.
        if (isAutoKyc) {
            scope.launch {
                DeclarationAutoSubmit(state)
            }
        } else {
            onSubmit()
        }
    }
}
