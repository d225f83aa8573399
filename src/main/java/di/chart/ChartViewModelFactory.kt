package di.chart

import app.datastore.ZSettings
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import referral2.ReferralApi
import app.referral2.ReferralRepoImpl
import org.koin.core.scope.Scope as Scope2

class ChartViewModelFactory : Function2<Scope2, DefinitionParameters, ReferralRepoImpl> {
    override fun invoke(p1: Scope2, p2: DefinitionParameters): ReferralRepoImpl {
        // The ReferralApi comes from the scope, so it must be registered before this factory runs.
        val referralApi = p1.get<ReferralApi>()
        val settings = p1.get<ZSettings>()
        // The casts fail if the scope has no instance of the requested type.
        return ReferralRepoImpl(referralApi, settings)
    }
}
