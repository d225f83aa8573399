package app.di

import app.core.AppConfig
import app.datastore.SettingsStore
import app.di.params.DefinitionParameters
import app.logging.StopCallback
import kyc.info.KycRepository
import scope.Scope2
import trading.mapper.CoinPriceCache
import trading.mapper.CoinPriceRepository
import trading.mapper.ModelMapper
import wallet.WalletApi
import wallet.repo.WalletRepoImpl

class FeatureFactory : Function2<Scope2, DefinitionParameters, WalletRepoImpl> {

    override fun invoke(scope: Scope2, params: DefinitionParameters): WalletRepoImpl {
        // WalletApi is resolved with the definition parameters passed in; a null or other-typed
        // result throws at the cast before anything else is looked up.
        val it = StopCallback.invokeWithClass(scope, "\$this\$single", params, "it", WalletApi::class.java, null, null) as WalletApi

        // The other six dependencies come from the scope with no qualifier or parameters, and
        // their order must match the WalletRepoImpl constructor.
        return WalletRepoImpl(it, scope.get(null, SettingsStore::class, null) as SettingsStore, scope.get(null, AppConfig::class, null) as AppConfig, scope.get(null, ModelMapper::class, null) as ModelMapper, scope.get(null, CoinPriceRepository::class, null) as CoinPriceRepository, scope.get(null, CoinPriceCache::class, null) as CoinPriceCache, scope.get(null, KycRepository::class, null) as KycRepository)
    }

}
