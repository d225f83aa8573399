/*
 * Koin definition that builds a MainApiClient. invoke takes a ZSettings, an AppConfig, an
 * HttpClientEngine and a Logger from the calling scope and passes them to the constructor in that
 * order. It never reads the ParametersHolder, so parameters given at injection time have no
 * effect.
 */
package app.di.factories

import api2.MainApiClient
import app.core.AppConfig
import app.datastore.ZSettings
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import co.touchlab.kermit.Logger
import io.ktor.client.engine.HttpClientEngine
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ItemSourceDefinition : Lambda<MainApiClient>(2), Function2<Scope, ParametersHolder, MainApiClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainApiClient {
        // Each lookup uses no qualifier and no parameters, so it resolves the scope's default
        // binding for that type.
        val settings = scope.get<ZSettings>(Reflection.getOrCreateKotlinClass(ZSettings::class.java), null, null)
        val config = scope.get<AppConfig>(Reflection.getOrCreateKotlinClass(AppConfig::class.java), null, null)
        val engine = scope.get<HttpClientEngine>(Reflection.getOrCreateKotlinClass(HttpClientEngine::class.java), null, null)
        val logger = scope.get<Logger>(Reflection.getOrCreateKotlinClass(Logger::class.java), null, null)
        return MainApiClient(
            settings as ZSettings,
            config as AppConfig,
            engine,
            logger
        )
    }
}
