/*
 * Builds the Intent to open for an inbox message action from the action name and a JSON payload,
 * or returns null when the activity class cannot be loaded.
 */
package inbox.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import org.json.JSONObject
import sdk.SdkInstance
import utils.sanitizeUrl
import utils.toBundle

internal class ActionHandler(val sdkInstance: SdkInstance) {
    val tag = "InboxUi_3.0.1_ActionHandler"

    internal fun buildIntent(context: Context, action: String?, payload: JSONObject): Intent? {
        // Web notifications open the sanitized gcm_webUrl with ACTION_VIEW. getString throws
        // JSONException when that key is absent, and nothing here catches it.
        if (action == "gcm_webNotification") {
            return Intent(
                Intent.ACTION_VIEW,
                Uri.parse(payload.getString("gcm_webUrl").sanitizeUrl())
            )
        }

        // This is read outside the try, so a missing gcm_activityName key throws to the caller
        // instead of being logged.
        val activityComponent = payload.getString("gcm_activityName")

        // An intent that was created before a failure is still returned.
        var intent: Intent? = null
        try {
            intent =
                Intent(context, Class.forName(activityComponent))
            intent.putExtras(payload.toBundle())
            intent.action = "${System.currentTimeMillis()}"
            intent.putExtra("source", "inbox")
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$tag getDefaultRedirectIntent() : " }
        }
        return intent
    }
}
