// Stand-in for the marketing SDK's inbox message store on the device (not served): the messages
// it is given, kept in memory (the marketing service that sends them is absent).
package local

import android.content.Context
import app.messages.LocalMessageRepository
import inbox3.InboxMessage
import repository.StorageHandler
import sdk.SdkInstance

class InboxRepository(val context: Context, val storage: StorageHandler, val sdkInstance: SdkInstance) :
    LocalMessageRepository {
    private val messages = ArrayList<InboxMessage>()

    @Synchronized
    override fun getMessages(): List<InboxMessage> = ArrayList(messages)

    @Synchronized
    override fun getMessagesByTag(msgTag: String): List<InboxMessage> = messages.filter { it.tag == msgTag }

    @Synchronized
    override fun saveMessage(message: InboxMessage): Int {
        messages.add(message)
        return 1
    }
}
