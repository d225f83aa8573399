package analytics

import app.setup.ApiSuccessResponse
import app.setup.CampaignManager
import app.startup.AppSingletonHolder
import com.clevertap.android.sdk.CleverTapAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal class CleverTapTracker(
    private val clevertapUtils: AppSingletonHolder
) : ApiSuccessResponse<CampaignManager> {
    private var cleverTapApi: CleverTapAPI? = null

    override fun flowEvent(
        flow: Wl.b0_2<CampaignManager>,
        scope: CoroutineScope,
        dispatcher: bm.b_2
    ) {
        // Runs before the first value is pulled, so the API is set before any event reaches
        // onEach.
        val started: Flow<CampaignManager> = flow.onStart {
            cleverTapApi =
                clevertapUtils.lazyContext.value as CleverTapAPI
        }
        val filtered: CleverTapEventFlow = CleverTapEventFlow(started, this)
        val mapped: CleverTapEventMapFlow = CleverTapEventMapFlow(filtered, this)
        // flowOn moves onEach and every stage above it onto dispatcher; launchIn starts collecting
        // in scope at once.
        mapped.onEach {
            cleverTapApi?.n(it.eventName, it.eventProps)
        }.flowOn(dispatcher).launchIn(scope)
    }
}
