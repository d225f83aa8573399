/*
 * Builds the log text for createVideoView that reports the widget it created, prefixed with the
 * presenter's tag.
 */
package app.image

import app.image.request.RatingWidget

internal class VideoViewCreatedLog(
    private val presenter: VideoViewPresenter,
    private val widget: RatingWidget
) : () -> String {
    override fun invoke(): String {
        return "${presenter.tag} createVideoView() : created widget: $widget"
    }
}
