/*
 * Waits 100 ms, queues the request on the service, then records it as lastRequest.
 */
package app.alrilia

import kotlinx.coroutines.delay

class SendRequest(
    private val service: QtSocketService,
    private val request: QtRequest
) {
    suspend fun send() {
        delay(100)
        service.enqueueRequest(request)
        // Set after enqueueing, so lastRequest still holds the previous request while
        // enqueueRequest runs.
        service.lastRequest = request
    }
}
