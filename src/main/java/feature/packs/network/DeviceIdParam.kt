/*
 * Callback that appends the given device id to a URL builder's query parameters under the key "d".
 */
package feature.packs.network

import io.ktor.http.URLBuilder

internal class DeviceIdParam(private val deviceId: String) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(builder: URLBuilder, url: URLBuilder) {
        builder.parameters.append("d", deviceId)
    }
}
