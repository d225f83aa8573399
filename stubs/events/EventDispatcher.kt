// Plain stand-in for CameraX's internal camera event dispatcher (not served here); only what the merged dispatcher cases call.
package events

import app.debug.CameraEventConstants

class EventDispatcher(val eventHandler: Handler) {
    fun interface Handler {
        fun handle(event: CameraEventConstants)
    }

    class Callback(val outer: EventDispatcher)
}
