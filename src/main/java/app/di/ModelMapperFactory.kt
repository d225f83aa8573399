package app.di

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope as Scope2
import trading.mapper.ModelMapper

class ModelMapperFactory : Function2<Scope2, DefinitionParameters, ModelMapper> {

    /**
     * Needs no dependencies: scope and params are ignored and every call returns a new mapper.
     */
    override fun invoke(scope: Scope2, params: DefinitionParameters): ModelMapper {
        return ModelMapper()
    }

}
