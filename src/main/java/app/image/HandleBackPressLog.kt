/*
 * Builds a bare log prefix for back press handling, tagged with the engine.
 */
package app.image

internal class HandleBackPressLog(private val inAppView: HtmlViewEngine):Function0<Any> {
    override fun invoke(): Any {
        return "${inAppView.logTag} handleBackPress() : "
    }
}
