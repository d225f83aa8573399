/*
 * Keeps the profile screen's state in uiState, which both this view model and updateEmailSuspend
 * write to. On creation it reads the saved currency name and code, looks up and saves the name
 * when none is stored, and loads the KYC flag. updateEmail streams the e-mail request's outcomes
 * into verifyEmailState.
 */
package profile2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coin.repository.CoinRepository
import app.datastore.PreferenceKey.CurrencyFullNameKey
import app.datastore.PreferenceKey.CurrencyKey
import app.datastore.ZSettings
import feature.kyc.UserRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kyc.info.KycRepository

class ProfileViewModel(
    private val settings: ZSettings,
    val coinRepo: CoinRepository,
    val userRepo: UserRepo,
    private val userProvider: KycRepository,
) : ViewModel() {

    /**
     * Public and mutable so that updateEmailSuspend can set verifyEmailState from outside the
     * class.
     */
    val uiState: MutableStateFlow<ProfileUiState> = MutableStateFlow(
        ProfileUiState(
        )
    )

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val fullName = settings.flowSettings.getString(CurrencyFullNameKey.key).orEmpty()
            val currencyCode = settings.flowSettings.getString(CurrencyKey.key).orEmpty()
            // With no saved name, the lookup runs in its own coroutine on the view model's default
            // dispatcher, so the update below does not wait for it.
            if (fullName.isBlank()) viewModelScope.launch {
                // An empty name is shown when the lookup or saving it fails
                val currencyName: String = try {
                    // A missing coin gives an empty name, and that empty name is still saved.
                    val name = coinRepo.getCoinData(currencyCode)?.fullName.orEmpty()
                    settings.setData(CurrencyFullNameKey, name)
                    name
                } catch (e: Exception) {
                    ""
                }
                // For example, name Euro and code EUR give "Euro (EUR)", and a failed lookup gives
                // " (EUR)".
                uiState.update { it.copy(currencyName = "$currencyName ($currencyCode)") }
            }

            uiState.update {
                it.copy(
                    currencyName = "$fullName ($currencyCode)",
                    isGlobalUser = userProvider.fetchKycStatus()
                )
            }
        }
    }

    /** Sends the new e-mail with the user's name; verifyEmailState follows the request. */
    fun updateEmail(emailId: String, name: String) {
        // Each value the request flow emits goes to updateEmailSuspend; another call starts a
        // second collector.
        viewModelScope.launch { userRepo.observeFeatureDetail(emailId, name).collect { updateEmailSuspend(this@ProfileViewModel, it) } }
    }
}
