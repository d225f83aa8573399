/*
 * Builds the log text for createVideoView that reports the campaign dimension, prefixed with the
 * presenter's tag.
 */
package app.image

import app.model.Dimension

internal class VideoViewCampaignLog(
    private val presenter: VideoViewPresenter,
    private val campaignDimension: Dimension
) : () -> String {
    override fun invoke(): String {
        return "${presenter.tag} createVideoView(): Campaign Dimension: $campaignDimension"
    }
}
