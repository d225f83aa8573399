/*
 * Gathers nine string properties of a device, among them cpu, model number, OS version, platform,
 * ram, uuid and a phone hash. Each has a getter and a setter that store and return the value
 * exactly as given. Nothing is validated or converted, so a value such as ram is whatever text the
 * caller supplies, and unset fields stay null.
 */
package ralrevik.application.data.remote.apimanager.responses;

public class RequestRegisterDevice {
    private String cpu;
    private String iemi;
    private String ismi;
    private String modelno;
    private String osversion;
    private String phonehash;
    private String platform;
    private String ram;
    private String uuid;

    public String getCpu() {
        return cpu;
    }

    public String getIemi() {
        return iemi;
    }

    public String getIsmi() {
        return ismi;
    }

    public String getModelno() {
        return modelno;
    }

    public String getOsversion() {
        return osversion;
    }

    public String getPhonehash() {
        return phonehash;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRam() {
        return ram;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public void setIemi(String iemi) {
        this.iemi = iemi;
    }

    public void setIsmi(String ismi) {
        this.ismi = ismi;
    }

    public void setModelno(String modelno) {
        this.modelno = modelno;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }

    public void setPhonehash(String phonehash) {
        this.phonehash = phonehash;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
