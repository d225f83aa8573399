// Stand-in for the HyperKyc SDK's module data (SDK core not served).
package co.belrabex.hyperkyc.data.models.result

import okhttp3.Response

/** Data the flow keeps from its modules; only an API module's answer is used here. */
class HyperKycData {
    /** Status code and body text of the response of an API module's call. */
    data class APIData(val statusCode: Int, val body: String?) {
        companion object {
            fun from(response: Response): APIData = APIData(response.code, response.body?.string())
        }
    }
}
