/*
 * Turns any barcode scan failure into the fixed localized scan-failed message for onFailure,
 * without passing the exception on.
 */
package app.firebase

import android.content.Context
import com.google.android.gms.tasks.OnFailureListener

class FailureMessageListener(
    private val onFailure : (String) -> Unit,
    private val context : Context
) : OnFailureListener {
    override fun onFailure(e : Exception) {
        onFailure(context.getString(R.string.barcode_scan_failed))
    }
}
