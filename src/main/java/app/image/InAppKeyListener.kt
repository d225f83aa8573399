/*
 * Handles a back key press on a shown in-app view. On ACTION_DOWN of KEYCODE_BACK it may set the
 * exit animation from the payload's container style, then removes the view from its parent. It
 * builds config meta, using the non-intrusive variant when the display type is "NON_INTRUSIVE". It
 * then tells the controller's display state handler that the campaign was dismissed and should be
 * cleared for the current activity, and consumes the key. Any other key or action, or any thrown
 * error, returns false so the event reaches other handlers.
 */
package app.image

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import app.image.request.CampaignPayload
import app.inapp.InAppInstanceProvider
import app.inapp.InAppModuleManager
import app.inapp.getContainerId
import app.inapp.model.InAppConfigMeta
import app.inapp.model.NonIntrusiveConfigMeta
import app.inapp.style.ContainerStyle
import sdk.SdkInstance

/**
 * Class to handle back button press on an in-app view
 */
internal class InAppKeyListener(
    private val sdkInstance: SdkInstance,
    private val payload: CampaignPayload,
    private val context: Context,
    private val inAppView: View
) : View.OnKeyListener {

    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Never changes, so every path that does not finish the back handling returns false.
        val isHandledBack = false
        try {
            val tag = "InAppKeyListener"
            sdkInstance.logger.log {
                "${tag}keyCode = $keyCode event = $event"
            }
            // Only the down action is handled, so the matching up event falls through and returns
            // false.
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    sdkInstance.logger.log {
                        "BACK pressed on in-app"
                    }
                    val containerStyleHolder = payload.containerStyleHolder
                    if (containerStyleHolder != null) {
                        // The style is cast to ContainerStyle. A different style type throws here,
                        // the view stays in place, and onKey returns false.
                        val containerAnimationDetails =
                            (containerStyleHolder.style as ContainerStyle).animation
                        if (containerAnimationDetails != null) {
                            val exitAnimationId = containerAnimationDetails.exit
                            // An exit value of -1 means no exit animation is configured.
                            if (exitAnimationId != -1) {
                                sdkInstance.logger.log {
                                    "${tag}Applying exit animation"
                                }
                                // apply custom animation on the view
                                val exitAnimation = AnimationUtils.loadAnimation(
                                    context,
                                    exitAnimationId
                                )
                                // Keeps the animation's end state applied after it finishes.
                                exitAnimation.fillAfter = true
                                inAppView.animation = exitAnimation
                            }
                        }
                    }
                    sdkInstance.logger.log {
                        "BACK pressed on in-app removing View"
                    }
                    // animation might not be visible if not using custom container
                    (inAppView.parent as ViewGroup).removeView(inAppView)

                    // Only the non-intrusive variant carries the payload position. Both variants
                    // share the instance id, campaign fields and container style.
                    val inAppConfigMeta: InAppConfigMeta = if (payload.displayType == "NON_INTRUSIVE") {
                        NonIntrusiveConfigMeta(
                            sdkInstance.instanceMeta.instanceId,
                            payload.campaignId,
                            getContainerId(payload),
                            payload.campaignName,
                            payload.position,
                            payload.supportedOrientations,
                            payload.displayType,
                            payload.inAppType,
                            payload.campaignContext,
                            payload.containerStyleHolder
                        )
                    } else {
                        InAppConfigMeta(
                            sdkInstance.instanceMeta.instanceId,
                            payload.campaignId,
                            getContainerId(payload),
                            payload.campaignName,
                            payload.supportedOrientations,
                            payload.displayType,
                            payload.inAppType,
                            payload.campaignContext,
                            payload.containerStyleHolder
                        )
                    }
                    // mark the campaign as dismissed for the current screen
                    val controller = InAppInstanceProvider.getController(sdkInstance)
                    val activityName = InAppModuleManager.getCurrentActivityName()
                    // The dismissal is recorded before the campaign is cleared for the same
                    // activity name and campaign id.
                    controller.displayStateHandler.onCampaignDismissed(inAppConfigMeta, activityName)
                    controller.displayStateHandler.clearCampaign(
                        InAppModuleManager.getCurrentActivityName(),
                        inAppConfigMeta.campaignId
                    )
                    // Consumes the back press once the view is removed and the state is updated.
                    return true
                }
            }
        } catch (e: Throwable) {
            // Errors are logged and fall through to the false return below.
            sdkInstance.logger.log(1, e) {
                "InAppKeyListener: OnKeyListener :"
            }
        }
        sdkInstance.logger.log {
            "InAppKeyListener returning $isHandledBack"
        }
        return isHandledBack
    }
}
