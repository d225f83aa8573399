/*
 * Sends analytics events to the MoEngage SDK. subscribe runs MoEngageFlowSetup when collection
 * starts, then passes the flow through MoEngageFilteredEventFlow and MoEngageMappedEventFlow, both
 * given this tracker. Each resulting name-and-properties pair is queued as a TRACK_EVENT job on
 * the SDK's default instance.
 */
package analytics

import android.content.Context
import app.factory.InstanceManager
import app.setup.AnalyticsTracker
import app.startup.AppInitializer
import model.ParsedAttributes
import executor.ExecutableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import tracking.AnalyticsEvent
import tasks.TrackEventTask

/**
 * Tracks analytics events to MoEngage SDK.
 */
class MoEngageTracker(
    moEngageUtils: AppInitializer,
    val context: Context,
) : AnalyticsTracker<Pair<String, ParsedAttributes>> {

    /**
     * launchIn returns at once, so this method does not suspend. The returned Job is dropped, so
     * collection stops only when scope is cancelled.
     */
    override fun subscribe(
        flow: Flow<AnalyticsEvent>,
        scope: CoroutineScope,
        dispatcher: CoroutineDispatcher
    ) {

        // The wrappers nest inside out: the filtered flow's output feeds the mapped flow.
        MoEngageMappedEventFlow(MoEngageFilteredEventFlow(flow.onStart(MoEngageFlowSetup(this)), this), this)
            .onEach { event ->
                val eventName = event.first
                val properties = event.second
                // Nothing is tracked until the SDK has a default instance
                val sdkInstance = InstanceManager.defaultInstance ?: return@onEach
                // The event goes to the task handler as a job and is not tracked inline.
                sdkInstance.taskHandler.submit(
                    ExecutableJob(
                        "TRACK_EVENT",
                        false,
                        TrackEventTask(sdkInstance, context, eventName, properties, 3)
                    )
                )
            }
            .flowOn(dispatcher)
            .launchIn(scope)
    }
}
