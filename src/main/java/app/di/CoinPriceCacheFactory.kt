package app.di

import app.di.params.DefinitionParameters
import scope.Scope2
import trading.mapper.CoinPriceCache

class CoinPriceCacheFactory : Function2<Scope2, DefinitionParameters, CoinPriceCache> {

    /**
     * Needs no dependencies: scope and params are ignored and every call returns a new cache.
     */
    override fun invoke(scope: Scope2, params: DefinitionParameters): CoinPriceCache {
        return CoinPriceCache()
    }

}
