package profile.security

import app.ui.animation.ScaffoldState
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState

internal class SecurityScreenState(
    val context: Context,
    val confirmTransactionSheet: SheetState,
    val verifyPinSheet: SheetState,
    val otpSheet: SheetState,
    val successSheet: SheetState,
    val scaffoldState: ScaffoldState,
    val scope: CoroutineScope
) {
    /**
     * Backed by Compose state, so readers of isLoading recompose when the value changes.
     */
    private val loadingState = mutableStateOf(false)

    val isLoading: Boolean
        get() = loadingState.value

    // e() shows a sheet, b() hides it
    fun showConfirmationSheet() {
        // Each call starts its own coroutine and returns before the sheet moves. Back-to-back show
        // and hide calls run concurrently, with no ordering between them.
        scope.launch {
            confirmTransactionSheet.show()
        }
    }

    fun hideConfirmation() {
        scope.launch {
            confirmTransactionSheet.hide()
        }
    }

    fun toggleOtpSheet(show: Boolean) {
        scope.launch {
            if (show) otpSheet.show() else otpSheet.hide()
        }
    }

    fun togglePinSheet(show: Boolean) {
        scope.launch {
            if (show) verifyPinSheet.show() else verifyPinSheet.hide()
        }
    }

    fun toggleSuccessSheet(show: Boolean) {
        scope.launch {
            if (show) successSheet.show() else successSheet.hide()
        }
    }
}
