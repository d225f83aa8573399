/*
 * Koin factory that returns a new ModelMapper on each call, without using the scope or parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import trading.mapper.ModelMapper

class ModelMapperFactory : Function2<Scope, ParametersHolder, ModelMapper> {

    override fun invoke(scope: Scope, params: ParametersHolder): ModelMapper {
        return ModelMapper()
    }

}
