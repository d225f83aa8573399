/*
 * Connects an analytics event stream to CleverTap. When collection starts, it reads the CleverTap
 * instance from the singleton holder. Events then pass through the filter flow and the map flow,
 * and each remaining event is pushed by name and params. The pipeline runs in the given scope,
 * with upstream work on the given dispatcher.
 */
package analytics

import app.setup.AnalyticsTracker
import app.startup.AppSingletonHolder
import com.clevertap.android.sdk.CleverTapAPI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import tracking.AnalyticsEvent

internal class CleverTapTracker(
    private val clevertapUtils: AppSingletonHolder
) : AnalyticsTracker<AnalyticsEvent> {
    /**
     * Assigned only in the onStart hook of subscribe, and stays null before any collection begins.
     */
    private var cleverTapApi: CleverTapAPI? = null

    override fun subscribe(
        flow: Flow<AnalyticsEvent>,
        scope: CoroutineScope,
        dispatcher: CoroutineDispatcher
    ) {
        // onStart runs before the first upstream event, so the instance is in place before any
        // event reaches pushEvent.
        val started: Flow<AnalyticsEvent> = flow.onStart {
            cleverTapApi =
                clevertapUtils.cleverTapInstance.value as CleverTapAPI
        }
        val filtered: CleverTapEventFlow = CleverTapEventFlow(started, this)
        val mapped: CleverTapEventMapFlow = CleverTapEventMapFlow(filtered, this)
        mapped.onEach {
            // The safe call skips the push if the instance is null.
            cleverTapApi?.pushEvent(it.name, it.params)
        }.flowOn(dispatcher).launchIn(scope)
    }
}
