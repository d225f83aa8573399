package ui.sendaddress

/** Camera permission granted: the address scanner opens. */
class CameraPermissionGrantedListener(private val fragment: SendAddressFragment) : Runnable {
    override fun run() {
        fragment.openScanner()
    }
}
