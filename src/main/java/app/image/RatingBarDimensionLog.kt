/*
 * Builds a log message with the creator's tag and the campaign dimensions used for the rating bar.
 */
package app.image

import app.sdk.Dimension

internal class RatingBarDimensionLog(
    private val widgetCreator: WidgetCreator,
    private val campaignDimension: Dimension
) : Function0<Any> {
    override fun invoke(): Any {
        return "${widgetCreator.logTag} createCustomRatingBar() : Campaign dimensions: $campaignDimension"
    }
}
