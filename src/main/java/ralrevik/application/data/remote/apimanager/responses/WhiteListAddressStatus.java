/*
 * Carries one ContactData from the "contact" key, exposed both as a public field and through
 * getContacts and setContacts.
 */
package ralrevik.application.data.remote.apimanager.responses;

import com.google.gson.annotations.SerializedName;

import ralrevik.application.data.local.database.model.ContactData;
import ralrevik.application.data.remote.apimanager.ApiResponse;

public class WhiteListAddressStatus extends ApiResponse {

    @SerializedName("contact")
    public ContactData contact;

    /**
     * Returns the same object as the public field, so changes made through either are shared.
     */
    public ContactData getContacts() {
        return this.contact;
    }

    public void setContacts(ContactData contact) {
        this.contact = contact;
    }
}
