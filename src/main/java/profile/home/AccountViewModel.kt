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
import kyc.info.KycState
import wallet.repo.WalletRepository

/**
 * Merges the session, config and KYC flows into one uiState for the account screen.
 */
class AccountViewModel(
    val settings: ZSettings,
    internal val userRepo: UserRepo,
    private val walletRepo: WalletRepository,
    val extraRepo: ExtraRepo,
    private val config: ConfigurationProvider,
    internal val user: KycRepository,
    private val infoTeller: KycInfoTeller,
    internal val analyticsPublisher: AnalyticsPublisher,
) : ViewModel() {

    val uiState = MutableStateFlow(HomeUiState())

    /** The wallet repository, for the balance loader. */
    internal val walletRepository: WalletRepository get() = walletRepo

    init {
        // These flags drive the isActiveSession check in refreshData.
        user.getStatusFlow().onEach(ListenLoginSessionLambda(this)).flowOn(Dispatchers.IO).launchIn(viewModelScope)

        // Every stored configuration, null included, replaces the one in uiState; where the country offers Brave
        // rewards, ObserveDataLambda also loads whether the account's Brave wallet is connected.
        config.observeConfig().onEach { data ->
            ObserveDataLambda(this@AccountViewModel)(data)
        }.flowOn(Dispatchers.IO).launchIn(viewModelScope)

        // Only a loaded state carries the user and KYC info; any other state keeps the last values.
        user.getInfoFlow().onEach { state ->
            if (state is KycState.Success) {
                uiState.update { it.copy(userInfo = state.basicInfo, kycInfo = state.kycInfo) }
                // The balance card's amount: LoadBalanceLambda asks the wallet for it (nothing launched it).
                viewModelScope.launch(Dispatchers.IO, block = LoadBalanceLambda(this@AccountViewModel))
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
            // Calls refresh only when getConfiguration returns null.
            config.getConfiguration() ?: config.refresh()
        }

        // Runs on the caller's thread, unlike the launched IO work.
        user.reset()


        // Trade data is reloaded only while no fees are held. A null feeData counts as empty.
        if (uiState.value.feeData?.feeList.isNullOrEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                loadTradeData()
            }
        }

        // Also runs on the caller's thread.
        infoTeller.refresh()
    }

    /** Stores the chosen theme (UpdateUiThemeAction); the theme state follows the stored value. */
    fun updateUiTheme(theme: app.theme.ThemeMode) {
        viewModelScope.launch { UpdateUiThemeAction(this@AccountViewModel, theme)() }
    }

    /** Logs out; isLoggingOut, then isLogoutSuccess or errorMessage, follow the request. */
    fun performLogout() {
        viewModelScope.launch { AccountLogoutCoroutine(this@AccountViewModel).performLogout() }
    }

    /** Drops the shown error message once the screen has displayed it. */
    fun clearError() = uiState.update { it.copy(errorMessage = null) }

    /** Fetches the trade fee once a session is active and the exchange is allowed. */
    private suspend fun loadTradeData() = LoadTradeDataLambda(this)(viewModelScope)

}
