/*
 * Holds the context, SDK instance, creation metadata, campaign payload and display density used to
 * build widgets, plus a tag for its log messages.
 */
package app.image

import android.content.Context
import app.image.request.ViewCreationMeta
import app.image.request.CampaignPayload
import sdk.SdkInstance

internal class WidgetCreator(
    val context: Context,
    val sdkInstance: SdkInstance,
    val viewCreationMeta: ViewCreationMeta,
    val payload: CampaignPayload,
    val density: Float
) {
    val logTag = "InApp_8.2.0_WidgetCreator"
}
