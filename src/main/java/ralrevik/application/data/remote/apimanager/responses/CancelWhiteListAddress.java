/*
 * A response that adds one ContactData, read from the contact key. The field is public, so code
 * can reach it without going through getContacts and setContacts.
 */
package ralrevik.application.data.remote.apimanager.responses;

import com.google.gson.annotations.SerializedName;

import ralrevik.application.data.local.database.model.ContactData;
import ralrevik.application.data.remote.apimanager.ApiResponse;

public class CancelWhiteListAddress extends ApiResponse {
    @SerializedName("contact")
    public ContactData contact;

    public ContactData getContacts() {
        return contact;
    }

    public void setContacts(ContactData contact) {
        this.contact = contact;
    }
}
