// Plain stand-in for MoEngage's internal inbox repository (not served here); only what the merged dispatcher cases call.
package repository

import inbox3.InboxData

interface CampaignManager {
    fun inboxData(): InboxData

    fun inboxDataByTag(msgTag: String): InboxData
}
