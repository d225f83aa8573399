/*
 * A Koin factory that builds a ReferralApi from the MainApiClient and ZSettings resolved in the
 * scope. The supplied parameters are not used.
 */
package di.chart

import api2.MainApiClient
import app.datastore.ZSettings
import org.koin.core.parameter.ParametersHolder
import referral2.ReferralApi
import org.koin.core.scope.Scope

class ChartRepositoryFactory : Function2<Scope, ParametersHolder, ReferralApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ReferralApi {
        val apiClient = p1.get<MainApiClient>()
        val settings = p1.get<ZSettings>()
        return ReferralApi(apiClient, settings)
    }
}
