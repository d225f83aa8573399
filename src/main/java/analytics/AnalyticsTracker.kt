package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs named Firebase Analytics events; the block fills in the event's parameters. */
class AnalyticsTracker(context: Context) {
    private val analytics = FirebaseAnalytics.getInstance(context)

    fun logEvent(name: String, params: (Bundle) -> Unit) {
        analytics.logEvent(name, Bundle().also(params))
    }
}
