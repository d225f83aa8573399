package app.di.factories

import api2.MainApiClient
import app.core.AppConfig
import app.datastore.ZSettings
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import logging.Logger3
import session.SessionStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds a MainApiClient from four values resolved in the scope. The parameters argument is never
 * read.
 */
class ItemSourceDefinition : Lambda<MainApiClient>(2), Function2<Scope, ParametersHolder, MainApiClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainApiClient {
        val settings = scope.get<ZSettings>(Reflection.getOrCreateKotlinClass(ZSettings::class.java), null, null)
        val config = scope.get<AppConfig>(Reflection.getOrCreateKotlinClass(AppConfig::class.java), null, null)
        val sessionStore = scope.get<SessionStore>(Reflection.getOrCreateKotlinClass(SessionStore::class.java), null, null)
        val logger = scope.get<Logger3>(Reflection.getOrCreateKotlinClass(Logger3::class.java), null, null) as Logger3
        // Each cast throws ClassCastException if a resolved value has another type, so no client
        // is built.
        return MainApiClient(
            settings as ZSettings,
            config as AppConfig,
            sessionStore as SessionStore,
            logger
        )
    }
}
