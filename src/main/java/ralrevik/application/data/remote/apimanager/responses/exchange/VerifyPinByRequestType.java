/*
 * Models a PIN verification reply that adds one contact record and a verification request id to
 * the shared ApiResponse fields.
 */
package ralrevik.application.data.remote.apimanager.responses.exchange;

import com.google.gson.annotations.SerializedName;

import ralrevik.application.data.local.database.model.ContactData;
import ralrevik.application.data.remote.apimanager.ApiResponse;

public class VerifyPinByRequestType extends ApiResponse {

  @SerializedName("contact")
  public ContactData contact;

  public String VerificationRequestId;

  /**
   * Returns the single contact field, not a collection, despite the plural name.
   */
  public ContactData getContacts() {
    return contact;
  }

  public String getVerificationRequestId() {
    return VerificationRequestId;
  }

  public void setContacts(ContactData contacts) {
    this.contact = contacts;
  }

  public void setVerificationRequestId(String verificationRequestId) {
    this.VerificationRequestId = verificationRequestId;
  }
}
