/*
 * Builds the CampaignManager for the "general" channel, taking its display setting from the SDK's
 * push metadata.
 */
package app.notification

import sdk.SdkInstance

fun createGeneralChannel( sdkInstance: SdkInstance): CampaignManager {
    return CampaignManager(
        "general", false, false, false,
        false, true, -1L, sdkInstance.initConfig.push.meta.displaySetting, "", false
    )
}
