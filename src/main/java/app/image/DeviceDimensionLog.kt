/*
 * Builds a log message with the engine's tag, its device dimensions and the status bar height.
 */
package app.image

internal class DeviceDimensionLog(private val inAppView: HtmlViewEngine):Function0<Any> {
    override fun invoke(): Any {
        return "${inAppView.logTag} createInApp() : Device Dimensions: ${inAppView.deviceDimension}, status bar height: ${inAppView.statusBarHeight}"
    }
}
