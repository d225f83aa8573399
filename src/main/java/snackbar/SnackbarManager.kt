package snackbar

import android.content.Context

/** Tracks the CustomSnackbar on screen, so a new status can remove the one still shown. */
class SnackbarManager private constructor() {
    private var current: CustomSnackbar? = null

    fun show(snackbar: CustomSnackbar) {
        if (current !== snackbar) current?.remove()
        current = snackbar
    }

    fun remove(snackbar: CustomSnackbar) {
        if (current === snackbar) current = null
        snackbar.remove()
    }

    companion object {
        private val instance = SnackbarManager()

        @JvmStatic
        fun getInstance(context: Context): SnackbarManager = instance
    }
}
