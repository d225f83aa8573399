package app.image

import android.widget.FrameLayout
import app.image.request.Insets2
import sdk.SdkInstance

/** Sets the container's margins to the campaign's insets, in pixels. */
fun updateMargins(sdkInstance: SdkInstance, params: FrameLayout.LayoutParams, inset: Insets2) {
    params.setMargins(inset.left.toInt(), inset.top.toInt(), inset.right.toInt(), inset.bottom.toInt())
    sdkInstance.logger.log { "InApp_8.2.0_ViewEngineUtils updateMargins() : $inset" }
}
