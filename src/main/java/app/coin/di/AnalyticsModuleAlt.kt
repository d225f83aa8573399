package app.coin.di

import api2.MainApiClient
import app.coin.CoinApi
import app.coin.mapper.CoinMapper
import app.coin.repository.CoinRepoImpl
import app.setup.ModuleSetup
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The coin module: the mapper, CoinApi and the repository bound as CoinRepository (ModuleSetup case 2). */
object AnalyticsModuleAlt {
    @JvmField
    val module: Module = org.koin.dsl.module(false) { ModuleSetup(2).invoke(this) }

    class CoinMapperFactory : Function2<Scope, ParametersHolder, CoinMapper> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = CoinMapper()
    }

    class CoinApiFactory : Function2<Scope, ParametersHolder, CoinApi> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = CoinApi(p1.get<MainApiClient>())
    }

    class CoinRepoFactory : Function2<Scope, ParametersHolder, CoinRepoImpl> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = CoinRepoImpl(p1.get(), p1.get(), p1.get(), p1.get())
    }
}
