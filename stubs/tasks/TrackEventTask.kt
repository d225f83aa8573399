// Stand-in for the MoEngage core SDK's event task (not served): the marketing service is absent,
// so the event is written to the log.
package tasks

import android.content.Context
import android.util.Log
import model.ParsedAttributes
import sdk.SdkInstance

class TrackEventTask(
    private val sdkInstance: SdkInstance,
    private val context: Context,
    private val eventName: String,
    private val properties: ParsedAttributes,
    private val flags: Int,
) : Runnable {
    override fun run() {
        Log.d("MoEngage", "${sdkInstance.instanceMeta.appId} trackEvent: $eventName ${properties.attributes}")
    }
}
