/*
 * Immutable snapshot of what the profile screen shows; defaults describe a screen before loading.
 */
package profile2

import kyc.KycDetailData
import ui2.Marker

data class ProfileUiState(
    val currencyName: String = "",
    val kycInfo: KycDetailData? = null,
    val isGlobalUser: Boolean = false,
    val progress: Marker = Marker.Idle,
    val verifyEmailState: Marker = Marker.Idle
)
