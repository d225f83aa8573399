/*
 * Builds the log text for createVideoView that reports the widget about to be created, prefixed
 * with the presenter's tag.
 */
package app.image

import app.image.request.RatingWidget

internal class VideoViewWidgetLog(
    private val presenter: VideoViewPresenter,
    private val widget: RatingWidget
) : () -> String {
    override fun invoke(): String {
        return "${presenter.tag} createVideoView() : Will create this widget: $widget"
    }
}
