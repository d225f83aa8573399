/*
 * Configures a Ktor HttpClient in two stages chosen by kind: kind 0 gets the HttpClientConfig,
 * applies client.configure, then installs Auth with a kind-1 ClientSetup on the same client; other
 * kinds get that Auth config and add bearer auth built from SwitchLambda(client, 2).
 */
package api2

import future.network.SwitchLambda
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.client.plugins.auth.providers.bearer

internal class ClientSetup(private val client: ApiClient, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val config = p1 as HttpClientConfig<*>
                client.configure(config)
                config.install(Auth, ClientSetup(client, 1))
            }
            else -> {
                val authConfig = p1 as Auth
                @Suppress("UNCHECKED_CAST")
                authConfig.bearer(SwitchLambda(client, 2) as BearerAuthConfig.() -> Unit)
            }
        }
    }
}
