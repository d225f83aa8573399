/*
 * Seeds the view model's filter state from stored settings and the user provider, then starts
 * three collectors in viewModelScope that keep it in step with the auth token, login status and
 * KYC state. The one-off reads run first, so the state holds a currency and login flag before any
 * flow emits. Each collector writes through MutableStateFlow.update with copy, which applies the
 * change atomically, so writes from different flows do not drop each other's fields. The
 * collectors keep running after invoke returns and stop when viewModelScope is cancelled.
 */
package feature.future

import androidx.lifecycle.viewModelScope
import app.datastore.PreferenceKey.AuthTokenKey
import app.datastore.PreferenceKey.CurrencyKey
import kyc.info.KycState
import ui2.Marker
import ui2.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class ListenDataCoroutine(private val viewModel: FutureMasterViewModel) {
    suspend fun invoke() {
        // A missing currency is stored as an empty string rather than null.
        val currency = viewModel.settings.flowSettings.getString(CurrencyKey.key) ?: ""
        viewModel.filterState.update {
            it.copy(
                isLoggedIn = viewModel.zUserProvider.isLoaded(),
                currency = currency,
            )
        }

        // flowOn moves only the upstream token reads onto the IO dispatcher; the state update runs
        // in viewModelScope's own context.
        viewModel.settings.flowSettings
            .observeString(AuthTokenKey.key)
            .flowOn(Dispatchers.IO)
            .onEach { token ->
                viewModel.filterState.update { it.copy(authToken = token) }
            }.launchIn(viewModel.viewModelScope)

        viewModel.zUserProvider.getStatusFlow()
            .onEach { isLoggedIn ->
                viewModel.filterState.update { it.copy(isLoggedIn = isLoggedIn) }
                // A login starts setup; a logout resets both progress values to their idle states.
                if (isLoggedIn) {
                    viewModel.launchSetup()
                } else {
                    viewModel.filterState.update {
                        it.copy(
                            fUserProgress = Marker.Idle,
                            createFUserProgress = Result.Idle,
                        )
                    }
                }
            }.launchIn(viewModel.viewModelScope)

        viewModel.zUserProvider.getInfoFlow()
            .onEach { kycState ->
                when (kycState) {
                    is KycState.Error -> {
                        // An error ends loading but keeps the previous KYC and user info.
                        viewModel.filterState.update {
                            it.copy(
                                isError = true,
                                isLoading = false,
                            )
                        }
                    }

                    // A new load clears any earlier error flag.
                    KycState.Loading -> {
                        viewModel.filterState.update {
                            it.copy(
                                isError = false,
                                isLoading = true,
                            )
                        }
                    }

                    // NoUser also clears isLoggedIn, so this flow can mark the user as logged out
                    // without the status flow; isError is left as it was.
                    KycState.NoUser -> {
                        viewModel.filterState.update {
                            it.copy(
                                isLoggedIn = false,
                                isLoading = false,
                            )
                        }
                    }

                    is KycState.Success -> {
                        // Success stores the KYC and basic info and leaves isError unchanged.
                        viewModel.filterState.update {
                            it.copy(
                                kycInfo = kycState.kycInfo,
                                userInfo = kycState.basicInfo,
                                isLoading = false,
                            )
                        }
                    }
                }
            }.launchIn(viewModel.viewModelScope)
    }
}
