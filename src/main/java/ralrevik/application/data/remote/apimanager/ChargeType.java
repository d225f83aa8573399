/*
 * Lists the charge codes; each constant carries a code string that toString returns, here the same
 * text as its name.
 */
package ralrevik.application.data.remote.apimanager;

/**
 * This enum holds the type of charges
 */
public enum ChargeType
{
    FEE("FEE"),
    GST("GST"),
    TDS("TDS"),
    MFEE("MFEE"),
    TFEE("TFEE"),
    IFEE("IFEE");

    private final String type;
    ChargeType(String pType)
    {
        this.type = pType;
    }

    @Override
    public String toString() {
        return this.type;
    }

}
