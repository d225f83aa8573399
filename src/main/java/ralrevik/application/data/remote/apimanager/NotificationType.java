package ralrevik.application.data.remote.apimanager;

/**
 * The notification type sent as "notificationTypes" to api/v1/updateusernotificationsetting.
 * Only Transaction is used (NotificationActivity's transaction switch). Its number is not known
 * from the source: 0 follows ActionType.Transaction and the account's settings list, whose first
 * entry AccountDetailsTask reads as the transaction setting.
 */
public enum NotificationType {
    Transaction(0);

    private final int value;

    NotificationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
