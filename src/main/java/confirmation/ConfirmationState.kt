package confirmation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

/**
 * Visibility of a confirmation bottom sheet. [isVisible] is what the screen asks for, and
 * [onVisibilityChanged], run in [scope], moves [sheetState] to match it.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ConfirmationState(val sheetState: SheetState, val scope: CoroutineScope) {
    val isVisible = mutableStateOf(false)

    suspend fun onVisibilityChanged() {
        if (isVisible.value) sheetState.show() else sheetState.hide()
    }
}
