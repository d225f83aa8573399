/*
 * Builds the prefix logged with key-handling errors, tagged with the engine.
 */
package app.image

internal class OnKeyLog(
    private val inAppView: HtmlViewEngine,
) : Function0<Any> {
    override fun invoke(): Any {
        return  "${inAppView.logTag} onKey() : "
    }
}
