package ralrevik.application.data.remote.apimanager.responses;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the SaveUserSettings list: an auth-type code, a request-status flag and a
 * setting-request-type code. It does not extend ApiResponse.
 */
public class UserSettings {

    @SerializedName("AuthTypes")
    private int authTypes;
    @SerializedName("RequestStatus")
    private boolean requestStatus;
    /**
     * Unlike its siblings, this field has no annotation, so its key comes from the field name.
     * Both int codes default to 0 when absent.
     */
    private int settingRequestTypes;

    public int getAuthTypes() {
        return this.authTypes;
    }

    public int getSettingRequestTypes() {
        return this.settingRequestTypes;
    }

    public boolean isRequestStatus() {
        return this.requestStatus;
    }

    public void setAuthTypes(int authTypes) {
        this.authTypes = authTypes;
    }

    public void setRequestStatus(boolean requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setSettingRequestTypes(int settingRequestTypes) {
        this.settingRequestTypes = settingRequestTypes;
    }
}
