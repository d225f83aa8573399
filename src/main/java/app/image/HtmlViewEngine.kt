/*
 * Holds the state for an HTML in-app view: the SDK instance, the payload, and the device
 * dimensions and status bar height read from the creation metadata.
 */
package app.image

import android.content.Context
import android.widget.RelativeLayout
import app.image.request.HtmlPayload
import app.image.request.ViewCreationMeta
import sdk.SdkInstance

internal class HtmlViewEngine(
    context: Context,
    val sdkInstance: SdkInstance,
    val payload: HtmlPayload,
    viewCreationMeta: ViewCreationMeta
): BaseInAppView(context, payload, viewCreationMeta) {
    /**
     * Prefix that the log message classes put in front of their text.
     */
    internal val logTag = "InApp_8.2.0_HtmlViewEngine"
    val deviceDimension = viewCreationMeta.deviceDimensions
    val statusBarHeight = viewCreationMeta.statusBarHeight
    /**
     * Stays null until a container is assigned; KeyHandler treats null as nothing to dismiss.
     */
    var container: RelativeLayout? = null
}
