/*
 * Screen state for KYC details, starting as Loading with no data, config or error.
 */
package feature.kyc.detail

import app.country.CountryFeatureData
import kyc.KycData
import ui2.Marker

data class KycDetailUiState(
    val progress: Marker = Marker.Loading,
    val errorMessage: String = "",
    val data: KycData? = null,
    val config: CountryFeatureData? = null,
)
