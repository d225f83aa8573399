/*
 * Resizes the media container and its enclosing layouts on each frame of a size animation. Each
 * frame interpolates width and height linearly between the initial and target container
 * dimensions, using the animated fraction. The result goes into the media container's layout
 * params, and the same width is pushed to the container's parent and to the primary layout. Those
 * two take the interpolated height only in fullscreen mode and otherwise wrap their content. Log
 * messages are written before and after the update.
 */
package app.image

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.campaign.DisplayMode
import app.core.Dimension

class ExpandAnimationListener(
    val inAppView: ControllerView,
    val primaryContainerLayout: RelativeLayout,
    val mediaContainer: FrameLayout,
    val initialContainerDimension: Dimension,
    val targetContainerDimension: Dimension,
    val displaySize: DisplayMode
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedFraction
        inAppView.sdkInstance.logger.log(
            message = ContainerDimensionUpdateLog(
                inAppView,
                fraction,
                displaySize
            )
        )
        // Linear interpolation, truncated toward zero by toInt. Going from width 300 to 1080 at
        // fraction 0.5 gives 300 + 780 * 0.5 = 690.
        val width =
            (initialContainerDimension.width + (targetContainerDimension.width - initialContainerDimension.width) * fraction).toInt()
        val height =
            (initialContainerDimension.height + (targetContainerDimension.height - initialContainerDimension.height) * fraction).toInt()
        inAppView.sdkInstance.logger.log(message = ContainerSizeLog(inAppView, width, height))
        mediaContainer.layoutParams.also { params ->
            params.width = width
            params.height = height
        }
        (mediaContainer.parent as View).layoutParams.also { params ->
            params.width = width
            // Only fullscreen pins the parent's height; in other modes the parent wraps the media
            // container, so its height follows the child's.
            when (displaySize) {
                DisplayMode.FULLSCREEN -> params.height = height
                else -> params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        primaryContainerLayout.layoutParams.also { params ->
            params.width = width
            when (displaySize) {
                DisplayMode.FULLSCREEN -> params.height = height
                else -> params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        inAppView.sdkInstance.logger.log(
            message = ContainerAnimatedUpdateLog(
                inAppView,
                fraction,
                displaySize
            )
        )
    }
}
