package co.belrabex.hyperkyc.ui

import android.view.View

/**
 * Shows the given view when 'show' is true, hides it otherwise.
 */
class RetryVisibility(
    private val show: Boolean
) : Function1<View, Unit> {

    override operator fun invoke(view: View) {
        // GONE rather than INVISIBLE, so a hidden view frees its layout space.
        view.visibility = if (show) android.view.View.VISIBLE
                          else android.view.View.GONE
    }
}
