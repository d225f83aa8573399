package ralrevik.application.data.remote.apimanager;

/**
 * The serviceRequestType codes sent to api/v1/servicerequest. The codes follow the order in which
 * PinFragment picks them (export, deactivate, id details, personal details), counted from 1.
 */
public enum ServiceRequestType {
    ExportData(1),
    DeactivateAccount(2),
    IdDetails(3),
    PersonalDetails(4);

    private final int value;

    ServiceRequestType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
