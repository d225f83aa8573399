/*
 * Runs one of two in-app jobs for an SDK instance, chosen once at construction: the instance's
 * processor, or a general in-app display. The display path narrows step by step through the
 * can-show gate, an eligible campaign from the cached general campaigns, and that campaign's
 * payload. It stops with a log at the first miss. Delayed campaigns are passed to the controller;
 * the rest are built and shown at once.
 */
package app.inapp

import android.content.Context
import sdk.SdkInstance

internal class InAppRunnable : Runnable {
  
  // 0 runs the instance processor, 1 shows a general in-app
  val mode: Int
  val context: Context
  val sdkInstance: SdkInstance
  
  /**
   * Argument order alone picks the mode: (sdkInstance, context) gives 0 and (context, sdkInstance)
   * gives 1.
   */
  constructor(sdkInstance: SdkInstance, context: Context) {
    this.mode = 0
    this.sdkInstance = sdkInstance
    this.context = context
  }
  
  constructor(context: Context, sdkInstance: SdkInstance) {
    this.mode = 1
    this.context = context
    this.sdkInstance = sdkInstance
  }
  
  override fun run() {
    when (mode) {
      // There is no try here, so an exception from the processor propagates out of run().
      0 -> InAppInstanceProvider.getProcessorForInstance(sdkInstance).process(context)
      else -> {
        val viewBuilder = ViewBuilder(context, sdkInstance)
        val builderContext = viewBuilder.context
        val builderInstance = viewBuilder.sdkInstance
        try {
          builderInstance.logger.log(message = ShowGeneralInAppStartMessage(viewBuilder))
          if (!InAppUtils.canShowInApp(builderContext, builderInstance)) {
            return
          }
          InAppUtils.prepareDisplay(builderContext, builderInstance)
          val campaign = viewBuilder.getEligibleCampaign(
            InAppInstanceProvider.getCacheForInstance(builderInstance).generalCampaigns
          )
          if (campaign == null) {
            builderInstance.logger.log(1, message = NoSuitableCampaignMessage(viewBuilder))
            return
          }
          builderInstance.logger.log(message = SuitableGeneralCampaignMessage(viewBuilder, campaign))
          val payload = viewBuilder.fetchCampaignPayload(campaign, null)
          if (payload == null) {
            builderInstance.logger.log(1, message = NoPayloadMessage(viewBuilder))
            return
          }
          if (InAppUtils.isDelayedInApp(campaign)) {
            builderInstance.logger.log(message = DelayedGeneralCampaignMessage(viewBuilder))
            InAppInstanceProvider.getControllerForInstance(builderInstance)
              .handleDelayedInApp(builderContext, campaign, payload, null)
            return
          }
          viewBuilder.controller.viewHandler.buildAndShowInApp(builderContext, campaign, payload)
        } catch (t: Throwable) {
          builderInstance.logger.log(1, t, ShowGeneralInAppErrorMessage(viewBuilder))
        }
      }
    }
  }
}
