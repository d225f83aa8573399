/*
 * Starts a transition to fullscreen when the control is clicked. The engine builds an animator set
 * that moves the primary and media containers and the media view to DisplayMode.FULLSCREEN, and a
 * FullscreenExpandListener then follows that set.
 */
package app.image

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import app.campaign.DisplayMode
import app.sdk.Dimension

internal class FullscreenClickListener(
    private val engine: ControllerView,
    private val primaryContainer: RelativeLayout,
    private val mediaContainer: FrameLayout,
    private val mediaDimension: Dimension,
    private val mediaView: View,
    private val fullscreenController: ImageView,
    private val minimiseController: ImageView
) : View.OnClickListener {

    override fun onClick(view: View) {
        val animatorSet =
            engine.createTransitionAnimator(
                primaryContainer,
                mediaContainer, mediaDimension,
                DisplayMode.FULLSCREEN, mediaView
            )

        // The listener is added before start so it gets the start callback. It is handed the set
        // itself along with both controller icons.
        animatorSet.addListener(
            FullscreenExpandListener(
                engine, primaryContainer, mediaContainer, fullscreenController,
                minimiseController, animatorSet, mediaView
            )
        )
        // Each click builds and starts a new animator set, even if an earlier one is still
        // running.
        animatorSet.start()
    }
}
