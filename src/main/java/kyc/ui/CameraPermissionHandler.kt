package kyc.ui

import app.ui.dialog2.StatusDialog
import permission.PermissionGrantHandler

/**
 * The camera permission dialog's action (API 29 and later): asks for the camera only; granting
 * reopens the image source sheet for the same side, denial shows the camera message.
 */
class CameraPermissionHandler(private val fragment: KycDocFragment, private val source: Int) :
    StatusDialog.ConfirmListener {
    override fun onConfirm() {
        val request = PermissionGrantHandler(fragment, arrayOf("android.permission.CAMERA"))
        request.onGrantedListener = KycDocFragment.CameraPermissionRetry(fragment, source)
        request.onDeniedListener = KycDocFragment.CameraPermissionDenied(fragment)
        request.request(3)
    }
}
