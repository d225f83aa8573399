package app.di

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope as Scope2
import trading.mapper.CoinPriceRepository

class CoinPriceRepositoryFactory : Function2<Scope2, DefinitionParameters, CoinPriceRepository> {

    /**
     * Needs no dependencies: scope and params are ignored and every call returns a new repository.
     */
    override fun invoke(scope: Scope2, params: DefinitionParameters): CoinPriceRepository {
        return CoinPriceRepository()
    }

}
