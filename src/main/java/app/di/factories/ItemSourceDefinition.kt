package app.di.factories

import api2.MainApiClient
import app.core.AppConfig
import app.datastore.ZSettings
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import logging.Logger3
import session.SessionStore

/**
 * Builds a MainApiClient from four values resolved in the scope. The parameters argument is never
 * read.
 */
class ItemSourceDefinition : Lambda<MainApiClient>(2), Function2<An.b_2, xn.a_2, MainApiClient> {
    override fun invoke(scope: An.b_2, parameters: xn.a_2): MainApiClient {
        val settings = scope.a(null, Reflection.getOrCreateKotlinClass(ZSettings::class.java), null)
        val config = scope.a(null, Reflection.getOrCreateKotlinClass(AppConfig::class.java), null)
        val sessionStore = scope.a(null, Reflection.getOrCreateKotlinClass(SessionStore::class.java), null)
        val logger = scope.a(null, Reflection.getOrCreateKotlinClass(Logger3::class.java), null) as Logger3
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
