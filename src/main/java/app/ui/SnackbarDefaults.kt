package app.ui

import a8.f_2

/**
 * An object used to define a set of default values for Snackbar objects.
 */
object SnackbarDefaults {
    /**
     * A content callback that does nothing.
     */
    @JvmField
    val NO_OP_CALLBACK: f_2 = object : f_2 {
        // Both members are empty, so nothing runs when they are called.
        override fun a(delay: Int, duration: Int) {

        }

        override fun b(delay: Int) {

        }
    }
}
