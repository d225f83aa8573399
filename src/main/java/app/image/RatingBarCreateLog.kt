/*
 * Builds a log message with the creator's tag and the rating widget to be created, which may be
 * null and then shows as "null".
 */
package app.image

import app.image.request.RatingWidget

internal class RatingBarCreateLog(
    private val widgetCreator: WidgetCreator,
    private val ratingWidget: RatingWidget?
) : Function0<Any> {
    override fun invoke(): Any {
        return "${widgetCreator.logTag} createCustomRatingBar() : Will create rating widget: $ratingWidget"
    }
}
