/*
 * Returns session credentials after PIN setup: account GUID, notification handle, profile and two
 * int verification codes, all as public fields.
 */
package ralrevik.application.data.remote.apimanager.responses;

import ralrevik.application.data.remote.apimanager.ApiResponse;

public class ReturnSetupPin extends ApiResponse {

    public String APIKey;
    public String APISecret;
    public String SessionToken;
    public String guid;
    public String notificationHandle;
    public Profile profile;
    public int verificationlevel;
    public int verificationstatus;
}
