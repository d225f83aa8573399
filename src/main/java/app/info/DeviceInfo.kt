package app.info

import com.facebook.internal.Utility

/** The Facebook SDK's device-level switches, as its bundled ANR reporter reads them. */
object DeviceInfo {
    /** True while the app restricts data processing (limited data use): no reports are sent then. */
    @JvmStatic
    fun isSdkDisabled(): Boolean = Utility.isDataProcessingRestricted
}
