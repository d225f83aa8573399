// Plain stand-in for CameraX's internal camera-device and capture-session state callback holders (not served here); only what the merged dispatcher cases call.
package app.cameracompat

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice

class CameraHost {
    class CameraCaptureCallback(@JvmField val stateCallback: CameraCaptureSession.StateCallback) {
        val delegate: CameraCaptureSession.StateCallback get() = stateCallback
    }
}

class CameraDeviceHost {
    class CameraDeviceCallback(@JvmField val stateCallback: CameraDevice.StateCallback)
}
