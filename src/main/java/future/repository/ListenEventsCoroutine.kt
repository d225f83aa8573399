package future.repository

import kotlinx.coroutines.CoroutineScope

class ListenEventsCoroutine(private val repo: FPositionRepoImpl) {
    // Registers a position listener on the repository's private stream.
    suspend operator fun invoke(scope: CoroutineScope) {
        val listener = PositionEventListener(repo)
        // Each call creates a new listener instance and adds it to the list.
        repo.privateStream.listeners.add(listener)
    }
}
