// Stand-in for the MoEngage core SDK's encrypted-storage hook (not served): the interface the
// optional encrypted-storage module implements; the app loads that module by reflection.
package com.moengage.core.internal.storage.encrypted

import android.content.Context
import android.content.SharedPreferences
import sdk.SdkInstance

interface EncryptedStorageHandler {
    fun getEncryptedSharedPreference(context: Context, instanceMeta: SdkInstance.InstanceMeta): SharedPreferences?
}
