// Plain stand-in for CleverTap's internal interstitial in-app video fragment state (the served SDK keeps its fullscreen flag and open/close methods private); only what the merged dispatcher cases call.
package com.clevertap.android.sdk.inapp

open class w_2 {
    /** True while the video plays in the fullscreen dialog. */
    @JvmField
    var p: Boolean = false

    /** Opens the fullscreen video. */
    open fun M1() {
        p = true
    }

    /** Closes the fullscreen video. */
    open fun K1() {
        p = false
    }

    /** The player view's controller, closed when the in-app closes. */
    @JvmField
    var w: Closer? = null

    /** The host activity; finished when the in-app closes. */
    @JvmField
    var activity: android.app.Activity? = null

    /** Reports the in-app as dismissed, with [data] as extras. */
    open fun L0(data: android.os.Bundle?) {}

    /** Closes the in-app's media. */
    fun interface Closer {
        fun c()
    }
}
