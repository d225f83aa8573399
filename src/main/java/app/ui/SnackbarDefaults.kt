package app.ui

import com.google.android.material.snackbar.ContentViewCallback

/**
 * An object used to define a set of default values for Snackbar objects.
 */
object SnackbarDefaults {
    /**
     * A content callback that does nothing.
     */
    @JvmField
    val NO_OP_CALLBACK: ContentViewCallback = object : ContentViewCallback {
        // Both members are empty, so nothing runs when they are called.
        override fun animateContentIn(delay: Int, duration: Int) {

        }

        override fun animateContentOut(delay: Int, duration: Int) {

        }
    }
}
