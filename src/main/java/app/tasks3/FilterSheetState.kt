package app.tasks3

import app.report2.AnrReport
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONException

/**
 * The ANR upload's reply (kind 1): when the server took the reports ("success" true) their files
 * are deleted; otherwise they stay for the next try.
 */
class FilterSheetState(val reports: List<AnrReport>, val kind: Int) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                reports.forEach { it.clear() }
            }
        } catch (e: JSONException) {
            // An answer without "success" keeps the files.
        }
    }
}
