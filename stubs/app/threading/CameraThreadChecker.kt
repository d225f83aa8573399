// Plain stand-in for CameraX's internal main-thread check (not served here); only what the merged dispatcher cases call.
package app.threading

import android.os.Looper

object CameraThreadChecker {
    @JvmStatic
    fun checkMainThread() {
        check(Looper.getMainLooper() == Looper.myLooper()) { "Not in application's main thread" }
    }
}
