/*
 * Builds a log message, prefixed with the engine's log tag, saying that asset download failed.
 */
package app.image

internal class AssetDownloadFailedLog(
    val inAppView: HtmlViewEngine,
) : Function0<Any> {
    override fun invoke(): Any {
        return "${inAppView.logTag} downloadAssets() : Assets download failed, cannot show inapp."
    }

}
