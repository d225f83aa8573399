/*
 * Koin factory that returns a new CoinPriceCache on each call, ignoring the scope and any
 * parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import trading.mapper.CoinPriceCache

class CoinPriceCacheFactory : Function2<Scope, ParametersHolder, CoinPriceCache> {

    override fun invoke(scope: Scope, params: ParametersHolder): CoinPriceCache {
        return CoinPriceCache()
    }

}
