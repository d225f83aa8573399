/*
 * Returns session credentials, account GUID, notification handle, profile and verification status
 * after the PIN check. It also carries a contacts list that stays null if the key is absent.
 */
package ralrevik.application.data.remote.apimanager.responses;

import java.util.List;

import ralrevik.application.data.local.database.model.ContactData;
import ralrevik.application.data.remote.apimanager.ApiResponse;

public class ReturnVerifyAccountPin extends ApiResponse {

    public String APIKey;
    public String APISecret;
    public String SessionToken;
    public List<ContactData> contacts;
    public String guid;
    public String notificationHandle;
    public Profile profile;
    public int verificationstatus;
}
