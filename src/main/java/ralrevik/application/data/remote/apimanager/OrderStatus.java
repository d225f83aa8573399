/*
 * Gives order statuses integer codes in steps of ten, plus a lower-case label.
 */
package ralrevik.application.data.remote.apimanager;

public enum OrderStatus
{

    pending (10),
    complete(20),
    cancel (30),
    all(40);

    final int Type;
    OrderStatus(int value ){
        this.Type=value;
    }

    public String getString()
    {
        String str;
        // Each label matches the constant's name, e.g. complete (20) gives complete; the final
        // branch serves all (40).
        if(Type==pending.getValue())
        {
            str="pending";
        }else if(Type==complete.getValue())
        {
            str="complete";
        }else if(Type==cancel.getValue())
        {
            str="cancel";
        }else
        {
            str="all";
        }
        return str;
    }

    public int getValue() {
        return Type;
    }

}
