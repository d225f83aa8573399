/*
 * Loads inbox messages for an SDK instance through the cached repository and pairs them with the
 * account metadata as an InboxData.
 */
package inbox2

import android.content.Context
import core2.SdkMetadata
import inbox3.InboxData
import sdk.SdkInstance

class InboxProcessor {

    companion object {
        @JvmStatic
        fun fetchMessages2(
            context: Context,
            sdkInstance: SdkInstance,
            tag: String
        ): InboxData {
            return try {
                val accountMeta = SdkMetadata.getAccountMeta(sdkInstance)
                // An empty or whitespace-only tag returns all messages; any other tag returns only
                // the messages matching it.
                val msgs =
                    if (tag.isBlank()) InboxInstances.getInstance(
                        context,
                        sdkInstance
                    ).getMessages()
                    else InboxInstances.getInstance(context, sdkInstance).getMessagesByTag(tag)
                return InboxData(
                    accountMeta,
                    msgs
                )
            } catch (e: Exception) {
                sdkInstance.logger.log(1, e) {
                    "$tag fetchMessages() : "
                }
                InboxData(
                    SdkMetadata.getAccountMeta(sdkInstance),
                    emptyList()
                )
            }
        }
    }
}
