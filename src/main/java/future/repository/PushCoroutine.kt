package future.repository

import account.data.FPositionAlertData
import kotlinx.coroutines.CoroutineScope

class PushCoroutine(private val repo: FPositionRepoImpl, private val position: FPositionAlertData) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until emit on refreshEvents returns, then the call finishes.
        repo.refreshEvents.emit(position)
    }
}
