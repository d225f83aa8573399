package richpush.notification

import android.content.Context
import android.os.Bundle

/**
 * A rich-push notification action to handle: the action name (for example
 * "action_progress_update" or "action_timer_on_expiry") and the notification payload it came with.
 */
internal class ActionHandler(val context: Context, val action: String?, val payload: Bundle) {
    val tag = "RichPush_5.0.1_ActionHandler"

    /** The timer template is drawn by the rich-push renderer, which is absent here; the expiry is logged. */
    fun onTimerExpiry(context: Context, payload: Bundle, sdkInstance: sdk.SdkInstance) {
        sdkInstance.logger.log { "$tag onTimerExpiry() : ${payload.getString("gcm_campaign_id")}" }
    }

    companion object {
        /** Stored notification payloads live in the push store, which is absent here: none is found. */
        fun buildNotificationBundle(context: Context, sdkInstance: sdk.SdkInstance, campaignId: String?): Bundle? = null
    }
}
