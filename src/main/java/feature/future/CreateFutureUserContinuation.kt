/*
 * Maps each Outcome of a future-user creation call onto createFUserProgress in filterState,
 * changing state through MutableStateFlow.update so each change is applied atomically.
 */
package feature.future

import account.data.UserData
import app.core.Outcome
import kotlinx.coroutines.flow.update
import ui2.Result

suspend fun FutureMasterViewModel.createFutureUser(response: Outcome<String, UserData>) {
    when (response) {
        is Outcome.Failure -> {
            filterState.update {
                it.copy(
                    createFUserProgress = Result.Error(response.message)
                )
            }
        }

        Outcome.Loading -> {
            filterState.update {
                it.copy(
                    createFUserProgress = Result.Loading
                )
            }
        }

        is Outcome.Success -> {
            // Only success stores the returned UserData as fuser; failure keeps the previous fuser
            // and exposes just the error message.
            filterState.update {
                it.copy(
                    fuser = response.data,
                    createFUserProgress = Result.Success(true)
                )
            }
        }
    }
}
