package scan

import androidx.fragment.app.Fragment
import permission.PermissionGrantHandler

/**
 * The code-scan screen. It asks for the camera through [cameraPermissionRequest] and passes the
 * system's answer on to it; [cameraAllowed] holds the last answer.
 */
open class ScanFragment : Fragment() {
    var cameraPermissionRequest: PermissionGrantHandler? = null
    var cameraAllowed = false

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        cameraPermissionRequest?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}

/** Records the camera permission answer on the scan screen. */
class ScanPermissionListener(private val fragment: ScanFragment) : PermissionGrantHandler.ResultListener {
    override fun onResult(granted: Boolean) {
        fragment.cameraAllowed = granted
    }
}
