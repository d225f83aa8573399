// Stand-in for the marketing SDK's network layer (not served): requests are built as the SDK
// builds them, and the executor sends nothing, since the marketing service is absent: every
// request answers a failure.
package network

import android.net.Uri
import org.json.JSONObject
import sdk.SdkInstance

sealed class NetworkResult

class NetworkSuccess(val body: String) : NetworkResult()

class NetworkFailure(val code: Int, val body: String) : NetworkResult()

enum class HttpMethod { GET, POST, PUT, DELETE }

class NetworkRequest(
    val uri: Uri,
    val method: HttpMethod,
    val body: JSONObject?,
    val shouldCloseConnectionAfterRequest: Boolean,
)

class RequestBuilder(val uri: Uri, val method: HttpMethod) {
    var requestBody: JSONObject? = null
    var shouldCloseConnectionAfterRequest = false

    fun build(): NetworkRequest = NetworkRequest(uri, method, requestBody, shouldCloseConnectionAfterRequest)
}

class RequestExecutor(val request: NetworkRequest, val sdkInstance: SdkInstance) {
    fun execute(): NetworkResult {
        sdkInstance.logger.log { "Core_RequestExecutor execute() : ${request.method} ${request.uri} not sent, no marketing service" }
        return NetworkFailure(-1, "")
    }
}
