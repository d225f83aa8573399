/*
 * Holds the snapshot the verification sheet renders, and the view model replaces it with copy on
 * each outcome.
 */
package feature.kyc.verification

import app.kyc.KycAutoApproveUseCase
import ui2.Marker

data class VerificationUiState(
  val progressState: Marker = Marker.ProcessIdleMarker,
  val errorMessage: String = "",
  val approveData: KycAutoApproveUseCase.ApproveData? = null,
)
