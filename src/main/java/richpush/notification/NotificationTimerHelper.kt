// Plain stand-in for MoEngage's internal rich-push timer helper (not served here); only what the merged dispatcher cases call.
package richpush.notification

import android.content.Context
import android.os.Bundle
import sdk.SdkInstance

internal object NotificationTimerHelper {
    /** A progress update whose notification is gone: the timer service is absent, so it is logged. */
    fun onProgressUpdateDismissed(context: Context, payload: Bundle, sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "RichPush_5.0.1_NotificationTimerHelper : ${payload.getString("gcm_campaign_id")} dismissed" }
    }
}
