/*
 * Public string fields describing the named receive address: contact GUID, name, number, type and
 * virtual-currency code.
 */
package ralrevik.application.data.remote.apimanager.responses;

import ralrevik.application.data.remote.apimanager.ApiResponse;

public class ReturnSetReceiveAddressName extends ApiResponse {

    public String contactGuid;
    public String name;
    public String number;
    public String type;
    public String virtualCurrencyCode;
}
