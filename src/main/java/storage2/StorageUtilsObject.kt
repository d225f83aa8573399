package storage2

import android.content.Context
import sdk.SdkInstance

/**
 * The storage helpers of StorageUtils.kt under the object name the SDK's row mappers call them by.
 */
object StorageUtils {
    fun storeEncryptedData(context: Context, sdkInstance: SdkInstance, data: String) =
        storage2.storeEncryptedData(context, sdkInstance, data)

    fun readEncryptedData(context: Context, sdkInstance: SdkInstance, data: String) =
        storage2.readEncryptedData(context, sdkInstance, data)
}
