/*
 * Immutable snapshot of the KYC home screen: the loaded data, one-shot navigation flags, three
 * Marker progress values, and error and analytics details.
 */
package kyc.home

import kyc.KycData
import kyc.KycType
import ui2.Marker

data class KycUiState(
    val data: KycData? = null,
    val navigateToDetail: Boolean = false,
    val navigateToDeclaration: Boolean = false,
    val navigateToVerification: Boolean = false,
    val useCache: Boolean = false,
    val showHvError: Boolean = false,
    val dataProgress: Marker = Marker.Loading,
    val statusProgress: Marker = Marker.Idle,
    val consentProgress: Marker = Marker.Idle,
    val errorMessage: String = "",
    val isRestrictedAccount: Boolean = false,
    val latestLaunchHvFlow: KycType? = null,
    val analyticsParam: Map<String, String> = emptyMap()
) {
    /**
     * When the status request is loading and no data exists yet, this reports Loading even if
     * dataProgress says otherwise. For example, statusProgress Loading with data null gives
     * Loading, while the same status with data present returns dataProgress.
     */
    val effectiveDataLoading: Marker
        get() = if (statusProgress is Marker.Loading && data == null) {
            Marker.Loading
        } else dataProgress

    /**
     * The label reads KYCUiState rather than the class name, and the text includes the full data
     * value.
     */
    override fun toString(): String {
        return "KYCUiState(data=$data, navigateToDetail=$navigateToDetail, navigateToDeclaration=$navigateToDeclaration, navigateToVerification=$navigateToVerification, useCache=$useCache, showHvError=$showHvError, dataProgress=$dataProgress, statusProgress=$statusProgress, consentProgress=$consentProgress, errorMessage=$errorMessage, isRestrictedAccount=$isRestrictedAccount, latestLaunchHvFlow=$latestLaunchHvFlow, analyticsParam=$analyticsParam)"
    }
}
