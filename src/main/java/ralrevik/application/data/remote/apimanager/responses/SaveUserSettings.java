/*
 * Wraps the list of user settings returned by a save, along with the verification request id sent
 * with it.
 */
package ralrevik.application.data.remote.apimanager.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ralrevik.application.data.remote.apimanager.ApiResponse;

public class SaveUserSettings extends ApiResponse {

    /**
     * Read from the "userSettings" key, with each element parsed into UserSettings. The list is
     * null rather than empty if the key is missing.
     */
    @SerializedName("userSettings")
    private ArrayList<UserSettings> userSettingsArrayList;
    private String verificationRequestId;

    public ArrayList<UserSettings> getUserSettingsArrayList() {
        return this.userSettingsArrayList;
    }

    public String getVerificationRequestId() {
        return this.verificationRequestId;
    }

    public void setUserSettingsArrayList(ArrayList<UserSettings> userSettingsArrayList) {
        this.userSettingsArrayList = userSettingsArrayList;
    }

    public void setVerificationRequestId(String verificationRequestId) {
        this.verificationRequestId = verificationRequestId;
    }
}
