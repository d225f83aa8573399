/*
 * Drives the referral screen by merging several sources into one MutableStateFlow of
 * TemporaryReferralUiState. At construction it starts collectors for session status and KYC info,
 * and launches a first referral-details load on IO. A successful load then resolves the share
 * image and text. Connectivity callbacks from the base class trigger a reload when the device
 * comes back online. Share and copy actions publish analytics, and sharing also sets a flag that
 * the screen clears through closeShareIntent.
 */
package profile.referral

import androidx.lifecycle.viewModelScope
import com.ralrevik.common.ConnectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kyc.info.KycRepository
import kyc.info.KycState
import app.media2.FetchOrDownloadImageUseCase
import app.network.NetworkMonitor
import app.referral2.ReferralRepository
import app.setup.AnalyticsPublisher
import app.setup.SetupBlock
import ui2.Marker

class TemporaryReferralViewModel(
    private val userProvider: KycRepository,
    private val referralRepo: ReferralRepository,
    private val fetchOrDownloadImageUseCase: FetchOrDownloadImageUseCase,
    private val analytics: AnalyticsPublisher,
    networkMonitor: NetworkMonitor
) : ConnectionViewModel(networkMonitor) {

    val uiState = MutableStateFlow(TemporaryReferralUiState())

    init {
        initConnectionListener()

        // Each session-status emission also calls fetchKycStatus again, so isGlobalUser is
        // refreshed in the same update as isActiveSession; the collector runs on IO and stops when
        // viewModelScope is cleared.
        userProvider.getStatusFlow().onEach { isSessionActive ->
            uiState.update { currentState ->
                currentState.copy(
                    isActiveSession = isSessionActive,
                    isGlobalUser = userProvider.fetchKycStatus()
                )
            }
        }.flowOn(Dispatchers.IO).launchIn(viewModelScope)

        userProvider.getInfoFlow()
            .onEach { state ->
                if (state is KycState.Success) {
                    // Only Success states are applied, so loading or error emissions leave the
                    // previous user and KYC info in place.
                    uiState.update { currentState ->
                        currentState.copy(
                            userInfo = state.basicInfo,
                            kycInfo = state.kycInfo
                        )
                    }
                }
            }.flowOn(Dispatchers.IO).launchIn(viewModelScope)

        viewModelScope.launch(Dispatchers.IO) {
            fetchReferralDetails()
        }

    }

    private suspend fun fetchReferralDetails() {
        // Progress is set to Loading before the request, and the outcome then replaces it with
        // Success or Error.
        uiState.update { it.copy(progressState = Marker.Loading) }
        val resp = referralRepo.getReferralDetails(true)
        if (resp.isSuccess) {
            uiState.update {
                it.copy(
                    progressState = Marker.Success,
                    referralDetails = resp.value.getOrThrow()
                )
            }
            // The share payload is read from referralDetails, so it can only be built after the
            // details are stored in the state.
            updateReferShareInfo()
        } else {
            uiState.update { it.copy(progressState = Marker.Error, errorMessage = it.errorMessage) }
        }
    }

    private suspend fun updateReferShareInfo() {
        // Once a share pair exists it is kept, so reloads after reconnecting do not fetch the
        // image again.
        if (uiState.value.referShareInfo != null) return
        uiState.value.referralDetails?.userReferral?.let { details ->
            val referCodeImageUri =
                fetchOrDownloadImageUseCase.fetchOrDownload(details.referralImage)
            val referCodeText = details.referralText
            // If no image URI comes back, referShareInfo stays null, and a later successful load
            // tries again.
            referCodeImageUri?.let { uri -> uiState.update { it.copy(referShareInfo = Pair(uri, referCodeText)) } }
        }
    }

    fun openShareIntent() {
        analytics.publish("Referral code initiated") { SetupBlock(22).invoke(this) }
        // The screen reacts to this flag by opening the share sheet; it stays true until
        // closeShareIntent is called.
        uiState.update { it.copy(canOpenShareIntent = true) }
    }

    /** The screen has put the code on the clipboard; only the analytics event is sent. */
    fun onCopyCode() {
        analytics.publish("Referral code initiated") { SetupBlock(8).invoke(this) }
    }

    /**
     * Resetting the flag keeps the same state from reopening the share sheet.
     */
    fun closeShareIntent() {
        uiState.update { it.copy(canOpenShareIntent = false) }
    }

    override fun onConnectivityChange(isOnline: Boolean) {
        // Refetch the referral details when connectivity comes back.
        if (!uiState.value.isOnline && isOnline) {
            viewModelScope.launch(Dispatchers.IO) {
                fetchReferralDetails()
            }
        }
        // The flag is stored only after the check, because the check compares against the previous
        // value: false then true triggers one reload, while true then true triggers none.
        uiState.update {
            it.copy(isOnline = isOnline)
        }
    }
}
