/*
 * Immutable snapshot of a detail screen's data, load progress and error text.
 */
package app.kyc.docinfo

import kyc.KycDetailData
import app.network.ApiResponse

data class DocDetailState(
    val data: KycDetailData? = null,
    val progress: ApiResponse = ApiResponse.Loading,
    val errorMessage: String = ""
)
