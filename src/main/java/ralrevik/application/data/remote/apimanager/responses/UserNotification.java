/*
 * Carries only the notification-settings list, with a getter and setter. It reads the list from
 * the same "NotificationSetting" key that ResponseGetAccountDetail uses.
 */
package ralrevik.application.data.remote.apimanager.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ralrevik.application.data.remote.apimanager.ApiResponse;

public class UserNotification extends ApiResponse {

    /**
     * Null, not empty, when the key is missing.
     */
    @SerializedName("NotificationSetting")
    private ArrayList<NotificationSetting> mNotificationSetting;

    public ArrayList<NotificationSetting> getmNotificationSetting() {
        return mNotificationSetting;
    }

    public void setmNotificationSetting(ArrayList<NotificationSetting> mNotificationSetting) {
        this.mNotificationSetting = mNotificationSetting;
    }
}
