/*
 * Supplies the concrete API client: it passes the settings, the non-production flag and the
 * website URL from AppConfig, the HTTP engine and the logger up to ApiClient.
 */
package api2

import app.core.AppConfig
import app.datastore.ZSettings
import co.touchlab.kermit.Logger
import io.ktor.client.engine.HttpClientEngine

data class MainApiClient(
    val settings: ZSettings,
    val buildKonfig: AppConfig,
    val engine: HttpClientEngine,
    val log: Logger
) : ApiClient(settings, buildKonfig.isNonProduction, buildKonfig.websiteUrl, engine, log)
