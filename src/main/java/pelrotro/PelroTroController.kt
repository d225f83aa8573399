/*
 * Decides for one SDK instance whether a campaign sync is due and submits it to that instance's
 * task manager. sync creates a fresh CampaignHandler and runs the private extension check on it.
 * The initialised flag is set by CampaignHandler after a successful fetch. Until it is set, every
 * check submits a sync.
 */
package pelrotro

import sdk.SdkInstance

import android.content.Context

import co.belrabex.hypersnapsdk.liveness.ui.texturetracker.c_2

import app.factory.InstanceManager

import executor.ExecutableJob

internal class PelroTroController(
    val sdkInstance: SdkInstance,
) {

    internal val tag = "PelroTro_5.0.1_PelroTroController"

    /**
     * Whether campaign details are fetched.
     */
    internal var initialised = false

    internal fun sync(context: Context, isAppOpen: Boolean) {
        CampaignHandler(sdkInstance).fetchAndShowCampaignsIfRequired(context, isAppOpen)
    }

    private fun CampaignHandler.fetchAndShowCampaignsIfRequired(
        context: Context,
        isAppOpen: Boolean,
    ) {
        try {
            val campaignRepository = ControllerRegistry.handlerFor(context, sdkInstance)
            // When the app is open the window is fixed at 15 minutes (900000 ms); otherwise it is
            // the largest interval across all instances.
            val syncInterval = if (isAppOpen) {
                900000L
            } else {
                SyncUtils.maxSyncInterval(InstanceManager.sdkInstances)
            }
            // Example: last sync at 1000000 with an interval of 900000 submits once the clock
            // reaches 1900000, or at once while initialised is false.
            if (!initialised || campaignRepository.getLastSyncTime() + syncInterval <= System.currentTimeMillis()) {
                val task = c_2(this, context, isAppOpen)
                sdkInstance.taskManager.submitTask(
                    ExecutableJob(
                        "PUSH_AMP_SERVER_SYNC",
                        true,
                        task,
                    ),
                )
            }
        } catch (e: Exception) {
            // Errors from the repository lookup or from submission are logged and not rethrown.
            sdkInstance.logger.print(1, e, FetchAndShowCampaignsIfRequiredLog(this))
        }
    }
}
