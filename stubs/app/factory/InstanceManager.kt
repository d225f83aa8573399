// Stand-in for the MoEngage core SDK's instance registry (not served): instances by app id.
package app.factory

import sdk.SdkInstance

object InstanceManager {
    private val instances = LinkedHashMap<String, SdkInstance>()

    var defaultInstance: SdkInstance? = null
        private set

    val sdkInstances: LinkedHashMap<String, SdkInstance>
        @Synchronized get() = LinkedHashMap(instances)

    @Synchronized
    fun addInstance(instance: SdkInstance) {
        instances[instance.instanceMeta.appId] = instance
        if (instance.instanceMeta.isDefaultInstance) defaultInstance = instance
    }

    @Synchronized
    fun getInstance(appId: String): SdkInstance? = instances[appId]

    fun getInstanceForAppId(appId: String): SdkInstance? = getInstance(appId)
}
