/*
 * Runs the refresh indicator for five seconds, then stops it, suspending the caller meanwhile.
 */
package profile.home

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class StartFakeRefreshingAction(val state: AccountScreenState) {
    suspend operator fun invoke() {
        state.refreshState.start()
        delay(5.seconds)
        state.refreshState.stop()
    }
}
