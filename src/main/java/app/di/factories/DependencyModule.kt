package app.di.factories

import app.callbacks.CoinPriceHandlerImpl
import app.callbacks.QtListingPriceHandlerImpl
import app.callbacks.QtPairPriceHandler
import app.datastore.ZSettings
import kotlin.jvm.internal.Lambda
import logging.Logger3
import modules.Module2
import app.di.params.DefinitionParameters
import app.alrilia.QtSocketService
import scope.Scope2
import app.setup.LambdaDispatcher
import app.socket.flow.StateHandler
import app.crypto.AppUtils

object DependencyModule {
    /**
     * Built once, on first access to DependencyModule, as with any Kotlin object initializer.
     */
    val module: Module2 = AppUtils.buildModule(LambdaDispatcher(4))

    /**
     * Produces CoinPriceHandlerImpl; both dependencies are looked up by class with no qualifier or
     * parameters.
     */
    class ConfigRepositoryFactory : Lambda<Any>(2), (Scope2, DefinitionParameters) -> Any {

        override fun invoke(scope2: Scope2, definitionParameters: DefinitionParameters): Any {
            return CoinPriceHandlerImpl(scope2.get(null, StateHandler::class, null) as StateHandler, scope2.get(null, ZSettings::class, null) as ZSettings)
        }
    }

    /**
     * Produces QtListingPriceHandlerImpl from the scope's QtSocketService and Logger3.
     */
    class SettingsRepositoryFactory : Lambda<Any>(2), (Scope2, DefinitionParameters) -> Any {

        override fun invoke(scope2: Scope2, definitionParameters: DefinitionParameters): Any {
            return QtListingPriceHandlerImpl(scope2.get(null, QtSocketService::class, null) as QtSocketService, scope2.get(null, Logger3::class, null) as Logger3)
        }
    }

    /**
     * Same dependencies as SettingsRepositoryFactory, but yields QtPairPriceHandler.
     */
    class SettingsUseCaseFactory : Lambda<Any>(2), (Scope2, DefinitionParameters) -> Any {

        override fun invoke(scope2: Scope2, definitionParameters: DefinitionParameters): Any {
            return QtPairPriceHandler(scope2.get(null, QtSocketService::class, null) as QtSocketService, scope2.get(null, Logger3::class, null) as Logger3)
        }
    }
}
