package refresh

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Pull-to-refresh state of the account screen: start/stop drive isRefreshing; progress is the indicator's pull (1 = threshold). */
class RefreshState {
    var isRefreshing by mutableStateOf(false)
        private set
    var progress by mutableFloatStateOf(0f)
        private set

    fun start() {
        isRefreshing = true
    }

    fun stop() {
        isRefreshing = false
        progress = 0f
    }

    suspend fun animateToThreshold() {
        progress = 1f
    }
}
