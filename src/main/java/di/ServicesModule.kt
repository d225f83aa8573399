/*
 * Registers a connectivity-based network monitor and two image use cases as Koin singletons, each
 * built once on first lookup; the second use case is built on the first.
 */
package di

import android.content.Context
import app.datastore.ZSettings
import app.media2.DownloadImageUseCase
import app.media2.FetchOrDownloadImageUseCase
import app.network.ConnectivityNetworkMonitor
import app.network.NetworkMonitor
import org.koin.dsl.bind
import org.koin.core.module.Module
import org.koin.dsl.module

object ServicesModule {

    val module: Module = module {
        // The bind below also makes this same instance resolvable as NetworkMonitor.
        single {
            ConnectivityNetworkMonitor(get<Context>())
        } bind NetworkMonitor::class
        single {
            DownloadImageUseCase(get<Context>())
        }
        single {
            // Context and ZSettings must be defined in another loaded module, or this lookup
            // fails.
            FetchOrDownloadImageUseCase(
                downloadImageUseCase = get<DownloadImageUseCase>(),
                settings = get<ZSettings>(),
                context = get<Context>()
            )
        }
    }
}
