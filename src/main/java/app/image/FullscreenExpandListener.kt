/*
 * Finishes the switch of an in-app view to fullscreen when its expand animation ends. The
 * container keeps its gravity with TOP added and fills its parent, the frame's parent also takes
 * full height, the icons swap, and the primary container is centred. The listener removes itself
 * from the animator set at the end, so each attachment fires once. Start and end events go to the
 * presenter's container listener, when one is set.
 */
package app.image

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.updateLayoutParams
import app.campaign.DisplayMode

internal class FullscreenExpandListener(
    private val engine: VideoViewPresenter,
    private val containerLayout: RelativeLayout,
    private val frameContainer: FrameLayout,
    private val minimiseIcon: ImageView,
    private val fullscreenIcon: ImageView,
    private val animatorSet: AnimatorSet,
    private val primaryContainer: View,
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        containerLayout.updateLayoutParams<FrameLayout.LayoutParams> {
            // ORs TOP into the existing gravity bits instead of replacing them, so horizontal
            // gravity is kept.
            gravity = Gravity.TOP or gravity
            height = FrameLayout.LayoutParams.MATCH_PARENT
        }

        (frameContainer.parent as View).updateLayoutParams<ViewGroup.LayoutParams> {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        minimiseIcon.visibility = View.GONE
        fullscreenIcon.visibility = View.VISIBLE
        // Detaching here stops a later run of the same animator set from repeating these layout
        // changes.
        animatorSet.removeListener(this)

        engine.containerListener?.onCreationComplete(DisplayMode.FULLSCREEN)

        primaryContainer.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = Gravity.CENTER
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {
        // Start reports MINIMISED, the mode being left, while the end of the animation reports
        // FULLSCREEN.
        engine.containerListener?.onStartExpansion(DisplayMode.MINIMISED)
    }
}
