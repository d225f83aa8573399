package uikit

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Results that lifecycle-observing DisposableEffects hand back. */
object LifecycleEffects {
    /** Removes the observer from the lifecycle when the effect leaves the composition. */
    class LifecycleObserverDisposable(
        private val lifecycle: Lifecycle,
        private val observer: LifecycleObserver,
    ) : DisposableEffectResult {
        override fun dispose() {
            lifecycle.removeObserver(observer)
        }
    }
}
