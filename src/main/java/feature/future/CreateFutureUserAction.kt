package feature.future

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach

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
        val userFlow = viewModel.userRepo.createFutureUser().flowOn(Dispatchers.IO)
        val onEachAction = CreateFutureUserContinuation(viewModel)
        userFlow.onEach { onEachAction(it) }.launchIn(viewModel.viewModelScope)
        return Unit
    }
}
