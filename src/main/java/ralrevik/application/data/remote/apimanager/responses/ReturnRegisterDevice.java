package ralrevik.application.data.remote.apimanager.responses;

import ralrevik.application.data.remote.apimanager.ApiResponse;

public class ReturnRegisterDevice extends ApiResponse {

    /**
     * Read from the lower-case key phonehash, and null when the response omits it.
     */
    public String phonehash;

    /** The server time, in the same tick units as AppUtils.ticksNow(). */
    public String timestamp;
}
