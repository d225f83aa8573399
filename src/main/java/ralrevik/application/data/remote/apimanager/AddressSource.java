/*
 * Labels where an address came from, each with an integer code starting at 1, so getValue is one
 * above the ordinal.
 */
package ralrevik.application.data.remote.apimanager;

public enum AddressSource {

    PhoneBookContact(1),
    SendAddress(2),
    ReceiveAddress(3);


    final int FromType;

    AddressSource(final int old_value) {
        this.FromType = old_value;
    }

    public int getValue() {
        return FromType;
    }
}
