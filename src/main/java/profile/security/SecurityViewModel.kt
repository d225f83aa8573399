/*
 * Drives the security screen around the outgoing-transaction lock through one SecurityState flow
 * that gathers connectivity, the cached lock flag and the outcomes of PIN and OTP requests. The
 * init block seeds that flag and starts the observers, while toggleTransaction and verifyOtp
 * launch continuation objects in viewModelScope that write their results back into uiState.
 * verifyOtp needs uiState.data to be set, and clearSuccess resets the request fields between
 * sheets.
 */
package profile.security

import androidx.lifecycle.viewModelScope
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import app.network.NetworkMonitor
import com.ralrevik.common.ConnectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kyc.info.KycRepository
import wallet.repo.WalletRepository
import ui2.Marker

internal class SecurityViewModel(
    val userProvider: KycRepository,
    val walletRepo: WalletRepository,
    val settings: ZSettings,
    networkMonitor: NetworkMonitor
) : ConnectionViewModel(networkMonitor = networkMonitor) {
    /**
     * Every change goes through update, so coroutines writing different fields at once keep each
     * other's values.
     */
    val uiState = MutableStateFlow(SecurityState())

    override fun onConnectivityChange(isConnected: Boolean) {
        uiState.update {
            it.copy(
                isConnected = isConnected
            )
        }
    }

    init {
        // With no cached success state or basic info, the seed is skipped and the flag keeps its
        // SecurityState default.
        userProvider.getSuccessState()?.basicInfo?.let { userData ->
            uiState.update {
                it.copy(
                    isOngoingTransaction = userData.isOutgoingTransactionLocked,
                )
            }
        }
        viewModelScope.launch {
            observeUser()
        }
        initConnectionListener()
        // flowOn moves the preference reads to Dispatchers.IO, and launchIn ties collection to
        // viewModelScope, so it ends when the view model is cleared.
        settings.observeData<Int>(PreferenceKey.PinAttemptsKey)
            .flowOn(Dispatchers.IO)
            .onEach {
                observeAttempts(
                    attempts = it,
                    viewModel = this@SecurityViewModel,
                )
            }
            .launchIn(viewModelScope)

    }

    /** Sends the PIN to switch the transaction lock to isEnabling; the outcome lands in uiState. */
    fun toggleTransaction(isEnabling: Boolean, pin: String) {
        // Each call starts its own coroutine, and earlier calls still running are not cancelled.
        viewModelScope.launch { ToggleTransactionContinuation(this@SecurityViewModel, pin, isEnabling).run() }
    }

    /** A new OTP is asked for by sending the last PIN and switch value again. */
    fun resendOtp() = uiState.value.let { toggleTransaction(it.updatedStatus, it.pin) }

    fun verifyOtp(otp: String) {
        viewModelScope.launch { VerifyOtpContinuation(this@SecurityViewModel, otp)() }
    }

    /** Called when a sheet closes: the progress, flags and message of the last request are dropped. */
    fun clearSuccess() = uiState.update {
        it.copy(statusProgress = Marker.Initial, verificationProgress = Marker.Initial, isStatusChanges = false, errorMessage = null, isOtpError = false, isPinError = false)
    }

}
