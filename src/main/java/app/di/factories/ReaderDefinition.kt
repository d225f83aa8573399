/*
 * Koin definition that builds a SocketClientImpl from four lookups by type in the calling scope:
 * Logger, AppConfig, ReaderConfig and LocalReaderConfig. They are handed to the constructor in
 * that order. The ParametersHolder is ignored, so the result depends only on what the scope holds.
 */
package app.di.factories

import app.core.AppConfig
import app.socket.flow.SocketClientImpl
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import co.touchlab.kermit.Logger
import reader.LocalReaderConfig
import reader.ReaderConfig
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ReaderDefinition : Lambda<SocketClientImpl>(2), Function2<Scope, ParametersHolder, SocketClientImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SocketClientImpl {
        val logger = scope.get<Logger>(Reflection.getOrCreateKotlinClass(Logger::class.java), null, null)
        val config = scope.get<AppConfig>(Reflection.getOrCreateKotlinClass(AppConfig::class.java), null, null)
        val readerConfig = scope.get<ReaderConfig>(Reflection.getOrCreateKotlinClass(ReaderConfig::class.java), null, null)
        // ReaderConfig and LocalReaderConfig are separate lookups with no qualifier. Each needs
        // its own binding in the scope, and Koin's get throws if either is missing, so the client
        // is not built.
        val localReaderConfig =
            scope.get<LocalReaderConfig>(Reflection.getOrCreateKotlinClass(LocalReaderConfig::class.java), null, null) as LocalReaderConfig
        return SocketClientImpl(
            logger as Logger,
            config as AppConfig,
            readerConfig as ReaderConfig,
            localReaderConfig
        )
    }
}
