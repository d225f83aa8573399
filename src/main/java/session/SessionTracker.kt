package session

import android.app.Activity
import android.os.SystemClock

/**
 * Times the host screen's foreground session: start on resume, stop on pause. Stopped spans add
 * up in activeMillis; a stop without a start adds nothing.
 */
class SessionTracker(val activity: Activity) {
    private var startedAt = 0L

    var activeMillis = 0L
        private set

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        if (startedAt != 0L) {
            activeMillis += SystemClock.elapsedRealtime() - startedAt
            startedAt = 0L
        }
    }
}
