package futures

import api2.WebSocketClient
import app.callbacks.VisibilityData
import app.di.factories.Visibility
import app.ui.callbacks.SocketManager
import future.network.FUserSocket
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin bindings of the futures area: the public and private socket clients, the user socket and
 * the socket manager, all singletons.
 */
object FutureModule {
    val module = module {
        single<WebSocketClient>(named(Visibility.Public)) { VisibilityData("Public", get()) }
        single<WebSocketClient>(named(Visibility.Private)) { VisibilityData("Private", get()) }
        single { FUserSocket(get(), get()) }
        single { SocketManager(get(), get()) }
    }
}
