/*
 * Koin factory that builds a new CoinPriceRepository with no dependencies on every call; the scope
 * and parameters go unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import trading.mapper.CoinPriceRepository

class CoinPriceRepositoryFactory : Function2<Scope, ParametersHolder, CoinPriceRepository> {

    override fun invoke(scope: Scope, params: ParametersHolder): CoinPriceRepository {
        return CoinPriceRepository()
    }

}
