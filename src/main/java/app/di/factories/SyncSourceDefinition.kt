/*
 * Koin definition that builds a FuturesApiClient. It uses the same four inputs, in the same order,
 * that ItemSourceDefinition uses for MainApiClient: ZSettings, AppConfig, HttpClientEngine and
 * Logger, all taken from the scope.
 */
package app.di.factories

import api2.FuturesApiClient
import app.core.AppConfig
import app.datastore.ZSettings
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import co.touchlab.kermit.Logger
import io.ktor.client.engine.HttpClientEngine
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class SyncSourceDefinition : Lambda<FuturesApiClient>(2), Function2<Scope, ParametersHolder, FuturesApiClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FuturesApiClient {
        val settings = scope.get<ZSettings>(Reflection.getOrCreateKotlinClass(ZSettings::class.java), null, null)
        val config = scope.get<AppConfig>(Reflection.getOrCreateKotlinClass(AppConfig::class.java), null, null)
        // The engine is looked up by the HttpClientEngine interface type, so the scope's binding
        // decides the concrete engine. The parameters argument is never read.
        val engine = scope.get<HttpClientEngine>(Reflection.getOrCreateKotlinClass(HttpClientEngine::class.java), null, null)
        val logger = scope.get<Logger>(Reflection.getOrCreateKotlinClass(Logger::class.java), null, null)
        return FuturesApiClient(
            settings as ZSettings,
            config as AppConfig,
            engine,
            logger
        )
    }
}
