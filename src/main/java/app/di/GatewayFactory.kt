/*
 * Koin factory that builds a WalletApi from the scope's MainApiClient and AppConfig; call
 * parameters are not used.
 */
package app.di

import api2.MainApiClient
import app.core.AppConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import wallet.WalletApi

class GatewayFactory : Function2<Scope, ParametersHolder, WalletApi> {

    override fun invoke(scope: Scope, params: ParametersHolder): WalletApi {
        val apiClient = scope.get<MainApiClient>()

        // AppConfig is looked up by class with no qualifier.
        return WalletApi(apiClient, scope.get<AppConfig>(AppConfig::class, null, null))
    }

}
