package ralrevik.application.data.remote.apimanager;

/**
 * The legacy response shape {returncode, err}; the typed responses extend it with their own fields.
 * blocked and blockReason come with AccountBlocked.
 */
public class ApiResponse {

    public int returncode;
    public String err;
    public boolean blocked;
    public String blockReason;
    /** Set by the auth-token and refresh-token calls. */
    public String AccessToken;

    // Sets the default server-unreachable error, as NewApiServerResponse does.
    public void initWithDefaultError() {
        returncode = 2018;
        err = "Unable to reach Example Server.Please try again later.";
    }
}
