/*
 * Koin module for the BeldeNor API and repository, with two factory lambdas that form a chain.
 * ItemSourceFactory wraps the scope's MainApiClient, the type ItemSourceDefinition builds, in a
 * BeldeNorApi. ItemViewModelFactory then combines a BeldeNorApi with a Logger3 into a
 * BeldeNorRepoImpl.
 */
package app.di.modules2

import api2.MainApiClient
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import logging.Logger3
import app.setup.ModuleSetup
import renvovio.BeldeNorApi
import dravotix.BeldeNorRepoImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.module.Module

object CacheModule {
    /**
     * ModuleSetup(5) applies the declarations to the module being built. The false argument is
     * Koin's createdAtStart flag.
     */
    @JvmField
    val module: Module = org.koin.dsl.module(false) { ModuleSetup(5).invoke(this) }

    /**
     * Resolves MainApiClient with no qualifier, so it takes the default binding, and ignores its
     * parameters.
     */
    class ItemSourceFactory : Lambda<BeldeNorApi>(2), Function2<Scope, ParametersHolder, BeldeNorApi> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): BeldeNorApi {
            val apiClient =
                scope.get<MainApiClient>(Reflection.getOrCreateKotlinClass(MainApiClient::class.java), null, null) as MainApiClient
            return BeldeNorApi(apiClient)
        }
    }

    /**
     * Needs a BeldeNorApi in the same scope, which is the type ItemSourceFactory above produces,
     * plus a Logger3.
     */
    class ItemViewModelFactory : Lambda<BeldeNorRepoImpl>(2), Function2<Scope, ParametersHolder, BeldeNorRepoImpl> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): BeldeNorRepoImpl {
            val api = scope.get<BeldeNorApi>(Reflection.getOrCreateKotlinClass(BeldeNorApi::class.java), null, null)
            val logger = scope.get<Logger3>(Reflection.getOrCreateKotlinClass(Logger3::class.java), null, null) as Logger3
            return BeldeNorRepoImpl(api as BeldeNorApi, logger)
        }
    }
}
