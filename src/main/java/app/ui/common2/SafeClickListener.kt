/*
 * Ignores clicks that arrive within 1000 ms of the last accepted click, measured with
 * elapsedRealtime, and forwards the rest to the dispatcher.
 */
package app.ui.common2

import android.os.SystemClock
import android.view.View
import trade.ui.CallbackDispatcher

class SafeClickListener(
    val onSafeCLick: CallbackDispatcher
) : View.OnClickListener {

    val intervalMillis = 1000
    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) {
            return
        }
        // Only accepted clicks reset the timer, so taps every 600 ms starting at 0 are accepted at
        // 0, 1200 and 2400 ms.
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
