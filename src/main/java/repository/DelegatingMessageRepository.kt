/*
 * Implements MessageRepository by passing getMessages, getMessagesByTag and saveMessage unchanged
 * to the given LocalMessageRepository and returning its results.
 */
package repository

import app.messages.LocalMessageRepository
import app.messages.MessageRepository
import inbox3.InboxMessage

internal class DelegatingMessageRepository(
  localRepository: LocalMessageRepository,
) :
  MessageRepository {
  /**
   * Typed as the interface, so only MessageRepository members are reachable through delegate.
   */
  val delegate: MessageRepository = localRepository

  override fun getMessages(): List<InboxMessage> {
      return delegate.getMessages()
  }

  override fun getMessagesByTag(msgTag: String): List<InboxMessage> {
      return delegate.getMessagesByTag(msgTag)
  }

  override fun saveMessage(message: InboxMessage): Int {
      return delegate.saveMessage(message)
  }
}
