/*
 * Wraps the repository's user-creation flow as a no-argument callback. Each call collects
 * createUser() on the IO dispatcher and maps each ResultOutcome to an Outcome: success data or a
 * failure message. It then passes that Outcome to the view model's createFutureUser.
 */
package feature.future

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import app.core.Outcome
import app.core.ResultOutcome

class CreateFutureUserAction(
    private val receiver: FutureMasterViewModel,
) : Function0<Unit> {

    override fun invoke() {
        val viewModel = receiver
        val userFlow = viewModel.userRepo.createUser().flowOn(Dispatchers.IO)
        // Collection runs in viewModelScope, so it ends when the view model is cleared; each
        // invoke starts a separate collection.
        userFlow.onEach { viewModel.createFutureUser(when (it) { is ResultOutcome.SuccessOutcome -> Outcome.Success(it.data); is ResultOutcome.ErrorOutcome -> Outcome.Failure(it.message) }) }.launchIn(viewModel.viewModelScope)
        return Unit
    }
}
