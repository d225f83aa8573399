/*
 * Carries a single ContactData read from the "contact" key.
 */
package ralrevik.application.data.remote.apimanager.responses;

import com.google.gson.annotations.SerializedName;

import ralrevik.application.data.local.database.model.ContactData;
import ralrevik.application.data.remote.apimanager.ApiResponse;

public class VerifyAccountCodeByRequestType extends ApiResponse {

    @SerializedName("contact")
    private ContactData contact;

    /**
     * Returns the single contact object, or null when the response had none.
     */
    public ContactData getContacts() {
        return this.contact;
    }

    public void setContacts(ContactData contact) {
        this.contact = contact;
    }
}
