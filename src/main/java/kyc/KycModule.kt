package kyc

import api2.FuturesApiClient
import api2.MainApiClient
import app.callbacks2.CoinRealmDao
import app.core.AppConfig
import app.datastore.ZSettings
import app.kyc.KycAutoApproveUseCase
import app.kyc.KycContext
import app.kyc.KycStatusFetcher
import app.setup.SwitchLambda
import app.user.network.KycApi
import app.user.network.UserApi
import app.verification2.KycInfoTellerImpl
import converters.KycStatusMapper
import converters.PaymentMapper
import converters.ResponseMapper
import feature.kyc.KycRepoImpl
import feature.kyc.UserRepoImpl
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The KYC module: the three mappers, the KYC and user APIs, the repositories and use cases (SwitchLambda case 10). */
object KycModule {
    @JvmField
    val module: Module = org.koin.dsl.module(false) { SwitchLambda(10).invoke(this) }

    class ErrorMapperDefinition : Function2<Scope, ParametersHolder, KycStatusMapper> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = KycStatusMapper
    }

    class PaymentMapperDefinition : Function2<Scope, ParametersHolder, PaymentMapper> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = PaymentMapper
    }

    class ResponseMapperDefinition : Function2<Scope, ParametersHolder, ResponseMapper> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = ResponseMapper
    }

    class KycApiDefinition : Function2<Scope, ParametersHolder, KycApi> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = KycApi(p1.get<MainApiClient>(), p1.get<ZSettings>())
    }

    class UserApiDefinition : Function2<Scope, ParametersHolder, UserApi> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = UserApi(p1.get<MainApiClient>())
    }

    class KycRepoDefinition : Function2<Scope, ParametersHolder, KycRepoImpl> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = KycRepoImpl(p1.get(), p1.get(), p1.get(), p1.get())
    }

    class UserRepoDefinition : Function2<Scope, ParametersHolder, UserRepoImpl> {
        override fun invoke(p1: Scope, p2: ParametersHolder) =
            UserRepoImpl(p1.get(), p1.get(), p1.get<MainApiClient>(), p1.get<FuturesApiClient>(), p1.get(), p1.get<AppConfig>(), p1.get<CoinRealmDao>())
    }

    class AutoApproveDefinition : Function2<Scope, ParametersHolder, KycAutoApproveUseCase> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = KycAutoApproveUseCase(p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
    }

    class KycContextDefinition : Function2<Scope, ParametersHolder, KycContext> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = KycContext(p1.get(), p1.get(), p1.get(), p1.get())
    }

    class StatusFetcherDefinition : Function2<Scope, ParametersHolder, KycStatusFetcher> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = KycStatusFetcher(p1.get(), p1.get(), p1.get(), p1.get())
    }

    class InfoTellerDefinition : Function2<Scope, ParametersHolder, KycInfoTellerImpl> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = KycInfoTellerImpl(p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
    }
}
