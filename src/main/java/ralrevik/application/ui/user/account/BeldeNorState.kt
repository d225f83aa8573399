/*
 * Screen state for the BeldeNor section: either Blank, or BeldeNorData holding user status, a
 * BeldeNor user flag and a connection status, each nullable.
 */
package ralrevik.application.ui.user.account

import ralrevik.application.data.models.BeldeNorConnectionStatus
import ralrevik.application.data.remote.apimanager.responses.UserStatusResponse

sealed class BeldeNorState {
    object Blank : BeldeNorState()
    data class BeldeNorData(
        val userState: UserStatusResponse?,
        val beldeNorUserState: Boolean?,
        val beldeNorConnectionStatus: BeldeNorConnectionStatus?
    ) : BeldeNorState()

}
