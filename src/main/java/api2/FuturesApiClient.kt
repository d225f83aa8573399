/*
 * Binds ApiClient to the futures API, taking its base URL from AppConfig.futuresApiUrl and turning
 * on full traffic logging in non-production builds.
 */
package api2

import app.core.AppConfig
import app.datastore.ZSettings as AppSettings
import co.touchlab.kermit.Logger
import io.ktor.client.engine.HttpClientEngine

data class FuturesApiClient constructor(
    val settings: AppSettings,
    val buildKonfig: AppConfig,
    val engine: HttpClientEngine,
    val log: Logger
) : ApiClient(settings = settings, debugMode = buildKonfig.isNonProduction, baseUrl = buildKonfig.futuresApiUrl, engine = engine, log = log)
