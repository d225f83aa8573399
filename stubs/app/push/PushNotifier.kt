// Plain stand-in for MoEngage's internal notification renderer (not served here); only what the merged dispatcher cases call.
package app.push

import android.content.Context
import android.os.Bundle
import android.util.Log

class PushNotifier {
    /** The push renderer is absent here; the re-notify request is logged. */
    fun show(context: Context, payload: Bundle) {
        Log.d("MoEngage", "PushNotifier show() : ${payload.getString("gcm_campaign_id")}")
    }

    companion object {
        var instance: PushNotifier? = null
    }
}
