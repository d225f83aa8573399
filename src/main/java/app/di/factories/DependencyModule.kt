/*
 * Supplies Koin dependency wiring: a module whose definitions come from LambdaDispatcher(4), plus
 * three factory lambdas. Each factory resolves its dependencies from the Koin Scope it is handed
 * and builds one price handler. None of them reads the ParametersHolder.
 */
package app.di.factories

import app.callbacks.CoinPriceHandlerImpl
import app.callbacks.QtListingPriceHandlerImpl
import app.callbacks.QtPairPriceHandler
import app.datastore.ZSettings
import kotlin.jvm.internal.Lambda
import logging.Logger3
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import app.alrilia.QtSocketService
import org.koin.core.scope.Scope
import app.setup.LambdaDispatcher
import app.socket.flow.StateHandler
import app.jalterel.QtTrendingState

object DependencyModule {
    /**
     * The false argument is Koin's createdAtStart flag, so definitions are not built eagerly at
     * startup. The registered definitions come from LambdaDispatcher, applied to the module
     * receiver.
     */
    val module: Module = org.koin.dsl.module(false) { LambdaDispatcher(4).invoke(this) }

    /**
     * Despite its name, this builds a CoinPriceHandlerImpl. Lambda arity 2 matches the (Scope,
     * ParametersHolder) shape Koin uses for definitions.
     */
    class ConfigRepositoryFactory : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {

        override fun invoke(scope2: Scope, definitionParameters: ParametersHolder): Any {
            // Both lookups pass no qualifier and no parameters, so each needs a plain unqualified
            // definition of that type in scope.
            return CoinPriceHandlerImpl(scope2.get<StateHandler<QtTrendingState>>(StateHandler::class, null, null), scope2.get<ZSettings>(ZSettings::class, null, null))
        }
    }

    /**
     * Produces QtListingPriceHandlerImpl from the scope's QtSocketService and kermit Logger.
     */
    class SettingsRepositoryFactory : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {

        override fun invoke(scope2: Scope, definitionParameters: ParametersHolder): Any {
            return QtListingPriceHandlerImpl(scope2.get<QtSocketService>(QtSocketService::class, null, null), scope2.get<co.touchlab.kermit.Logger>(co.touchlab.kermit.Logger::class, null, null))
        }
    }

    /**
     * Builds QtPairPriceHandler, which takes Logger3 where the listing handler takes the kermit
     * Logger.
     */
    class SettingsUseCaseFactory : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {

        override fun invoke(scope2: Scope, definitionParameters: ParametersHolder): Any {
            return QtPairPriceHandler(scope2.get<QtSocketService>(QtSocketService::class, null, null), scope2.get<Logger3>(Logger3::class, null, null))
        }
    }
}
