package futures

import api2.WebSocketClient
import app.callbacks.VisibilityData
import app.di.factories.Visibility
import app.setup.LambdaDispatcher
import app.viewmodels.ViewModelFactories
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin bindings of the futures area: the public and private socket clients, and (as
 * LambdaDispatcher case 5 registers them) the futures services, repositories and sockets, with the
 * futures view models of ViewModelFactories.
 */
object FutureModule {
    val module = module {
        single<WebSocketClient>(named(Visibility.Public)) { VisibilityData("Public", get()) }
        single<WebSocketClient>(named(Visibility.Private)) { VisibilityData("Private", get()) }
        // The futures services, repositories, mappers, socket manager and user socket, and the
        // futures view models.
        LambdaDispatcher(5).invoke(this)
        includes(ViewModelFactories.dynamicModule)
    }
}
