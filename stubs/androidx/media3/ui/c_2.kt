// Plain stand-in for media3 UI's internal (R8-renamed) view whose click handler the merged dispatcher cases call (androidx.media3, not served here); only what those cases call.
package androidx.media3.ui

open class c_2 {
    companion object {
        /** Handles a click on [view]; the stand-in view has nothing to update. */
        @JvmStatic
        fun a(view: c_2) {}
    }
}
