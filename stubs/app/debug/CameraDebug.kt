// Plain stand-in for CameraX's internal video use case, camera event, config listener, debug event, image proxy holder and logger (not served here); only what the merged dispatcher cases call.
package app.debug

import android.util.Log

class VideoCaptureUseCase {
    fun interface Listener {
        fun onEvent(event: CameraEventConstants)
    }

    companion object {
        @JvmField val defaultState = Any()
    }

    @JvmField var restarts = 0

    fun restart() { restarts++ }
}

class CameraEvent(@JvmField val code: Int, @JvmField val value: Any?)

class DebugEvent

class CameraConfigs {
    fun interface Listener {
        fun forwardEvent(event: DebugEvent?)
    }

    companion object {
        @JvmField val DEFAULT = CameraConfigs()
    }
}

class ImageProxyHolder

class CameraControlException {
    class Cancelled(message: String) : Exception(message)
}

object Q_2 {
    @JvmStatic
    fun a(tag: String, message: String) { Log.d(tag, message) }
}

/** A camera event passed to listeners. */
class CameraEventConstants {
    class TrackEvent

    /** Keeps the events it is told to track. */
    class TrackEventHolder {
        val tracked = ArrayList<TrackEvent>()

        fun track(event: TrackEvent) { tracked.add(event) }
    }

    companion object {
        @JvmField val code = 0
    }
}
