package profile.security

import app.ui.animation.ScaffoldState
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState

internal class SecurityScreenState(
    val context: Context,
    val confirmTransactionSheet: SheetState,
    val pinSheet: SheetState,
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

    /** The lock-transaction value the user switched to; sent with the PIN and picks the sheets' texts. */
    var isEnabling by mutableStateOf(false)
        private set

    /** The switch does not change at once: its new value is kept and the confirmation sheet opens. */
    fun onTransactionToggle(enabled: Boolean) {
        isEnabling = enabled
        toggleConfirmTransactionSheet(true)
    }

    /** Closing the confirmation sheet through its confirm button opens the PIN sheet. */
    fun toggleConfirmTransactionSheet(show: Boolean) {
        if (show) showConfirmationSheet() else {
            hideConfirmation()
            togglePinSheet(true)
        }
    }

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
            if (show) pinSheet.show() else pinSheet.hide()
        }
    }

    fun toggleSuccessSheet(show: Boolean) {
        scope.launch {
            if (show) successSheet.show() else successSheet.hide()
        }
    }
}
