package app.di.factories

import api2.FuturesApiClient
import app.core.AppConfig
import app.datastore.ZSettings
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import logging.Logger3
import session.SessionStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds a FuturesApiClient from the same four scope lookups as MainApiClient. The parameters
 * argument is never read.
 */
class SyncSourceDefinition : Lambda<FuturesApiClient>(2), Function2<Scope, ParametersHolder, FuturesApiClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FuturesApiClient {
        val settings = scope.get<ZSettings>(Reflection.getOrCreateKotlinClass(ZSettings::class.java), null, null)
        val config = scope.get<AppConfig>(Reflection.getOrCreateKotlinClass(AppConfig::class.java), null, null)
        val sessionStore = scope.get<SessionStore>(Reflection.getOrCreateKotlinClass(SessionStore::class.java), null, null)
        val logger = scope.get<Logger3>(Reflection.getOrCreateKotlinClass(Logger3::class.java), null, null) as Logger3
        // A resolved value of the wrong type fails its cast with ClassCastException before
        // construction.
        return FuturesApiClient(
            settings as ZSettings,
            config as AppConfig,
            sessionStore as SessionStore,
            logger
        )
    }
}
