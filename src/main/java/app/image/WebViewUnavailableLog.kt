/*
 * Builds a log message, tagged with the engine, saying the web view is missing or disabled.
 */
package app.image

internal class WebViewUnavailableLog(
    val inAppView: HtmlViewEngine,
) : Function0<Any> {
    override fun invoke(): Any {
        return "${inAppView.logTag} createInApp() : Web-view cannot be used, either does not exist or is disabled."
    }

}
