package app.di.modules2

import api2.MainApiClient
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import logging.Logger3
import modules.ModuleBlock
import renvovio.BeldeNorApi
import dravotix.BeldeNorRepoImpl

object CacheModule {
    @JvmField
    val module: vn.a_2 = Bn.b_2.k(ModuleBlock(5))

    /**
     * Wraps the MainApiClient found in the scope. A value of another type throws
     * ClassCastException.
     */
    class ItemSourceFactory : Lambda<BeldeNorApi>(2), Function2<An.b_2, xn.a_2, BeldeNorApi> {
        override fun invoke(scope: An.b_2, parameters: xn.a_2): BeldeNorApi {
            val apiClient =
                scope.a(null, Reflection.getOrCreateKotlinClass(MainApiClient::class.java), null) as MainApiClient
            return BeldeNorApi(apiClient)
        }
    }

    /**
     * Needs a BeldeNorApi in the same scope, which is the type ItemSourceFactory above produces,
     * plus a Logger3.
     */
    class ItemViewModelFactory : Lambda<BeldeNorRepoImpl>(2), Function2<An.b_2, xn.a_2, BeldeNorRepoImpl> {
        override fun invoke(scope: An.b_2, parameters: xn.a_2): BeldeNorRepoImpl {
            val api = scope.a(null, Reflection.getOrCreateKotlinClass(BeldeNorApi::class.java), null)
            val logger = scope.a(null, Reflection.getOrCreateKotlinClass(Logger3::class.java), null) as Logger3
            return BeldeNorRepoImpl(api as BeldeNorApi, logger)
        }
    }
}
