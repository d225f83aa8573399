// Plain stand-in for MoEngage's internal context helper (not served here); only what the merged dispatcher cases call.
package utils

import android.content.Context

object ContextUtils {
    fun getApplicationContext(context: Context): Context = context.applicationContext ?: context
}
