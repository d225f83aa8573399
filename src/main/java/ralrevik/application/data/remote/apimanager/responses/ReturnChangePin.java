/*
 * Adds one public flag, AccountBlocked, to ApiResponse; it is false unless the response sets it.
 */
package ralrevik.application.data.remote.apimanager.responses;

import ralrevik.application.data.remote.apimanager.ApiResponse;

public class ReturnChangePin extends ApiResponse {

    public boolean AccountBlocked;
}
