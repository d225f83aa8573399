/*
 * Pairs each order side with an integer code and a display label.
 */
package ralrevik.application.data.remote.apimanager;

public enum OrderSide
{

    Bid(0),
    Ask (1);

    final int Type;
    OrderSide(int value ){
        this.Type=value;
    }

    public String getString()
    {
        // Any side other than Bid, which here means Ask, is labelled Sell.
        String str="Sell";
        if(Type==Bid.getValue())
        {
            str="Buy";
        }
        return str;
    }

    public int getValue() {
        return Type;
    }

}
