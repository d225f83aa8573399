/*
 * Emits the given position alert into the repository's refreshEvents, suspending until emit
 * returns.
 */
package future.repository

import account.data.PositionAlertData
import kotlinx.coroutines.CoroutineScope

class PushCoroutine(private val repo: FPositionRepoImpl, private val position: PositionAlertData) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repo.refreshEvents.emit(position)
    }
}
