package feature.future

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

class CreateFutureUserAction(
    receiver: FutureMasterViewModel,
) : FunctionReferenceImpl(
    0, receiver, FutureMasterViewModel::class.java, "createFutureUser", "createFutureUser()V", 0,
), Function0<Unit> {

    /**
     * Each call starts a new collection; calls made before an earlier one finishes run alongside
     * it until viewModelScope is cancelled.
     */
    override fun invoke() {
        val viewModel = receiver as FutureMasterViewModel
        // flowOn moves only the upstream repository work onto that dispatcher; the continuation
        // below runs downstream of it.
        val userFlow = viewModel.userRepo.createFutureUser().flowOn(Tl.c0_2.c)
        val onEachAction = CreateFutureUserContinuation(viewModel, null)
        Wl.Q_2(onEachAction, userFlow).launchIn(viewModel.viewModelScope)
        return Unit
    }
}
