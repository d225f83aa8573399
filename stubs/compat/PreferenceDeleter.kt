// Plain stand-in for MoEngage's internal preference-file deleter (not served here); only what the merged dispatcher cases call.
package compat

import android.content.Context

object PreferenceDeleter {
    fun delete(context: Context, name: String): Boolean = context.deleteSharedPreferences(name)
}
