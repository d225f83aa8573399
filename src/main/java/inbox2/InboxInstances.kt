/*
 * Caches one DelegatingMessageRepository per app id and creates it on first request from the
 * storage for that SDK instance. Later calls with the same app id get the same object.
 */
package inbox2

import android.content.Context
import core2.SdkMetadata
import local.InboxRepository
import repository.DelegatingMessageRepository
import sdk.SdkInstance
import storage2.StorageProvider

internal object InboxInstances {
    val instances = LinkedHashMap<String, DelegatingMessageRepository>()

    @JvmStatic
    fun getInstance(
        context: Context,
        sdkInstance: SdkInstance
    ): DelegatingMessageRepository {
        val applicationContext = SdkMetadata.toApplicationContext(context)
        var delegatingMsgRepo =
            instances[sdkInstance.initConfig.appId]
        // Checked again under the class lock, so two threads that both missed the first lookup
        // still create only one repository.
        if (delegatingMsgRepo == null) {
            synchronized(InboxInstances::class.java) {
                delegatingMsgRepo =
                    instances[sdkInstance.initConfig.appId]
                if (delegatingMsgRepo == null) {
                    val storage = StorageProvider.getOrCreateStorage(applicationContext, sdkInstance)
                    val inboxRepository = InboxRepository(
                        applicationContext,
                        storage,
                        sdkInstance
                    )
                    delegatingMsgRepo = DelegatingMessageRepository(inboxRepository)
                }
                // Written on both paths, so an entry already found inside the lock is simply
                // stored again.
                instances[sdkInstance.initConfig.appId] =
                    delegatingMsgRepo!!
            }
        }
        return delegatingMsgRepo!!
    }
}
