// Plain stand-in for MoEngage's internal in-app view engine (not served here); only what the merged dispatcher cases call.
package app.image

import android.view.View
import app.image.request.InAppCampaign
import app.image.request.ViewDimension
import sdk.SdkInstance

internal open class InAppView(
    val primaryContainerExcludeDimen: ViewDimension,
    val sdkInstance: SdkInstance,
    val parentView: View,
    val payload: InAppCampaign,
)
