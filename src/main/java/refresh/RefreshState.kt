package refresh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Pull-to-refresh state of the account screen: start/stop drive isRefreshing; progress is the indicator's pull (1 = threshold). start also runs onRefresh. */
class RefreshState(private val onRefresh: () -> Unit = {}) {
    var isRefreshing by mutableStateOf(false)
        private set
    var progress by mutableFloatStateOf(0f)
        private set

    fun start() {
        isRefreshing = true
        onRefresh()
    }

    fun stop() {
        isRefreshing = false
        progress = 0f
    }

    suspend fun animateToThreshold() {
        progress = 1f
    }
}

/** A RefreshState kept for the life of the caller's composition. */
@Composable
fun rememberRefreshState(onRefresh: () -> Unit = {}): RefreshState = remember { RefreshState(onRefresh) }
