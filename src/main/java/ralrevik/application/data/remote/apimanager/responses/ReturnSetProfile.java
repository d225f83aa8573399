/*
 * Public fields echo the saved profile: email, name, picture URL, verification request id, an int
 * email result, and a boxed email-verified flag that is null when the key is absent.
 */
package ralrevik.application.data.remote.apimanager.responses;

import ralrevik.application.data.remote.apimanager.ApiResponse;

public class ReturnSetProfile extends ApiResponse {

    public String Email;
    public String Name;
    public String VerificationRequestId;
    public String profilePicUrl;
    public int SetEmailResult;
    public Boolean emailVerified;
}
