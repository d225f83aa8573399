// Plain stand-in for Firebase Remote Config's internal fetch handler and config container (not served here); only what the merged dispatcher cases call.
package com.google.firebase.remoteconfig.internal

/** A set of fetched config values, with the A/B experiments they came with. */
class ConfigContainer(@JvmField val abtExperiments: org.json.JSONArray = org.json.JSONArray())

/** Where a config container is kept on disk. */
class ConfigStorageClient {
    fun clear() {}
}

/** A config container kept in memory and on disk. */
class ConfigCacheClient {
    @JvmField
    var cachedContainerTask: com.google.android.gms.tasks.Task<ConfigContainer?>? = null
    @JvmField
    val storageClient = ConfigStorageClient()
}

class ConfigFetchHandler {
    /** The outcome of one fetch. */
    class FetchResponse

    companion object {
        /** Minutes to wait after each consecutive throttled fetch. */
        @JvmField
        val BACKOFF_TIME_DURATIONS = IntArray(0)
    }
}
