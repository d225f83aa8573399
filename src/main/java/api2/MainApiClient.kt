package api2

import app.core.AppConfig
import app.datastore.ZSettings
import app.logging.Logger3
import app.network.SessionStore

/**
 * Only the non-production flag and website URL from the config reach ApiClient.
 */
data class MainApiClient(
    val settings: ZSettings,
    val buildKonfig: AppConfig,
    val engine: SessionStore,
    val log: Logger3
) : ApiClient(settings, buildKonfig.isNonProduction, buildKonfig.websiteUrl, engine, log)
