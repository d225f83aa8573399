// Plain stand-in for the Facebook SDK's codeless-events text watcher (its view hook is private in the served 16.3.0); only what the merged dispatcher cases call.
package app.codeless

import android.widget.EditText

class EditTextWatcher {
    /** The edit texts handed to this watcher. */
    val watchedViews = ArrayList<EditText>()

    fun watchView(view: EditText) {
        watchedViews.add(view)
    }
}
