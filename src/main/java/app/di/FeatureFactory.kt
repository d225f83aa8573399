/*
 * Koin factory that assembles a WalletRepoImpl from seven dependencies resolved in the given
 * scope: the WalletApi plus settings, config, mapper, coin price repository, coin price cache and
 * KYC repository. Parameters passed in are ignored.
 */
package app.di

import app.core.AppConfig
import app.datastore.ZSettings
import org.koin.core.parameter.ParametersHolder
import kyc.info.KycRepository
import org.koin.core.scope.Scope
import trading.mapper.CoinPriceCache
import trading.mapper.CoinPriceRepository
import trading.mapper.ModelMapper
import wallet.WalletApi
import wallet.repo.WalletRepoImpl

internal class FeatureFactory : Function2<Scope, ParametersHolder, WalletRepoImpl> {

    override fun invoke(scope: Scope, params: ParametersHolder): WalletRepoImpl {
        val walletApi = scope.get<WalletApi>()

        // Each get resolves by class with no qualifier and no parameters, so a type without a
        // matching definition makes Koin throw when this factory runs.
        return WalletRepoImpl(walletApi, scope.get<ZSettings>(ZSettings::class, null, null), scope.get<AppConfig>(AppConfig::class, null, null), scope.get<ModelMapper>(ModelMapper::class, null, null), scope.get<CoinPriceRepository>(CoinPriceRepository::class, null, null), scope.get<CoinPriceCache>(CoinPriceCache::class, null, null), scope.get<KycRepository>(KycRepository::class, null, null))
    }

}
