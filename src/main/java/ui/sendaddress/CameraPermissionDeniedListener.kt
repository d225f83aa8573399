package ui.sendaddress

import ralrevik.application.utils.Utils

/** Camera permission denied: the user is told the scanner needs it; nothing is asked again. */
class CameraPermissionDeniedListener(private val fragment: SendAddressFragment) : Runnable {
    override fun run() {
        Utils.showErrorSnackbar(fragment.activity, "Please allow permission for camera ")
    }
}
