package handler

import android.content.Context

/** A component told when the application moves to the background. */
interface Handler {
    fun onAppBackground2(context: Context)
}
