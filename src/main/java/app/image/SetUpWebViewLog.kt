/*
 * Builds a log message, tagged with the engine, announcing web view setup.
 */
package app.image

internal class SetUpWebViewLog(val inAppView: HtmlViewEngine,) : Function0<Any> {
    override fun invoke(): Any {
        return "${inAppView.logTag} setUpWebView() : will create web view."
    }
}
