/*
 * Keeps the view model's uiState in step with stored settings and the user provider. The
 * amount-visibility setting is read once up front. Then three flows are subscribed: the auth token
 * preference, the login status and the KYC info stream. Every write goes through a compare-and-set
 * retry loop, so collectors running at once each copy the latest state and none drops another's
 * fields. isLoggedIn is written both by the status flow and by the NoUser KYC event, so whichever
 * arrives last wins.
 */
package wallet.master

import androidx.lifecycle.viewModelScope
import app.core.orTrue
import app.datastore.PreferenceKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kyc.info.KycState
import ui2.Marker

fun WalletMasterVm.listenData() = suspendOnIO {

    // Retry until no other writer changed uiState between the read and the set; only
    // amountVisibility is replaced.
    while (true) {
        val old = uiState.value
        val new = old.copy(
            amountVisibility = settings.flowSettings.getBoolean(PreferenceKey.AmountVisibilityKey.key)
                .orTrue()
        )
        if (uiState.compareAndSet(old, new)) {
            break
        }
    }

    // Launched into viewModelScope, so this collector keeps running after listenData returns and
    // ends with that scope.
    settings.flowSettings.observeString(PreferenceKey.AuthTokenKey.key).onEach {
        while (true) {
            val old = uiState.value
            val new = old.copy(authToken = it)
            if (uiState.compareAndSet(old, new)) {
                break
            }
        }
    }.flowOn(Dispatchers.IO).launchIn(viewModelScope)

    userProvider.getStatusFlow().onEach { event ->
        while (true) {
            val old = uiState.value
            val new = old.copy(
                isLoggedIn = event
            )
            if (uiState.compareAndSet(old, new)) {
                break
            }
        }
    }.flowOn(Dispatchers.IO).launchIn(viewModelScope)

    // Maps each KYC event to the error and loading flags plus a progress marker.
    userProvider.getInfoFlow().onEach { event ->
        when (event) {
            is KycState.Error -> {
                while (true) {
                    val old = uiState.value
                    val new = old.copy(isError = true, isLoading = false, progressState = Marker.Stopped)
                    if (uiState.compareAndSet(old, new)) {
                        break
                    }
                }
            }

            KycState.Loading -> {
                while (true) {
                    val old = uiState.value
                    val new = old.copy(isError = false, isLoading = true, progressState = Marker.Loading)
                    if (uiState.compareAndSet(old, new)) {
                        break
                    }
                }
            }

            // Clears isLoggedIn and stops loading, but kycInfo and userInfo keep any earlier
            // values.
            KycState.NoUser -> {
                while (true) {
                    val old = uiState.value
                    val new = old.copy(isLoggedIn = false, isLoading = false, progressState = Marker.Stopped)
                    if (uiState.compareAndSet(old, new)) {
                        break
                    }
                }
            }

            is KycState.Success -> {
                // Stores both info objects and marks progress Completed; isError is left as it
                // was, so an earlier Error stays flagged.
                while (true) {
                    val old = uiState.value
                    val new =
                        old.copy(
                            kycInfo = event.kycInfo,
                            userInfo = event.basicInfo,
                            isLoading = false,
                            progressState = Marker.Completed
                        )
                    if (uiState.compareAndSet(old, new)) {
                        break
                    }
                }
            }
        }
    }.flowOn(Dispatchers.IO).launchIn(viewModelScope)

}
