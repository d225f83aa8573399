package ralrevik.application.data.remote.apimanager.responses

import ralrevik.application.data.local.database.model.ContactData
import ralrevik.application.data.remote.apimanager.ApiResponse

/** The receive-address list reply: the user's saved receive addresses. */
class ReturnReceiveAddressList : ApiResponse() {
    var contacts: List<ContactData>? = null
}
