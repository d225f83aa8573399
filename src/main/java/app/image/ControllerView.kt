// Plain stand-in for MoEngage's internal in-app native view engine (not served here); only what the merged dispatcher cases call.
package app.image

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.media.MediaPlayer
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.campaign.DisplayMode
import app.core.Dimension
import app.image.request.ViewCreationMeta
import sdk.SdkInstance

open class ControllerView(val context: Context, val sdkInstance: SdkInstance, val viewMeta: ViewCreationMeta) {
    val logTag = "InApp_8.2.0_NativeViewEngine"
    val tag: String get() = logTag

    /** Told when the video container starts and ends changing its display size. */
    var containerListener: ContainerListener? = null

    var mediaPlayer: MediaPlayer? = null

    /** Shows the video's playback controls, or hides them when show is false. */
    fun updatePlaybackControls(controllerLayout: FrameLayout, show: Boolean) {
        controllerLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun updateMuteState(mute: Boolean) {
        mediaPlayer?.setVolume(if (mute) 0f else 1f, if (mute) 0f else 1f)
    }

    /** The size a container of this style takes on the device's screen. */
    fun getViewDimension(style: app.style.ContainerStyle): Dimension = Dimension(
        (viewMeta.deviceDimensions.width * style.width / 100).toInt(),
        (viewMeta.deviceDimensions.height * style.height / 100).toInt(),
    )

    /** The media view's size a fraction of the way from one size to the other. */
    fun updateMediaDimension(mediaView: View, from: Dimension, to: Dimension, fraction: Float) {
        mediaView.layoutParams = mediaView.layoutParams.also {
            it.width = (from.width + (to.width - from.width) * fraction).toInt()
            it.height = (from.height + (to.height - from.height) * fraction).toInt()
        }
    }

    /** Animates the media container from its current size to mediaDimension for displaySize. */
    fun createTransitionAnimator(
        primaryContainer: RelativeLayout,
        mediaContainer: FrameLayout,
        mediaDimension: Dimension,
        displaySize: DisplayMode,
        mediaView: View,
    ): AnimatorSet {
        val current = Dimension(mediaContainer.width, mediaContainer.height)
        val containerAnimator = ValueAnimator.ofFloat(0f, 1f)
        containerAnimator.addUpdateListener(
            ExpandAnimationListener(this, primaryContainer, mediaContainer, current, mediaDimension, displaySize)
        )
        val minimised = if (displaySize == DisplayMode.FULLSCREEN) current else mediaDimension
        val fullScreen = if (displaySize == DisplayMode.FULLSCREEN) mediaDimension else current
        val mediaAnimator = ValueAnimator.ofFloat(0f, 1f)
        mediaAnimator.addUpdateListener(
            DisplaySizeAnimationListener(displaySize, this, mediaView, minimised, fullScreen)
        )
        return AnimatorSet().apply { playTogether(containerAnimator, mediaAnimator) }
    }

    fun createDisplaySizeAnimator(
        primaryContainer: RelativeLayout,
        mediaContainer: FrameLayout,
        mediaDimension: Dimension,
        displaySize: DisplayMode,
        mediaView: View,
    ): AnimatorSet = createTransitionAnimator(primaryContainer, mediaContainer, mediaDimension, displaySize, mediaView)

    /** Mutes or unmutes the video's sound. */
    fun setMuted(muted: Boolean) = updateMuteState(muted)

    companion object {
        /** Shows the button that undoes the current state: unmute while muted, mute otherwise. */
        @JvmStatic
        fun updateMuteButtons(muted: Boolean, muteButton: android.widget.ImageView, unmuteButton: android.widget.ImageView) {
            muteButton.visibility = if (muted) View.GONE else View.VISIBLE
            unmuteButton.visibility = if (muted) View.VISIBLE else View.GONE
        }
    }

    interface ContainerListener {
        fun onStartExpansion(displaySize: DisplayMode)

        fun onCreationComplete(displaySize: DisplayMode)
    }
}
