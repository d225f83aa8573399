package app.configuration

import api2.MainApiClient
import app.datastore.ZSettings
import app.feature.mapping.ConfigApiSuccessResponseToFeatureConfigModelMapper
import app.feature.mapping.FeatureConfigApiSuccessResponseToFeatureConfigModelMapper
import app.feature.mapping.FeatureConfigMappers
import app.setup.SwitchLambda
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The country-configuration module: the two mappers, the API and the provider (SwitchLambda case 11). */
object ConfigurationModule {
    @JvmField
    val module: Module = org.koin.dsl.module(false) { SwitchLambda(11).invoke(this) }

    class ConfigMapperDefinition : Function2<Scope, ParametersHolder, ConfigApiSuccessResponseToFeatureConfigModelMapper> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = ConfigApiSuccessResponseToFeatureConfigModelMapper()
    }

    class FeatureMapperDefinition : Function2<Scope, ParametersHolder, FeatureConfigApiSuccessResponseToFeatureConfigModelMapper> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = FeatureConfigApiSuccessResponseToFeatureConfigModelMapper()
    }

    class ConfigurationApiDefinition : Function2<Scope, ParametersHolder, ConfigurationApi> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = ConfigurationApi(p1.get<MainApiClient>())
    }

    class FeatureConfigMappersDefinition : Function2<Scope, ParametersHolder, FeatureConfigMappers> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = FeatureConfigMappers(p1.get(), p1.get())
    }

    class ConfigurationProviderDefinition : Function2<Scope, ParametersHolder, ConfigurationProviderImpl> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = ConfigurationProviderImpl(p1.get(), p1.get<ZSettings>(), p1.get())
    }
}
