/*
 * Fetches campaigns for one SDK instance and shows each one through the shared PushNotifier.
 * fetchAndShowMessages gets the per-app repository from ControllerRegistry, syncs it and hands the
 * campaigns to showCampaigns. It marks the registry's controller initialised only after every
 * campaign has been handed over.
 */
package pelrotro

import sdk.SdkInstance

import android.content.Context

import app.security.SecurityConfigException

import push.PushNotifier

internal class CampaignHandler(val sdkInstance: SdkInstance) {

    val tag = "PelroTro_5.0.1_CampaignHandler"

    fun fetchAndShowMessages(context: Context, isAppOpen: Boolean) {
        try {
            sdkInstance.logger.print { "$tag fetchAndShowMessages() : " }
            val campaignRepository = ControllerRegistry.handlerFor(context, sdkInstance)
            val response = campaignRepository.syncCampaign(isAppOpen)
            showCampaigns(context, response.campaigns)
            // Reached only when sync and display succeed; any exception leaves initialised
            // unchanged, so the next due check submits again.
            ControllerRegistry.controllerFor(sdkInstance).initialised = true
        } catch (e: Exception) {
            // Security configuration errors log a short message without the stack trace.
            if (e is SecurityConfigException) {
                sdkInstance.logger.print(1) { "$tag fetchAndShowCampaigns() : Account or SDK Disabled." }
            } else {
                sdkInstance.logger.print(1, e) { "$tag fetchAndShowCampaigns() " }
            }
        }
    }

    fun showCampaigns(context: Context, campaigns: List<Map<String, String>>) {
        sdkInstance.logger.print { "$tag showCampaigns() : " }
        campaigns.forEach { campaign ->
            sdkInstance.logger.print { "$tag showCampaigns(): $campaign" }
            // Double-checked creation of the shared PushNotifier, locked on its class, so racing
            // callers end up with one instance.
            val pushNotifier = PushNotifier.instance ?: synchronized(PushNotifier::class.java) {
                (PushNotifier.instance ?: PushNotifier()).also { PushNotifier.instance = it }
            }
            pushNotifier.showCampaign(context, campaign)
        }
    }
}
