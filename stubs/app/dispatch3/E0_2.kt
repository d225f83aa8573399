// Plain stand-in for CameraX's internal processing capture session and request processor under their shrunk names (not served here); only what the merged dispatcher cases call.
package app.dispatch3

import androidx.camera.core.impl.w0_2

class E0_2 {
    enum class c_2 { UNINITIALIZED, SESSION_INITIALIZED, ON_CAPTURE_SESSION_STARTED, ON_CAPTURE_SESSION_ENDED, CLOSED }

    class Surfaces {
        @JvmField val surfaces: MutableList<Any?> = ArrayList()

        fun b(): List<Any?> = surfaces
    }

    class Callback {
        @JvmField var started = false

        fun g() { started = true }
    }

    @JvmField var d: Any? = null
    @JvmField var i = c_2.UNINITIALIZED
    @JvmField val h = Surfaces()
    @JvmField var g: V_2? = null
    @JvmField var m = 0
    @JvmField val a = Callback()
    @JvmField var f: Any? = null
    @JvmField var j: Any? = null
    @JvmField var sessionConfig: Any? = null
    @JvmField var captureConfigs: Any? = null

    fun g(config: Any?) { sessionConfig = config }

    fun b(configs: Any?) { captureConfigs = configs }
}

class V_2(@JvmField val sessionProcessor: Any?, @JvmField val surfaces: List<w0_2>)
