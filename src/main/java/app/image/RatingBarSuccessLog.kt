/*
 * Builds a log message, tagged with the creator, confirming that the custom rating bar was
 * created.
 */
package app.image

internal class RatingBarSuccessLog(
    private val widgetCreator: WidgetCreator
) : Function0<Any> {
    override fun invoke(): Any {
        return "${widgetCreator.logTag} createCustomRatingBar() : MoECustomRatingBar created successfully."
    }
}
