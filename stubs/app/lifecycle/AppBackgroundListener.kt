// Plain stand-in for MoEngage's internal app-background callback (not served here); only what the merged dispatcher cases call.
package app.lifecycle

import android.content.Context

interface AppBackgroundListener {
    fun onAppBackground(context: Context)
}
