/*
 * Declares a Koin module that registers five view model factories. Each factory builds its view
 * model with constructor arguments resolved by get() from the Koin graph. Koin's viewModel
 * definition keeps one instance for each owner's ViewModelStore.
 */
package listing.di

import app.kyc.docinfo.DocDetailViewModel
import declaration.DeclarationViewModel
import feature.kyc.detail.KycDetailViewModel
import feature.kyc.verification.VerificationViewModel
import kyc.home.KycViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ListingModule {

    val viewModelModule = module {

        /*
         * KycViewModel
         * ------------------
         */
        viewModel {
            // Each get() resolves a dependency by the parameter's declared type. If no definition
            // matches, Koin fails when the view model is first requested, not when the module
            // loads.
            KycViewModel(
                userRepo = get(),
                kycUseCase = get(),
                userProvider = get(),
                settings = get(),
                analyticsPublisher = get(),
                approveUseCase = get(),
                networkMonitor = get()
            )
        }

        /*
         * DeclarationViewModel
         * ------------------
         */
        viewModel {
            DeclarationViewModel(
                kycRepo = get(),
                configProvider = get(),
                autoApproveUseCase = get(),
                networkMonitor = get(),
            )
        }

        /*
         * KycDetailViewModel
         * ------------------
         */
        viewModel {
            KycDetailViewModel(userCase = get(), configProvider = get(), networkMonitor = get())
        }

        /*
         * VerificationViewModel
         * ------------------
         */
        viewModel {
            // Only one dependency is resolved, so this is the lightest of the five registrations.
            VerificationViewModel(verificationUserCase = get())
        }

        /*
         * DocDetailViewModel
         * ------------------
         */
        viewModel {
            DocDetailViewModel(detailUseCase = get(), networkMonitor = get())
        }
    }
}
