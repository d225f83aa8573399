/*
 * Builds the app's dependency graph and remote configuration. start creates Koin from the
 * production environment plus appModule and attaches the Context, then runs the startup
 * initializer, then configures Firebase Remote Config. appModule only declares view model
 * factories, and Koin fills each get() by type when a view model is requested.
 */
package app.bootstrap

import android.content.Context
import app.account.viewmodel.NewAccountViewModel
import app.account.viewmodel.PriceViewModel
import app.core.Environment2 as Environment
import app.di.initKoin
import app.main.ComposeHelperViewModel
import app.startup.AppInitializer
import app.main.MainActivityViewModel
import app.portfolio.ui.PortfolioViewModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import cyravio.CyraVioViewModel
import cyravio.DefaultCyraVioViewModel
import declaration.DeclarationViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import profile.home.AccountViewModel
import jalterel.JalteRelViewModel
import wallet.ui.WalletViewModel

object AppStarter {
    /**
     * Each get() is resolved only when that view model is created, so a missing definition fails
     * then, not at module load.
     */
    val appModule = module {
        viewModel { JalteRelViewModel(get()) }
        viewModel { WalletViewModel(get()) }
        // Declared with the interface type so requests for CyraVioViewModel receive the default
        // implementation.
        viewModel<CyraVioViewModel> { DefaultCyraVioViewModel(get()) }
        viewModel { MainActivityViewModel(get(), get(), get(), get(), get()) }
        viewModel { AccountViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { DeclarationViewModel(get(), get(), get(), get()) }
        viewModel { ComposeHelperViewModel(get(), get(), get(), get(), get()) }
        viewModel { NewAccountViewModel(get(), get(), get()) }
        viewModel { PortfolioViewModel(get(), get(), get(), get(), get()) }
        viewModel { PriceViewModel(get(), get()) }
        viewModel { DefaultCyraVioViewModel(get()) }
        viewModel { beldenor.BeldeNorViewModel(get(), get()) }
    }

    fun start(context: Context) {
        initKoin(Environment.PRODUCTION, appModule).androidContext(context)
        // The marketing SDK is set up as the app starts, before Splash and PinLock, which its in-app
        // configuration excludes; the Koin single needs the Context given just above.
        AppInitializer.getInstance()

        val config = Firebase.remoteConfig

        config.apply {
            // XML resource holding the remote config defaults
            setDefaultsAsync(2132148234)
            val settings = remoteConfigSettings {
                // Fetched values stay fresh for 180 seconds, so a fetch within three minutes
                // reuses the cache.
                minimumFetchIntervalInSeconds = 180
            }
            setConfigSettingsAsync(settings)
            // Runs asynchronously; until it succeeds, reads return the defaults or previously
            // activated values.
            fetchAndActivate()
                    .addOnSuccessListener {
                    }
        }
    }
}
