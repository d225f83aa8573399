/*
 * Describes one notification kind by its name, an integer notificationTypes value and three flags
 * saying whether it goes out by email, push or SMS. Each flag has an is-getter and a setter.
 * Fields stay false, 0 or null until they are set.
 */
package ralrevik.application.data.remote.apimanager.responses;

public class NotificationSetting {
    private String notificationName;
    private boolean Email;
    private boolean Push;
    private boolean SMS;
    private int notificationTypes;

    public String getNotificationName() {
        return notificationName;
    }

    public int getNotificationTypes() {
        return notificationTypes;
    }

    public boolean isEmail() {
        return Email;
    }

    public boolean isPush() {
        return Push;
    }

    public boolean isSMS() {
        return SMS;
    }

    public void setEmail(boolean email) {
        Email = email;
    }

    public void setNotificationName(String notificationName) {
        this.notificationName = notificationName;
    }

    public void setNotificationTypes(int notificationTypes) {
        this.notificationTypes = notificationTypes;
    }

    public void setPush(boolean push) {
        Push = push;
    }

    public void setSMS(boolean SMS) {
        this.SMS = SMS;
    }
}
