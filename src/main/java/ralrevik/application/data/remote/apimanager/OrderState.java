/*
 * Holds order states along with the upper-case text that toString returns.
 */
package ralrevik.application.data.remote.apimanager;

public enum  OrderState
{
    Partial("PARTIAL"),
    Open("OPEN"),
    Filled("FILLED"),
    Cancelled("CANCELLED"),
    Expired("EXPIRED"),
    /**
     * This text contains a space and differs from the constant's name, so valueOf on the text
     * throws instead of finding this constant.
     */
    PartialCancel("PARTIALLY CANCELLED");

    private final String type;
    OrderState(String pType)
    {
        this.type = pType;
    }

    @Override
    public String toString() {
        return this.type;
    }

}
