/*
 * Shows a delayed in-app campaign in two hops. A runnable built from an InAppDisplayHandler only
 * re-posts itself as a SHOW_DELAYED_IN_APP_TASK job, rebuilt with the handler's SdkInstance. That
 * copy, built with the SdkInstance constructor, does the work: it checks that in-apps are enabled
 * and that the campaign is still eligible. It then hands the payload to the self-handled path or
 * to the controller's view handler, and afterwards drops the campaign id from the scheduled set.
 */
package app.inapp

import android.content.Context
import campaigns.InAppMessage
import listeners.SelfHandledListener
import app.image.request.InAppCampaign
import payloads.SelfHandledCampaignPayload
import sdk.SdkInstance
import executor.ExecutableJob

internal class InAppDisplayRunnable : Runnable {
  
  private var handler: InAppDisplayHandler? = null
  private var context: Context? = null
  private var campaign: InAppMessage? = null
  private var payload: InAppCampaign? = null
  private var instanceMeta: SdkInstance? = null
  private var callback: SelfHandledListener? = null
  
  constructor(
    handler: InAppDisplayHandler,
    context: Context,
    campaign: InAppMessage,
    payload: InAppCampaign,
    callback: SelfHandledListener?
  ) {
    
    this.handler = handler
    this.context = context
    this.campaign = campaign
    this.payload = payload
    this.callback = callback
    
  }
  
  constructor(
    context: Context,
    instanceMeta: SdkInstance,
    campaign: InAppMessage,
    payload: InAppCampaign,
    callback: SelfHandledListener?
  ) {
    this.context = context
    this.instanceMeta = instanceMeta
    this.campaign = campaign
    this.payload = payload
    this.callback = callback
  }
  
  override fun run() {
    // Only the SdkInstance constructor sets instanceMeta, so this branch also means context,
    // campaign and payload were set and the !! checks hold.
    if (instanceMeta != null) {
      val viewBuilder = ViewBuilder(context!!, instanceMeta!!)
      val builderContext = viewBuilder.context
      val builderInstance = viewBuilder.sdkInstance
      val campaign = this.campaign!!
      val payload = this.payload!!
      try {
        builderInstance.logger.log(message = ShowDelayedInAppStartMessage(payload))
        if (!InAppInstanceProvider.getRepositoryForInstance(builderContext, builderInstance).isInAppEnabled()) {
          builderInstance.logger.log(message = DelayedInAppDisabledMessage(payload))
        } else if (InAppUtils.isEligibleForDisplay(builderContext, builderInstance, campaign, payload)) {
          // This relies on SELF_HANDLED payloads being SelfHandledCampaignPayload instances; a
          // failed cast lands in the catch below.
          if (payload.templateType == "SELF_HANDLED") {
            viewBuilder.handleSelfHandledInApp(payload as SelfHandledCampaignPayload, callback)
          } else {
            InAppInstanceProvider.getControllerForInstance(builderInstance).viewHandler
              .buildAndShowInApp(builderContext, campaign, payload)
          }
        }
      } catch (t: Throwable) {
        builderInstance.logger.log(1, t, ShowDelayedInAppErrorMessage(payload))
      } finally {
        builderInstance.logger.log(message = ShowDelayedInAppCompletedMessage(payload))
        // This runs in finally so the id leaves scheduledCampaigns whether the campaign was shown,
        // skipped as disabled or ineligible, or failed.
        InAppInstanceProvider.getCacheForInstance(builderInstance).scheduledCampaigns.remove(payload.campaignId)
      }
    } else {
      val sdkInstance = handler!!.sdkInstance
      sdkInstance.eventBroadcaster.executeTask(
        ExecutableJob(
          "SHOW_DELAYED_IN_APP_TASK", false, InAppDisplayRunnable(context!!, sdkInstance, campaign!!, payload!!
            , callback)
        )
      )
    }
  }
}
