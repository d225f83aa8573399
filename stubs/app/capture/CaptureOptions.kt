// Plain stand-in for CameraX's internal capture-request options (not served here); only what the callers call.
package app.capture

class CaptureOptions(@JvmField val config: Any?) {
    class MutableConfig {
        @JvmField val values: MutableMap<Any?, Any?> = HashMap()

        fun O(option: Any?, value: Any?) { values[option] = value }
    }

    class Builder {
        @JvmField val mutableConfig = MutableConfig()
    }

    companion object {
        @JvmField val UPDATE_ID_OPTION: Any = "camera2.captureRequest.updateId"
    }
}
