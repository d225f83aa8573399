/*
 * Seeds the listing's UI state with the user-loaded status and the stored currency code. It then
 * launches two collectors in the view model scope: one keeps the loading flag current, and the
 * other stores the user's basic and KYC info on each successful KYC state.
 */
package jalterel.listing

import androidx.lifecycle.viewModelScope
import app.datastore.PreferenceKey
import com.ralrevik.jalterel.listing.QtListingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kyc.info.KycState

class ListenDataCollector(private val viewModel: QtListingViewModel) {
  /**
   * Returns once both collectors are launched, and they keep running until the view model scope is
   * cancelled.
   */
  suspend fun listen() {
    // A missing preference yields an empty currency.
    val currencyCode = viewModel.settings.flowSettings.getString(PreferenceKey.CurrencyKey.key) ?: ""

    viewModel.uiState.update {
      it.copy(
        isLoadingDetails = viewModel.zUserProvider.isLoaded(),
        currency = currencyCode,
      )
    }

    viewModel.zUserProvider.getStatusFlow()
      .onEach { loaded ->
        viewModel.uiState.update { it.copy(isLoadingDetails = loaded) }
      }
      .flowOn(Dispatchers.IO).launchIn(viewModel.viewModelScope)

    // Non-success states leave any earlier user and KYC info in place.
    viewModel.zUserProvider.getInfoFlow()
      .onEach { state ->
        when (state) {
          is KycState.Success -> {
            viewModel.uiState.update {
              it.copy(
                userInfo = state.basicInfo,
                kycInfo = state.kycInfo,
              )
            }
          }
          else -> {}
        }
      }
      .flowOn(Dispatchers.IO).launchIn(viewModel.viewModelScope)
  }
}
