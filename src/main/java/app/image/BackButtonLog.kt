/*
 * Builds a back-press log message with the engine's log tag as its prefix.
 */
package app.image

internal class BackButtonLog(private val inAppView: HtmlViewEngine) : Function0<Any> {
    override fun invoke(): Any {
        return "${inAppView.logTag} handleBackPress() : on back button pressed"
    }

}
