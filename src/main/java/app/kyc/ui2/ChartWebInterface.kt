package app.kyc.ui2

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.webkit.JavascriptInterface
import app.setup.EventBridge

/** What the chart page calls as window.Ralrevik: event pushes and a short haptic tick. */
class ChartWebInterface(private val context: Context) : EventBridge() {
    @JavascriptInterface
    fun vibrate(show: Boolean) {
        if (show) {
            val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Vibrate for 50 milliseconds
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                v.vibrate(50)
            }
        }
    }
}
