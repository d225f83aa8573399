package responses

import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

/** Builds the response used when a request gave none: the default server-unreachable error. */
object ErrorResponseFactory {
    fun <T> create(): NewApiServerResponse<T> = NewApiServerResponse<T>().apply { initWithDefaultError() }
}
