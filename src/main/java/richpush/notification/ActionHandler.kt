package richpush.notification

import android.content.Context
import android.os.Bundle

/**
 * A rich-push notification action to handle: the action name (for example
 * "action_progress_update" or "action_timer_on_expiry") and the notification payload it came with.
 */
internal class ActionHandler(val context: Context, val action: String?, val payload: Bundle) {
    val tag = "RichPush_5.0.1_ActionHandler"
}
