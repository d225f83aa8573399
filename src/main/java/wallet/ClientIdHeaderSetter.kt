package wallet

import io.ktor.http.HeadersBuilder

/**
 * Adds the client_id header taken from the API's configuration.
 */
class ClientIdHeaderSetter(private val api: WalletApi) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        // append adds a value instead of replacing one, so repeated calls duplicate the header.
        headers.append("client_id", api.buildKonfig.appId)
    }
}
