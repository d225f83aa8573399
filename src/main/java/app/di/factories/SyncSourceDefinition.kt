package app.di.factories

import api2.FuturesApiClient
import app.core.AppConfig
import app.datastore.ZSettings
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import logging.Logger3
import session.SessionStore

/**
 * Builds a FuturesApiClient from the same four scope lookups as MainApiClient. The parameters
 * argument is never read.
 */
class SyncSourceDefinition : Lambda<FuturesApiClient>(2), Function2<An.b_2, xn.a_2, FuturesApiClient> {
    override fun invoke(scope: An.b_2, parameters: xn.a_2): FuturesApiClient {
        val settings = scope.a(null, Reflection.getOrCreateKotlinClass(ZSettings::class.java), null)
        val config = scope.a(null, Reflection.getOrCreateKotlinClass(AppConfig::class.java), null)
        val sessionStore = scope.a(null, Reflection.getOrCreateKotlinClass(SessionStore::class.java), null)
        val logger = scope.a(null, Reflection.getOrCreateKotlinClass(Logger3::class.java), null) as Logger3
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
