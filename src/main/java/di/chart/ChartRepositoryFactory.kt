package di.chart

import api2.MainApiClient
import datastore.AppSettings
import app.logging.StopCallback
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import referral2.ReferralApi
import org.koin.core.scope.Scope as Scope2
import kotlin.jvm.internal.Reflection

class ChartRepositoryFactory : Function2<Scope2, DefinitionParameters, ReferralApi> {
    override fun invoke(p1: Scope2, p2: DefinitionParameters): ReferralApi {
        // Both casts fail if the scope gives back no instance of the expected type.
        val apiClient = StopCallback.invokeWithClass(p1, "\$this\$single", p2, "it", MainApiClient::class.java, null, null) as MainApiClient
        val settings = p1.get(null, Reflection.getOrCreateKotlinClass(AppSettings::class.java), null) as AppSettings
        // Every call builds a new ReferralApi from the resolved client and settings.
        return ReferralApi(apiClient, settings)
    }
}
