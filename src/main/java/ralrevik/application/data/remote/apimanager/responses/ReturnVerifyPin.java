/*
 * Adds one public flag, AccountBlocked, which reads false when the response omits it.
 */
package ralrevik.application.data.remote.apimanager.responses;

import ralrevik.application.data.remote.apimanager.ApiResponse;

public class ReturnVerifyPin extends ApiResponse {

    public boolean AccountBlocked;
}
