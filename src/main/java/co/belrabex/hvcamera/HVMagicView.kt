package co.belrabex.hvcamera

/** The camera's face-preview view support. */
class HVMagicView {
    /** Told when the view's sensor reports. */
    fun interface SensorCallback {
        fun onSensorCallback()
    }
}
