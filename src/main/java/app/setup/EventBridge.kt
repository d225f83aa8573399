/*
 * Receives analytics events from WebView script, logs them, parses their parameter string into a
 * map and hands each event to the shared analytics publisher.
 */
package app.setup

import android.webkit.JavascriptInterface
import app.image.ParamsParser
import app.util.SafeCall
import logging.DebugLogger

abstract class EventBridge {
    @JavascriptInterface
    fun pushEvent(eventName: String, platforms: Array<String>, params: String) {
        DebugLogger.log(
            """
                WebView Event Callback
                Event Name : $eventName
                Platforms : ${platforms.joinToString(", ")}
                Params : $params
            """.trimIndent()
        )
        // Parse the JSON params; an unparsable payload falls back to an empty map
        val map = SafeCall.runOrNull(ParamsParser(params, 4)) as Map<String, Any>?
        val eventParams = map ?: emptyMap()
        // ActionLambda selector 0 copies the parameters and platform flags into the payload that
        // the publisher supplies.
        AnalyticsPublisher.PublisherHolder.instance.value.publish(eventName) { ActionLambda(0, eventParams, platforms).invoke(this) }
    }
}
