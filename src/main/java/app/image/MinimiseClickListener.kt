/*
 * On a click, builds a display-size animator set that targets the minimised mode for the media
 * view and its containers. It then attaches a MinimiseCollapseListener, which is given both
 * controller icons and the set itself, and starts the set.
 */
package app.image

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import app.campaign.DisplayMode
import app.core.Dimension

class MinimiseClickListener(
    val inAppView: ControllerView,
    val primaryContainer: RelativeLayout,
    val mediaContainer: FrameLayout,
    val mediaDimension: Dimension,
    val mediaView: View,
    val minimiseController: ImageView,
    val fullscreenController: ImageView
) : View.OnClickListener {

    override fun onClick(view: View) {
        val animatorSet = inAppView.createDisplaySizeAnimator(
            primaryContainer, mediaContainer, mediaDimension, DisplayMode.MINIMISED, mediaView
        )
        // The listener is added before start() so it receives the animation's callbacks from the
        // first one onward.
        animatorSet.addListener(
            MinimiseCollapseListener(
                inAppView,
                primaryContainer,
                minimiseController,
                fullscreenController,
                animatorSet,
                mediaView
            )
        )
        animatorSet.start()
    }
}
