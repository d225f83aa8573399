package di.chart

import datastore.AppSettings
import app.logging.StopCallback
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import referral2.ReferralApi
import app.referral2.ReferralRepoImpl
import org.koin.core.scope.Scope as Scope2
import kotlin.jvm.internal.Reflection

class ChartViewModelFactory : Function2<Scope2, DefinitionParameters, ReferralRepoImpl> {
    override fun invoke(p1: Scope2, p2: DefinitionParameters): ReferralRepoImpl {
        // The ReferralApi comes from the scope, so it must be registered before this factory runs.
        val referralApi = StopCallback.invokeWithClass(p1, "\$this\$single", p2, "it", ReferralApi::class.java, null, null) as ReferralApi
        val settings = p1.get(null, Reflection.getOrCreateKotlinClass(AppSettings::class.java), null) as AppSettings
        // The casts fail if the scope has no instance of the requested type.
        return ReferralRepoImpl(referralApi, settings)
    }
}
