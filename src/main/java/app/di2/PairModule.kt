/*
 * Registers Koin singletons for both reader configs, a socket client built from them plus a logger
 * and app config, and a trending-state handler; Logger and AppConfig are resolved from whatever
 * modules are loaded alongside this one.
 */
package app.di2

import app.core.AppConfig
import co.touchlab.kermit.Logger
import org.koin.dsl.module
import reader.LocalReaderConfig
import reader.ReaderConfig
import app.socket.flow.SocketClientImpl
import app.socket.flow.StateHandler
import app.socket.flow.QtTrendingStateHandler
import app.jalterel.QtTrendingState

val PairModule = module {
    single<LocalReaderConfig> {
        LocalReaderConfig()
    }
    single<ReaderConfig> {
        ReaderConfig()
    }
    single<SocketClientImpl> {
        val logger = get<Logger>()
        val config = get<AppConfig>()
        val secure = get<LocalReaderConfig>()
        val multi = get<ReaderConfig>()

        // The constructor takes ReaderConfig before LocalReaderConfig, the reverse of the order
        // they are fetched above.
        SocketClientImpl(logger, config, multi, secure)
    }
    // The trending prices as states, over the same client (CoinPriceHandlerImpl asks for it).
    single<StateHandler<QtTrendingState>> { QtTrendingStateHandler(get()) }
}
