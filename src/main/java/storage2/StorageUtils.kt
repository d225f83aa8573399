package storage2

import android.content.Context
import android.os.Build
import compat.PreferenceDeleter
import config.EncryptionOptions
import config.EncryptionSettings
import crypto.EncryptionAlgorithm
import sdk.SdkInstance.InitConfig
import logging.AdapterConfig
import logger.Logger
import sdk.SdkInstance
import sdk.SdkInstance.InstanceMeta
import security.CipherHelper
import security.getEncryptionKey
import tasks.JobScheduler
import java.io.File

/**
 * for default instances returns 'pref_moe_encrypted'
 * for non-default instances returns 'pref_moe_encrypted_[instance_id]'
 */
private fun getEncryptedPrefName(instanceMeta: InstanceMeta): String {
    // The encrypted name differs from getPreferenceName, so one instance's plain and encrypted
    // preferences live in separate files.
    return if (instanceMeta.isDefaultInstance) {
        "pref_moe_encrypted"
    } else {
        "pref_moe_encrypted_${instanceMeta.instanceId}"
    }
}

/**
 * returns name of encrypted database based on instance type and name of the instance
 *
 * for default instance returns 'MOEInteractions_Encrypted'
 * for non-default instances returns unique name with the instance id appended
 */
fun getEncryptedDatabaseName(instanceMeta: InstanceMeta): String {
    // e.g. instance id 'abc' gives 'MOEInteractions_Encrypted_abc'. The default instance ignores
    // its id.
    return if (instanceMeta.isDefaultInstance) {
        "MOEInteractions_Encrypted"
    } else {
        "MOEInteractions_Encrypted_${instanceMeta.instanceId}"
    }
}

/**
 * returns database name based on instance type and name of the instance
 */
fun getInteractionsDatabaseName(instanceMeta: InstanceMeta): String {
    return if (instanceMeta.isDefaultInstance) {
        "MOEInteractions"
    } else {
        "MOEInteractions_${instanceMeta.instanceId}"
    }
}

/**
 * returns preference name based on instance type and name of the instance
 */
fun getPreferenceName(instanceMeta: InstanceMeta): String {
    // This must match the name createPreferences opens, or clearing and reading would target a
    // different file.
    return if (instanceMeta.isDefaultInstance) {
        "pref_moe"
    } else {
        "pref_moe_${instanceMeta.instanceId}"
    }
}

/**
 * clear the encrypted preference file and database
 */
internal fun clearEncryptedStorage(context: Context, sdkInstance: SdkInstance) {
    val logger = sdkInstance.logger
    // Each step below also catches its own errors, so a failed preference clear still lets the
    // database deletion run.
    try {
        logger.log { ClearStorageStartMessage() }
        clearEncryptedSharedPreferences(context, sdkInstance)
        deleteEncryptedDatabase(context, sdkInstance)
        logger.log { ClearStorageCompleteMessage() }
    } catch (e: Throwable) {
        logger.log(1, e) { ClearStorageErrorMessage() }
    }
}

/**
 * deletes the encrypted database for the given instance
 */
fun deleteEncryptedDatabase(context: Context, sdkInstance: SdkInstance) {
    with(sdkInstance) {
        val logger = logger
        try {
            logger.log { "Core_StorageUtils deleteEncryptedDatabase(): deleting encrypted storage" }
            // A fresh config with encryption forced on is built from the instance id alone,
            // independent of this instance's current settings.
            val encryptedInitConfig = InitConfig(instanceMeta.instanceId)
            encryptedInitConfig.featureConfig = EncryptionSettings(EncryptionOptions(isEnabled = true))
            // sets up a logger and scheduler for a config with storage encryption enabled
            JobScheduler(
                logger = Logger(
                    instanceMeta.instanceId,
                    setOf(AdapterConfig(encryptedInitConfig.log)),
                ),
            )
            // Context.deleteDatabase returns false rather than throwing when no database of that
            // name exists.
            context.deleteDatabase(getEncryptedDatabaseName(instanceMeta))
            logger.log { "Core_StorageUtils deleteEncryptedDatabase(): completed" }
        } catch (e: Throwable) {
            logger.log(1, e) { "Core_StorageUtils deleteEncryptedDatabase(): " }
        }
    }
}

/**
 * deletes the encrypted shared preference file for the given instance
 */
private fun clearEncryptedSharedPreferences(context: Context, sdkInstance: SdkInstance) {
    val logger = sdkInstance.logger
    try {
        logger.log { "Core_StorageUtils clearEncryptedSharedPreferences(): clearing shared preferences" }
        val sharedPrefsName = getEncryptedPrefName(sdkInstance.instanceMeta)
        logger.log { "Core_StorageUtils clearEncryptedSharedPreferences(): deleting shared preferences : $sharedPrefsName" }
        clearSharedPreferences(context, sharedPrefsName)
    } catch (e: Throwable) {
        logger.log(1, e) { "Core_StorageUtils clearEncryptedSharedPreferences(): " }
    }
}

/**
 * deletes the shared preferences with the given name
 */
fun clearSharedPreferences(context: Context, prefsName: String) {
    // From API 24 deletion is delegated to PreferenceDeleter. Older versions clear the contents
    // first and then remove the backing XML file.
    if (Build.VERSION.SDK_INT >= 24) {
        PreferenceDeleter.delete(context, prefsName)
    } else {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .edit().clear().apply()

        // Preferences are stored as '<name>.xml' under the app's shared_prefs folder, e.g.
        // 'pref_moe_encrypted.xml'.
        val prefsDirectory = File(context.applicationInfo.dataDir, "shared_prefs")
        val prefsFile = File(prefsDirectory, "$prefsName.xml")
        prefsFile.delete()
    }
}

/**
 * Encrypts the given data with AES-256-GCM using the instance's encryption key
 * when storage encryption is enabled.
 */
fun storeEncryptedData(context: Context, sdkInstance: SdkInstance, data: String) {
    // When storage encryption is disabled for the instance, nothing is encrypted and the call just
    // returns.
    if (!sdkInstance.initConfig.featureConfig.security.isEnabled) return

    // The key string is turned into bytes with Kotlin's default UTF-8 encoding.
    val encryptionKey: ByteArray = getEncryptionKey(context, sdkInstance).toByteArray()
    CipherHelper.encrypt(EncryptionAlgorithm.AES_256_GCM, encryptionKey, data)
    // execution never completes normally past the cipher call
    throw NullPointerException()
}

/**
 * Decrypts the given data with AES-256-GCM using the instance's encryption key
 * when storage encryption is enabled.
 */
fun readEncryptedData(context: Context, sdkInstance: SdkInstance, data: String) {
    // When storage encryption is disabled for the instance, nothing is decrypted and the call just
    // returns.
    if (!sdkInstance.initConfig.featureConfig.security.isEnabled) return

    val encryptionKey: ByteArray = getEncryptionKey(context, sdkInstance).toByteArray()
    CipherHelper.decrypt(EncryptionAlgorithm.AES_256_GCM, encryptionKey, data)
    // execution never completes normally past the cipher call
    throw NullPointerException()
}
