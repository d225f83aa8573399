// Plain stand-in for CameraX's internal camera/session callback holders (not served here); only what the merged dispatcher cases call.
package cameracallbacks

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraManager

class CameraCallbacks {
    class CameraCaptureCallback(val listener: CameraCaptureSession.StateCallback)
}

class CameraHost {
    class CameraCallbackHolder(val listener: CameraManager.AvailabilityCallback)
}
