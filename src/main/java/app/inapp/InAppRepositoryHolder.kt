// Plain stand-in for MoEngage's internal in-app instance registry (not served here); only what the merged dispatcher cases call.
package app.inapp

import app.image.request.InAppCampaign
import app.state.ShowState
import sdk.SdkInstance
import java.util.concurrent.ExecutorService

/** One repository and one controller per app id, created on first request. */
internal object InAppRepositoryHolder {

    class Repository {
        /** Campaign ids shown per activity name. */
        val campaignPosition = HashMap<String, MutableSet<String>>()
        var showState = ShowState(null, -1)
        var isInitialised = false
        val cachedCampaigns = ArrayList<InAppCampaign>()
    }

    class ViewHandler(val sdkInstance: SdkInstance) {
        /** No in-app views can be built without the in-app service; the attempt is logged. */
        fun buildAndShowInApp(context: android.content.Context, campaign: InAppCampaign, payload: InAppCampaign) {
            sdkInstance.logger.log { "InApp buildAndShowInApp() : ${campaign.campaignId} not shown" }
        }
    }

    class Controller(val sdkInstance: SdkInstance) {
        val TAG = "InApp_8.2.0_InAppController"
        var executorService: ExecutorService? = null
        val viewHandler = ViewHandler(sdkInstance)
        val delayedCampaigns = ArrayList<InAppCampaign>()

        fun logout() {
            delayedCampaigns.clear()
        }

        fun handleDelayedInApp(context: android.content.Context, campaign: InAppCampaign, payload: InAppCampaign, triggerMeta: Any?) {
            delayedCampaigns.add(payload)
        }
    }

    val instances = HashMap<String, Repository>()
    val controllers = HashMap<String, Controller>()

    fun getRepository(sdkInstance: SdkInstance): Repository = synchronized(instances) {
        instances.getOrPut(sdkInstance.instanceMeta.instanceId) { Repository() }
    }

    fun getController(sdkInstance: SdkInstance): Controller = synchronized(controllers) {
        controllers.getOrPut(sdkInstance.instanceMeta.instanceId) { Controller(sdkInstance) }
    }
}
