// Plain stand-in for CameraX's internal lifecycle camera provider holder under its shrunk name (not served here); only what the merged dispatcher cases call.
package androidx.camera.lifecycle

import camera.CameraInstance

class d_2 {
    @JvmField var e: CameraInstance? = null

    companion object {
        @JvmField val f = d_2()
    }
}
