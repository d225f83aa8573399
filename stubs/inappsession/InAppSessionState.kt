// Stand-in for the marketing SDK's test in-app session state (not served): the running test
// session of an SDK instance, if any, and the events tracked in it.
package inappsession

import inappcampaign.InAppMessage
import inappdata.RequestOptions
import inappdata.TestInAppEvent
import org.json.JSONObject
import sdk.SdkInstance
import java.util.Collections

/** No test session runs until one is started: requestOptions stays null. */
class InAppSessionState {
    var requestOptions: RequestOptions? = null
    var inAppMessage: InAppMessage? = null
    val events: MutableList<TestInAppEvent> = Collections.synchronizedList(ArrayList())
    var walletUiState: JSONObject = JSONObject()
}

/** Display side of the in-app module: whether a test session is being ended. */
class InAppDisplayHandler {
    @Volatile
    var isSessionTerminationInProgress = false
}

/** One session state and one display handler per app id, created on first request. */
object InAppSessions {
    private val sessionStates = HashMap<String, InAppSessionState>()
    private val displayHandlers = HashMap<String, InAppDisplayHandler>()

    fun sessionState(sdkInstance: SdkInstance): InAppSessionState =
        synchronized(sessionStates) { sessionStates.getOrPut(sdkInstance.instanceMeta.instanceId) { InAppSessionState() } }

    fun displayHandler(sdkInstance: SdkInstance): InAppDisplayHandler =
        synchronized(displayHandlers) { displayHandlers.getOrPut(sdkInstance.instanceMeta.instanceId) { InAppDisplayHandler() } }
}
