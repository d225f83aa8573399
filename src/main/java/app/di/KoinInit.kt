package app.di

import app.setup.analyticsModule
import kyc.KycModule
import app.callbacks2.CoinDbModule
import app.callbacks2.SwitchLambda as EnvironmentModuleLambda
import app.configuration.ConfigurationModule
import app.core.Environment2 as Environment
import app.di.factories.CryptoPackAppState
import app.di.modules.AppModule
import app.di.modules2.CacheModule
import app.di2.PairModule
import di.chart.ChartModule
import futures.FutureModule
import kyc.info.UserProviderModule
import app.coin.di.AnalyticsModuleAlt
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import viewmodels.KycViewModelsModule
import app.callbacks.SetupFunction
import di.ServicesModule

/**
 * Starts Koin with the shared modules (the list CaseLambda1 case 0 loads), the environment's own
 * module in second place and the caller's appModule last.
 */
fun initKoin(environment: Environment, appModule: Module): KoinApplication = startKoin {
    modules(
        CryptoPackAppState.module,
        module { EnvironmentModuleLambda(environment, 1).invoke(this) },
        KycModule.module,
        ServicesModule.module,
        AnalyticsModuleAlt.module,
        DiModule.module,
        analyticsModule,
        PairModule,
        KycViewModelsModule.module,
        CacheModule.module,
        ConfigurationModule.module,
        UserProviderModule,
        CoinDbModule.module,
        AppModule.module,
        module { SetupFunction(10).invoke(this) },
        ChartModule.module,
        FutureModule.module,
        appModule,
    )
}
