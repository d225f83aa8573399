// Stand-in for the marketing SDK's inbox message store interfaces (not served).
package app.messages

import inbox3.InboxMessage

interface MessageRepository {
    fun getMessages(): List<InboxMessage>

    fun getMessagesByTag(msgTag: String): List<InboxMessage>

    fun saveMessage(message: InboxMessage): Int
}

/** The store kept on the device. */
interface LocalMessageRepository : MessageRepository
