/*
 * Builds two Ktor clients that share one engine and baseUrl: httpClient for plain calls, and
 * authClient, which also attaches a bearer token read from settings and runs an extra receive
 * interceptor. Both pass through configure, which sets up JSON content negotiation, debug-only
 * logging and 45-second timeouts, and makes non-2xx statuses fail, logging each failure. Each
 * client is created on first use and then reused. clearToken drops authClient's cached tokens so
 * that the next request loads the stored token again.
 */
package api2

import app.datastore.ZSettings as AppSettings
import app.datastore.PreferenceKey
import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.plugin
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.serialization.kotlinx.json.json
import kotlin.reflect.KClass

/**
 * Subclasses fix the settings, base URL, debug flag and engine, and this class owns the clients
 * built from them.
 */
abstract class ApiClient(
    private val settings: AppSettings,
    val debugMode: Boolean,
    internal val baseUrl: String,
    engine: HttpClientEngine,
    log: Logger
) {

    internal val devicePlatformHeader = "device_platform"

    /**
     * Every Ktor log line and every response failure goes through this KTOR-tagged logger.
     */
    private val logger = log.withTag("KTOR")

    /**
     * Lazy, so the client is only built on first access; clearToken reads this property, so
     * calling it first also builds the client.
     */
    val authClient: HttpClient by lazy {
        HttpClient(engine) {
            install(Auth) {
                bearer {
                    loadTokens {
                        // The stored token is read as a String and used for both tokens
                        val type: KClass<*> = String::class
                        // With type fixed to String::class, getString supplies the value; a
                        // missing key gives null, and both tokens become empty strings.
                        val token = when (type) {
                            Boolean::class -> settings.flowSettings.getBoolean(PreferenceKey.AuthTokenKey.key)
                            String::class -> settings.flowSettings.getString(PreferenceKey.AuthTokenKey.key)
                            Int::class -> settings.flowSettings.getInt(PreferenceKey.AuthTokenKey.key)
                            Long::class -> settings.flowSettings.getLong(PreferenceKey.AuthTokenKey.key)
                            Float::class -> settings.flowSettings.getFloat(PreferenceKey.AuthTokenKey.key)
                            Double::class -> settings.flowSettings.getDouble(PreferenceKey.AuthTokenKey.key)
                            else -> throw IllegalArgumentException("Invalid data type")
                        } as String?
                        BearerTokens(token ?: "", token ?: "")
                    }
                    // The bearer provider calls this after a 401; it rereads the same settings key
                    // rather than asking a server, so it only yields a different token if a new
                    // one was stored since the last load.
                    refreshTokens {
                        val type: KClass<*> = String::class
                        val token = when (type) {
                            Boolean::class -> settings.flowSettings.getBoolean(PreferenceKey.AuthTokenKey.key)
                            String::class -> settings.flowSettings.getString(PreferenceKey.AuthTokenKey.key)
                            Int::class -> settings.flowSettings.getInt(PreferenceKey.AuthTokenKey.key)
                            Long::class -> settings.flowSettings.getLong(PreferenceKey.AuthTokenKey.key)
                            Float::class -> settings.flowSettings.getFloat(PreferenceKey.AuthTokenKey.key)
                            Double::class -> settings.flowSettings.getDouble(PreferenceKey.AuthTokenKey.key)
                            else -> throw IllegalArgumentException("Invalid data type")
                        } as String?
                        BearerTokens(token ?: "", token ?: "")
                    }
                }
            }
            // Installs the shared plugins before defaultRequest sets the base URL, so relative
            // request paths resolve against baseUrl.
            configure(this)
            // Every response passes AttachInterceptorCoroutine: a 401 asks the packs tab's view model for a new token.
            install("unauthorized") { receivePipeline.intercept(HttpReceivePipeline.After, AttachInterceptorCoroutine()) }
            defaultRequest {
                url(baseUrl)
            }
        }
    }

    /**
     * Same engine, shared configuration and base URL, but no Auth plugin and no unauthorized
     * interceptor, so its requests carry no bearer header.
     */
    val httpClient: HttpClient by lazy {
        HttpClient(engine) {
            configure(this)
            defaultRequest {
                url(baseUrl)
            }
        }
    }

    fun configure(httpClientConfig: HttpClientConfig<*>) {
        // Any non-2xx response throws instead of returning, so callers see failures as exceptions,
        // and the validator below logs them.
        httpClientConfig.expectSuccess = true
        httpClientConfig.install(ContentNegotiation) {
            app.callbacks.SetupFunction(7).invoke(this)
        }
        httpClientConfig.install(Logging) {
            logger = object : io.ktor.client.plugins.logging.Logger {
                override fun log(message: String) {
                    this@ApiClient.logger.d {
                        message
                    }
                }
            }
            // ALL logs the headers and bodies of every request; NONE silences the plugin.
            level = if (debugMode) LogLevel.ALL else LogLevel.NONE
        }
        // Allows 45 seconds each for the whole request, for connecting, and for inactivity between
        // data packets.
        httpClientConfig.install(HttpTimeout) {
            requestTimeoutMillis = 45_000L
            connectTimeoutMillis = 45_000L
            socketTimeoutMillis = 45_000L
        }
        httpClientConfig.HttpResponseValidator {
            // Called for each exception a response raises, including those caused by
            // expectSuccess; it only logs, with an empty message when the cause has none.
            handleResponseExceptionWithRequest { cause, _ ->
                logger.e(cause) { cause.message ?: "" }
            }
        }
    }

    /** The stored auth token as both bearer tokens; a missing token gives empty ones. */
    internal suspend fun storedTokens(): BearerTokens {
        // Reads the key directly rather than through authClient, so calling this builds no client.
        val token = settings.flowSettings.getString(PreferenceKey.AuthTokenKey.key)
        return BearerTokens(token ?: "", token ?: "")
    }

    // Drops the cached bearer tokens of the authenticated client
    fun clearToken() {
        // plugin(Auth) resolves because authClient installs Auth; with no bearer provider, the
        // call does nothing. After clearing, the next request runs loadTokens again and picks up
        // whatever token is stored then.
        authClient.plugin(Auth).providers
            .filterIsInstance<BearerAuthProvider>()
            .firstOrNull()
            ?.clearToken()
    }
}
