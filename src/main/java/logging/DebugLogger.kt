package logging

import android.util.Log

/** Debug-only trace messages, written under the app tag. */
object DebugLogger {
    fun log(message: String) {
        Log.d("Ralrevik", message)
    }
}
