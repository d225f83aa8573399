/*
 * Describes one address entry returned by the server: beneficiary and exchange names, contact
 * GUID, last-active value, display name, number, type and virtual-currency code, plus a whitelist
 * status. Each field has a matching getter and setter.
 */
package ralrevik.application.data.remote.apimanager.responses;

import ralrevik.application.data.remote.apimanager.ApiResponse;

public class ReturnBitcoinAddress extends ApiResponse {
    /**
     * Kept as a raw int code with no mapping here. A missing key leaves it at 0, which cannot be
     * told apart from a 0 the server actually sent.
     */
    private int AddressWhiteListStatus;
    private String BeneName;
    private String ExchangeName;
    private String contactGuid;
    /**
     * Stored as the raw string from the response. No time parsing happens here.
     */
    private String lastActive;
    private String name;
    private String number;
    private String type;
    /**
     * A free-form string that nothing here checks against a known set of codes.
     */
    private String virtualCurrencyCode;

    public int getAddressWhiteListStatus() {
        return this.AddressWhiteListStatus;
    }

    public String getBeneName() {
        return this.BeneName;
    }

    public String getContactGuid() {
        return this.contactGuid;
    }

    public String getExchangeName() {
        return this.ExchangeName;
    }

    public String getLastActive() {
        return this.lastActive;
    }

    public String getName() {
        return this.name;
    }

    public String getNumber() {
        return this.number;
    }

    public String getType() {
        return this.type;
    }

    public String getVirtualCurrencyCode() {
        return this.virtualCurrencyCode;
    }

    public void setAddressWhiteListStatus(int addressWhiteListStatus) {
        this.AddressWhiteListStatus = addressWhiteListStatus;
    }

    public void setBeneName(String beneName) {
        this.BeneName = beneName;
    }

    public void setContactGuid(String contactGuid) {
        this.contactGuid = contactGuid;
    }

    public void setExchangeName(String exchangeName) {
        this.ExchangeName = exchangeName;
    }

    public void setLastActive(String lastActive) {
        this.lastActive = lastActive;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVirtualCurrencyCode(String virtualCurrencyCode) {
        this.virtualCurrencyCode = virtualCurrencyCode;
    }
}
