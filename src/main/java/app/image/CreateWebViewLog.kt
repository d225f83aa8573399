/*
 * Builds a log prefix for web view creation, tagged with the engine.
 */
package app.image

internal class CreateWebViewLog(
    val inAppView: HtmlViewEngine,
) : Function0<Any> {
    override fun invoke(): Any {return  "${inAppView.logTag} createWebView() : "}
}
