package app.di.factories

import app.core.AppConfig
import app.socket.flow.SocketClientImpl
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import logging.Logger3
import reader.LocalReaderConfig
import reader.ReaderConfig

/**
 * Builds SocketClientImpl from the logger, the app config and both reader configs resolved in the
 * scope. The parameters argument is never read.
 */
class ReaderDefinition : Lambda<SocketClientImpl>(2), Function2<An.b_2, xn.a_2, SocketClientImpl> {
    override fun invoke(scope: An.b_2, parameters: xn.a_2): SocketClientImpl {
        val logger = scope.a(null, Reflection.getOrCreateKotlinClass(Logger3::class.java), null)
        val config = scope.a(null, Reflection.getOrCreateKotlinClass(AppConfig::class.java), null)
        val readerConfig = scope.a(null, Reflection.getOrCreateKotlinClass(ReaderConfig::class.java), null)
        // LocalReaderConfig is cast as soon as it is resolved, so a wrong type fails before the
        // other three casts.
        val localReaderConfig =
            scope.a(null, Reflection.getOrCreateKotlinClass(LocalReaderConfig::class.java), null) as LocalReaderConfig
        return SocketClientImpl(
            logger as Logger3,
            config as AppConfig,
            readerConfig as ReaderConfig,
            localReaderConfig
        )
    }
}
