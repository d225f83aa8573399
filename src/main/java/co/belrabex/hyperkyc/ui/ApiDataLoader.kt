package co.belrabex.hyperkyc.ui

import Tl.L_2
import co.belrabex.hyperkyc.data.models.result.HyperKycData
import sm.I_2

/**
 * Builds the API data from the API response.
 */
class ApiDataLoader(
    private val response: I_2
) {

    /**
     * Always built from the response given at construction, whatever scope is passed.
     */
    suspend operator fun invoke(scope: L_2) =
        HyperKycData.APIData.from(response)
}
