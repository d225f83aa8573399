/*
 * Declares one Koin module that builds two view models, each resolving its repositories, settings
 * and network monitor from the container when the view model is created.
 */
package di2

import app.ui.list.CryptoHistoryViewModel
import app.extra.ExtraRepo
import kyc.info.KycRepository
import app.network.NetworkMonitor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.datastore.ZSettings
import wallet.master.WalletMasterVm
import wallet.repo.WalletRepository

/**
 * Koin module providing ViewModels via the [viewModel] factory DSL.
 */
object ViewModelModules {

    /**
     * Must be loaded with modules binding all five requested types, because each get call throws
     * when its type has no definition.
     */
    val viewModels: Module = module {

        viewModel {
            CryptoHistoryViewModel(
                walletRepo = get<WalletRepository>(),
                networkMonitor = get<NetworkMonitor>()
            )
        }

        // The KycRepository instance is supplied through the zUserProvider parameter.
        viewModel {
            WalletMasterVm(
                settings = get<ZSettings>(),
                zUserProvider = get<KycRepository>(),
                extraRepo = get<ExtraRepo>(),
                walletRepo = get<WalletRepository>(),
                networkMonitor = get<NetworkMonitor>()
            )
        }
    }
}
