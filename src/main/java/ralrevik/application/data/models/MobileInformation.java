/*
 * Holds three string values, a device id, a serial number and a software version, behind plain
 * getters and setters; nothing is checked or derived.
 */
package ralrevik.application.data.models;

public class MobileInformation {

    /**
     * There is no constructor that sets these fields, so each stays null until its setter is
     * called.
     */
    private String KEY_DeviceId;
    private String KEY_SerialNumber;
    private String KEY_SoftwareVersion;

    public String getKEY_DeviceId() {
        return KEY_DeviceId;
    }

    public String getKEY_SerialNumber() {
        return KEY_SerialNumber;
    }

    public String getKEY_SoftwareVersion() {
        return KEY_SoftwareVersion;
    }

    public void setKEY_DeviceId(String KEY_DeviceId) {
        this.KEY_DeviceId = KEY_DeviceId;
    }

    public void setKEY_SerialNumber(String KEY_SerialNumber) {
        this.KEY_SerialNumber = KEY_SerialNumber;
    }

    public void setKEY_SoftwareVersion(String KEY_SoftwareVersion) {
        this.KEY_SoftwareVersion = KEY_SoftwareVersion;
    }
}
