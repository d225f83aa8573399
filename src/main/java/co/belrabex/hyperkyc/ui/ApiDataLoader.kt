package co.belrabex.hyperkyc.ui

import co.belrabex.hyperkyc.data.models.result.HyperKycData
import okhttp3.Response
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the API data from the API response.
 */
class ApiDataLoader(
    private val response: Response
) {

    /**
     * Always built from the response given at construction, whatever scope is passed.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        HyperKycData.APIData.from(response)
}
