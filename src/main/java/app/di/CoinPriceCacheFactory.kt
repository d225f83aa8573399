package app.di

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope as Scope2
import trading.mapper.CoinPriceCache

class CoinPriceCacheFactory : Function2<Scope2, DefinitionParameters, CoinPriceCache> {

    /**
     * Needs no dependencies: scope and params are ignored and every call returns a new cache.
     */
    override fun invoke(scope: Scope2, params: DefinitionParameters): CoinPriceCache {
        return CoinPriceCache()
    }

}
