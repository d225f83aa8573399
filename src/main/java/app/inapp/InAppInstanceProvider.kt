// Plain stand-in for MoEngage's internal in-app module provider (not served here); only what the merged dispatcher cases call.
package app.inapp

import android.content.Context
import app.image.request.InAppCampaign
import sdk.SdkInstance

internal object InAppInstanceProvider {

    class Processor(val sdkInstance: SdkInstance) {
        /** The in-app service is absent, so there is no pending work to process. */
        fun process(context: Context) {
            sdkInstance.logger.log { "InApp process() : nothing to process" }
        }
    }

    class Cache {
        val generalCampaigns = ArrayList<InAppCampaign>()
    }

    private val processors = HashMap<String, Processor>()
    private val caches = HashMap<String, Cache>()

    fun getProcessorForInstance(sdkInstance: SdkInstance): Processor = synchronized(processors) {
        processors.getOrPut(sdkInstance.instanceMeta.instanceId) { Processor(sdkInstance) }
    }

    fun getCacheForInstance(sdkInstance: SdkInstance): Cache = synchronized(caches) {
        caches.getOrPut(sdkInstance.instanceMeta.instanceId) { Cache() }
    }

    fun getControllerForInstance(sdkInstance: SdkInstance): InAppRepositoryHolder.Controller =
        InAppRepositoryHolder.getController(sdkInstance)
}
