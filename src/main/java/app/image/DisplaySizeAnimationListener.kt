/*
 * Resizes a media view on every animator frame. The display mode being animated to decides which
 * dimension is the start and which is the end. The animated fraction goes to the controller view's
 * updateMediaDimension, which computes the in-between size.
 */
package app.image

import android.animation.ValueAnimator
import android.view.View
import app.campaign.DisplayMode
import app.core.Dimension

class DisplaySizeAnimationListener(
    val displaySize: DisplayMode,
    val inAppView: ControllerView,
    val mediaView: View,
    val minimisedMediaDimension: Dimension,
    val fullScreenMediaDimension: Dimension,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (displaySize) {
            DisplayMode.FULLSCREEN -> {
                inAppView.updateMediaDimension(
                    mediaView,
                    minimisedMediaDimension,
                    fullScreenMediaDimension,
                    animation.animatedFraction
                )
            }
            // Minimising runs the same interpolation in reverse, from the fullscreen size down to
            // the minimised size; any other mode leaves the view untouched.
            DisplayMode.MINIMISED -> {
                inAppView.updateMediaDimension(
                    mediaView,
                    fullScreenMediaDimension,
                    minimisedMediaDimension,
                    animation.animatedFraction
                )
            }
            else -> { /*no-op*/
            }
        }
    }
}
