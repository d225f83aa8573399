package profile.home

import app.configuration.ConfigurationProvider
import app.datastore.ZSettings
import app.extra.ExtraRepo
import app.setup.AnalyticsPublisher
import app.verification2.KycInfoTeller
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import feature.kyc.UserRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kyc.info.KycRepository
import wallet.repo.WalletRepository

/**
 * Merges the session, config and KYC flows into one uiState for the account screen.
 */
class AccountViewModel(
    val settings: ZSettings,
    private val userRepo: UserRepo,
    private val walletRepo: WalletRepository,
    private val extraRepo: ExtraRepo,
    private val config: ConfigurationProvider,
    internal val user: KycRepository,
    private val infoTeller: KycInfoTeller,
    private val analyticsPublisher: AnalyticsPublisher,
) : ViewModel() {

    val uiState = MutableStateFlow(HomeUiState())

    init {
        // These flags drive the isActiveSession check in refreshData.
        user.statusFlow.onEach { status ->
            uiState.update {
                it.copy(
                    isActiveSession = status.isSessionActive,
                    isAccountVerified = status.verified
                )
            }

        }.flowOn(Dispatchers.IO).launchIn(viewModelScope)

        // A failed result is ignored and the previous flags stay. A null payload sets every flag
        // to false.
        config.observeConfig().onEach { result ->
            if (result.isSuccess) {
                val data = result.getOrNull()
                uiState.update {
                    it.copy(
                        shouldForceUpdate = data?.showUpdateApp ?: false,
                        shouldChangePassword = data?.userPasswordExpired ?: false,
                        isSmsEmailPinEnabled = data?.smsPinEmailPin ?: false,
                    )
                }
            }
        }.flowOn(Dispatchers.IO).launchIn(viewModelScope)

        user.getInfoFlow().onEach {
            uiState.update { state ->
                state.copy(kycData = it)
            }
        }.flowOn(Dispatchers.IO).launchIn(viewModelScope)



        refreshData()

        viewModelScope.launch(Dispatchers.IO) {
            loadTradeData()
        }
    }


    /**
     * Does nothing without an active session. Otherwise it refreshes config, user data, trade data
     * and KYC info.
     */
    fun refreshData() {
        if (uiState.value.isActiveSession.not()) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Calls refresh only when fetchConfig returns null.
            config.fetchConfig() ?: config.refresh()
        }

        // Runs on the caller's thread, unlike the launched IO work.
        user.reset()


        // Trade data is reloaded only while no fees are held. A null feeData counts as empty.
        if (uiState.value.feeData?.fees.isNullOrEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                loadTradeData()
            }
        }

        // Also runs on the caller's thread.
        infoTeller.refresh()
    }

}
