package viewmodels

import app.kyc.docinfo.DocDetailViewModel
import app.setup.SwitchLambda
import declaration.DeclarationViewModel
import feature.kyc.detail.KycDetailViewModel
import feature.kyc.verification.VerificationViewModel
import kyc.home.KycViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The KYC screens' view models, each a factory (SwitchLambda case 19). */
object KycViewModelsModule {
    @JvmField
    val module: Module = org.koin.dsl.module(false) { SwitchLambda(19).invoke(this) }

    internal class KycViewModelDefinition : Function2<Scope, ParametersHolder, KycViewModel> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = KycViewModel(p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
    }

    class KycDetailViewModelDefinition : Function2<Scope, ParametersHolder, KycDetailViewModel> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = KycDetailViewModel(p1.get(), p1.get(), p1.get())
    }

    class VerificationViewModelDefinition : Function2<Scope, ParametersHolder, VerificationViewModel> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = VerificationViewModel(p1.get())
    }

    class DocDetailViewModelDefinition : Function2<Scope, ParametersHolder, DocDetailViewModel> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = DocDetailViewModel(p1.get(), p1.get())
    }

    internal class DeclarationViewModelDefinition : Function2<Scope, ParametersHolder, DeclarationViewModel> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = DeclarationViewModel(p1.get(), p1.get(), p1.get(), p1.get())
    }
}
