/*
 * A Koin factory that builds a ReferralRepoImpl from the ReferralApi and ZSettings resolved in the
 * scope. The supplied parameters are not used.
 */
package di.chart

import app.datastore.ZSettings
import org.koin.core.parameter.ParametersHolder
import referral2.ReferralApi
import app.referral2.ReferralRepoImpl
import org.koin.core.scope.Scope

class ChartViewModelFactory : Function2<Scope, ParametersHolder, ReferralRepoImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ReferralRepoImpl {
        val referralApi = p1.get<ReferralApi>()
        val settings = p1.get<ZSettings>()
        return ReferralRepoImpl(referralApi, settings)
    }
}
