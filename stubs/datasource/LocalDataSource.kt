// Stand-in for the marketing SDK inbox's local data source (not served): the inbox is kept by the
// absent marketing service, so every read gives an empty message list.
package datasource

import android.content.Context
import app.session.AccountMeta
import inbox3.InboxData
import repository.LocalRepository
import sdk.SdkInstance

class LocalDataSource(val context: Context, val sdkInstance: SdkInstance) : LocalRepository {
    override fun inboxData(): InboxData = InboxData(AccountMeta(sdkInstance.instanceMeta.appId), emptyList())

    override fun inboxDataByTag(msgTag: String): InboxData = inboxData()
}
