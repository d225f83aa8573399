package ralrevik.application.data.remote.apimanager.responses;

import ralrevik.application.data.remote.apimanager.ApiResponse;

public class ReturnUploadProfilePic extends ApiResponse {

    /**
     * Two URL strings from capitalized keys. Either is null if not sent.
     */
    public String ProfilePicBLOBUrl;
    public String ProfilePicUrl;
}
