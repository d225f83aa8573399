/*
 * Turns the auto-approve use case's result stream into VerificationUiState for the sheet.
 * Collection starts in init and runs in viewModelScope, so it ends when the view model is cleared.
 */
package feature.kyc.verification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Outcome
import app.kyc.KycAutoApproveUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import ui2.Marker

class VerificationViewModel(
  verificationUserCase: KycAutoApproveUseCase
): ViewModel(){
  val uiState = MutableStateFlow(VerificationUiState())

  init {
    verificationUserCase
      .observeResults()
      .onEach { state ->
        when (state) {
          is Outcome.Failure -> {
            // errorMessage stays set until the next Loading clears it, and approveData keeps its
            // previous value.
            uiState.update { it.copy(progressState = Marker.ProcessingIdle, errorMessage = state.message) }
          }
          Outcome.Loading -> {
            uiState.update { it.copy(progressState = Marker.Processing, errorMessage = "") }
          }
          is Outcome.Success -> {
            // Success leaves errorMessage unchanged, so it is empty only if a Loading came before.
            uiState.update { it.copy(progressState = Marker.ProcessCompleteMarker, approveData = state.data) }
          }
        }
      }
      .launchIn(viewModelScope)
  }
}
