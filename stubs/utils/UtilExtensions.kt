// Stand-in for the MoEngage core SDK's utility extensions (not served): only what the tree calls.
package utils

import android.os.Bundle
import org.json.JSONObject

/** The URL without surrounding blanks and with inner spaces encoded, ready for Uri.parse. */
fun String.sanitizeUrl(): String = trim().replace(" ", "%20")

/** Every top-level key of the object as a string extra. */
fun JSONObject.toBundle(): Bundle {
    val bundle = Bundle()
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        bundle.putString(key, optString(key))
    }
    return bundle
}

/** The application context, so cached components never hold an Activity. */
fun getAppContext(context: android.content.Context): android.content.Context = context.applicationContext ?: context
