/*
 * Registers a Koin module that builds three view models, resolving each constructor argument by
 * type with get() from the Koin graph. QtBuySellViewModel, QtListingViewModel and ChartViewModel
 * share several of these dependencies, such as the KYC repository and network monitor.
 */
package di.viewmodels

import app.kyc.ui2.ChartViewModel
import com.ralrevik.jalterel.listing.QtListingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import jalterel.buysell.QtBuySellViewModel

val module: Module = module {
    // The viewModel DSL ties each instance to the Android ViewModel owner that requests it. Every
    // dependency named here must also be declared in some loaded module, or resolution fails when
    // the view model is created.
    viewModel {
        QtBuySellViewModel(
            kycRepository = get(),
            configProvider = get(),
            tradingGateway = get(),
            qtRepository = get(),
            qtMasterRepository = get(),
            connectivityLifecycle = get(),
            priceProvider = get(),
            networkMonitor = get(),
            analyticsLogger = get()
        )
    }

    viewModel {
        QtListingViewModel(
            qtMasterRepository = get(),
            qtRepository = get(),
            marketArgRepository = get(),
            settings = get(),
            kycRepository = get(),
            analyticsLogger = get(),
            networkMonitor = get(),
            connectivityLifecycle = get()
        )
    }

    viewModel {
        ChartViewModel(
            marketsRepository = get(),
            kycRepository = get(),
            networkMonitor = get()
        )
    }
}
