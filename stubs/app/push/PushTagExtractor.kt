// Plain stand-in for MoEngage's internal notification-tag reader (not served here); only what the merged dispatcher cases call.
package app.push

import android.os.Bundle

object PushTagExtractor {
    /** Notifications are tagged with their campaign id here. */
    fun getTag(payload: Bundle): String = payload.getString("gcm_campaign_id") ?: ""
}
