// Plain stand-in for MoEngage's internal in-app view base (not served here); only what the merged dispatcher cases call.
package app.image

import android.content.Context
import app.image.request.InAppCampaign
import app.image.request.ViewCreationMeta

internal abstract class BaseInAppView(
    val context: Context,
    val campaignPayload: InAppCampaign,
    val viewCreationMeta: ViewCreationMeta,
)
