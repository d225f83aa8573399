package app.auth2

import android.content.Context
import android.widget.Toast
import ralrevik.application.data.remote.apimanager.ApiResponse
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

/**
 * Checks a server reply: true when it carries the success code; otherwise the server's message is shown.
 * Legacy replies ({returncode, err}) succeed on ApiResultCode.Success, new ones ({statusCode}) on ResponseCode.Success.
 */
object ResponseValidator {

    @JvmStatic
    fun validateApiResponse(context: Context?, response: ApiResponse?): Boolean {
        if (response == null) return false
        if (response.returncode == ApiResultCode.Success.value) return true
        showError(context, response.err)
        return false
    }

    @JvmStatic
    fun isValid(context: Context?, response: ApiResponse?): Boolean = validateApiResponse(context, response)

    @JvmStatic
    fun validateCoinResponse(context: Context?, response: ApiResponse?): Boolean = validateApiResponse(context, response)

    @JvmStatic
    fun validateResponse(context: Context?, response: NewApiServerResponse<*>?): Boolean {
        if (response == null) return false
        if (response.statusCode == ResponseCode.Success.value) return true
        showError(context, response.statusDescription)
        return false
    }

    private fun showError(context: Context?, message: String?) {
        if (context != null && !message.isNullOrEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
