package app.tasks

import app.util2.RequestUtils
import ralrevik.application.data.remote.apimanager.ApiManager
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.data.remote.apimanager.responses.RequestStatment
import java.util.concurrent.Callable

/**
 * Posts a trade-statement request. Never returns null: any failure yields the default error
 * response. kind is the call site's case number (2 is the statement request).
 */
class StatementRequestTask(private val request: RequestStatment, private val kind: Int) : Callable<Any> {
    override fun call(): Any {
        val response: NewApiServerResponse<*>? = try {
            val gson = ApiManager.createGson()
            val json = ApiManager.getInstance().apiClient.post("api/v1/Statement/RequestStatement", gson.toJson(request))
            gson.fromJson(json, NewApiServerResponse::class.java)
        } catch (e: Exception) {
            null
        }
        return response ?: RequestUtils.createDefaultErrorResponse<Any>()
    }
}
