/*
 * Builds the log text for createVideoView that reports the video dimension value, prefixed with
 * the presenter's tag.
 */
package app.image

import app.image.request.VideoDimension

internal class VideoViewDimensionLog(
    private val presenter: VideoViewPresenter,
    private val dimension: VideoDimension
) : () -> String {
    override fun invoke(): String {
        return "${presenter.tag} createVideoView(): Video Dimension: ${dimension.value}"
    }
}
