// Stand-in for the marketing SDK's test in-app event models (not served): an event's name and
// attributes as tracked during a test in-app session.
package inappdata

import org.json.JSONObject

/** Options of the running test in-app session: the campaign under test and when it began. */
typealias RequestOptions = app.options.RequestOptions

/** Attributes of a test in-app event, kept as JSON. */
class TestInAppEventParams {
    val json = JSONObject()

    fun put(key: String, value: Any?): TestInAppEventParams {
        json.put(key, value)
        return this
    }

    override fun toString(): String = json.toString()
}

/** An event to track with its attributes. */
data class TestInAppEventTrackingData(val eventName: String, val params: TestInAppEventParams)

/** Where the event happened: the activity on screen and the session's extra state. */
data class TestInAppSessionInfo(val currentActivityName: String, val walletUiState: JSONObject)

/** A tracked event as stored in the test session. */
data class TestInAppEvent(
    val name: String,
    val attributes: JSONObject,
    val sessionInfo: TestInAppSessionInfo,
    val id: String,
)
