/*
 * Numbers support request types from 1 to 4, so each code is one more than its ordinal.
 */
package ralrevik.application.data.remote.apimanager;

/**
 * This enum is support request type
 */
public enum SupportType {
    CreateTicket(1),
    MyTicket(2),
    Help(3),
    Chat(4);
    private final int value;
    SupportType(int value ){
        this.value=value;
    }

    public int getValue() {
        return value;
    }

}
