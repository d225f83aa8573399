/*
 * Carries the account credentials and session returned by the server: API key and secret, session
 * token, name, a public GUID, a start/end pair and two verification request identifiers. Every
 * field has a plain getter and setter, so the object can be filled by Gson or by hand.
 */
package ralrevik.application.data.remote.apimanager.responses;

import ralrevik.application.data.remote.apimanager.ApiResponse;

public class ReturnAccount extends ApiResponse {

    private String APIKey;

    private String APISecret;

    private String End;

    private String Name;

    /**
     * Initialised to true, unlike the other fields, so an instance created with new reports the
     * OTP provider as allowed until setOtpProviderAllowed(false) is called.
     */
    private boolean OtpProviderAllowed = true;

    private String SessionToken;

    /**
     * Start and End are kept as raw strings. Nothing here parses or orders them, so any format
     * check falls to the caller.
     */
    private String Start;

    private String VerificationIntId;

    private String VerificationRequestId;

    private String publicGUID;

    public String getAPIKey() {
        return this.APIKey;
    }

    public String getAPISecret() {
        return this.APISecret;
    }

    public String getEnd() {
        return this.End;
    }

    public String getName() {
        return this.Name;
    }

    public String getPublicGUID() {
        return this.publicGUID;
    }

    public String getSessionToken() {
        return this.SessionToken;
    }

    public String getStart() {
        return this.Start;
    }

    public String getVerificationIntId() {
        return this.VerificationIntId;
    }

    public String getVerificationRequestId() {
        return this.VerificationRequestId;
    }

    public boolean isOtpProviderAllowed() {
        return this.OtpProviderAllowed;
    }

    public void setAPIKey(String apiKey) {
        this.APIKey = apiKey;
    }

    public void setAPISecret(String apiSecret) {
        this.APISecret = apiSecret;
    }

    public void setEnd(String end) {
        this.End = end;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setOtpProviderAllowed(boolean otpProviderAllowed) {
        this.OtpProviderAllowed = otpProviderAllowed;
    }

    public void setPublicGUID(String publicGUID) {
        this.publicGUID = publicGUID;
    }

    public void setSessionToken(String sessionToken) {
        this.SessionToken = sessionToken;
    }

    public void setStart(String start) {
        this.Start = start;
    }

    public void setVerificationIntId(String verificationIntId) {
        this.VerificationIntId = verificationIntId;
    }

    public void setVerificationRequestId(String verificationRequestId) {
        this.VerificationRequestId = verificationRequestId;
    }
}
