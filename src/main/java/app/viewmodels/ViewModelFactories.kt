/*
 * Registers eight view model definitions in one Koin module, so screens can obtain them and Koin
 * builds each with its constructor arguments looked up by type. The module has to be loaded into
 * Koin before any of these view models is requested.
 */
package app.viewmodels

import app.position.PositionViewModel
import app.trade.ui.OpenOrdersViewModel
import buysell2.BuySellViewModel
import com.ralrevik.feature.future.listing.FPairVM
import feature.future.FutureMasterViewModel
import feature.future.wallet.FWalletViewModel
import future.listing.flow.FutureListingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import transactions.TransactionHistoryViewModel

object ViewModelFactories {

    // Koin module that provides the futures view models; every dependency is resolved from the scope.
    val dynamicModule: Module = module {
        // Each get() fills one constructor parameter by its type, so the number of get() calls
        // must match the constructor's parameters.
        viewModel { FutureListingViewModel(get()) }
        viewModel { FPairVM(get(), get(), get()) }
        // If any of these seven types has no definition in the loaded modules, Koin fails when
        // this view model is first created rather than at startup.
        viewModel { FutureMasterViewModel(get(), get(), get(), get(), get(), get(), get()) }
        viewModel { FWalletViewModel(get(), get(), get(), get(), get(), get()) }
        viewModel { PositionViewModel(get(), get(), get()) }
        viewModel { BuySellViewModel(get(), get(), get()) }
        viewModel { OpenOrdersViewModel(get(), get()) }
        viewModel { TransactionHistoryViewModel(get(), get(), get()) }
    }

}
