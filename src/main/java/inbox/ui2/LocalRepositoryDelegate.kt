/*
 * Implements CampaignManager by forwarding both inbox queries, for all messages and for messages
 * filtered by tag, to the wrapped LocalRepository.
 */
package inbox.ui2

import inbox3.InboxData
import repository.CampaignManager
import repository.LocalRepository

class LocalRepositoryDelegate(
    val localRepository: LocalRepository
) : CampaignManager {
    override fun inboxData(): InboxData = localRepository.inboxData()

    override fun inboxDataByTag(msgTag: String): InboxData = localRepository.inboxDataByTag(msgTag)
}
