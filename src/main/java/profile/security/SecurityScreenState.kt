package profile.security

import Di.u_2
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.modal.t1_2

internal class SecurityScreenState(
    val context: Context,
    val confirmTransactionSheet: t1_2,
    val verifyPinSheet: t1_2,
    val otpSheet: t1_2,
    val successSheet: t1_2,
    val scaffoldState: u_2,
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
            confirmTransactionSheet.e()
        }
    }

    fun hideConfirmation() {
        scope.launch {
            confirmTransactionSheet.b()
        }
    }

    fun toggleOtpSheet(show: Boolean) {
        scope.launch {
            if (show) otpSheet.e() else otpSheet.b()
        }
    }

    fun togglePinSheet(show: Boolean) {
        scope.launch {
            if (show) verifyPinSheet.e() else verifyPinSheet.b()
        }
    }

    fun toggleSuccessSheet(show: Boolean) {
        scope.launch {
            if (show) successSheet.e() else successSheet.b()
        }
    }
}
