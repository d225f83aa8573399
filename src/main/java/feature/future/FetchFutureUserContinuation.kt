/*
 * Loads the future user from userRepo and records the outcome in filterState's fUserProgress and
 * fuser.
 */
package feature.future

import app.core.ResultOutcome
import kotlinx.coroutines.flow.update
import account.data.UserData
import ui2.Marker

suspend fun FutureMasterViewModel.fetchFutureUser() {
    val r = userRepo.getUser()
    when (r) {
        is ResultOutcome.ErrorOutcome<*> -> {
            // Errors leave any previously stored fuser unchanged.
            filterState.update {
                it.copy(
                    fUserProgress = Marker.Error
                )
            }

        }

        is ResultOutcome.SuccessOutcome<*> -> {
            // The socket connects only for a non-null user; a null user still sets Success, with
            // fuser null.
            if (r.data != null) {
                socket.connect()
            }
            filterState.update {
                it.copy(
                    fuser = r.data as UserData?,
                    fUserProgress = Marker.Success
                )
            }
        }
    }
}
