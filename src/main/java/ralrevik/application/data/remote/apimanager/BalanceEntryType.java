/*
 * Maps credit and debit balance entries to codes 10 and 20 and back again. A static SparseArray
 * filled once when the enum loads lets get turn a code into its constant.
 */
package ralrevik.application.data.remote.apimanager;

import android.util.SparseArray;

import java.util.EnumSet;

/**
 * The Enum BalanceEntryType.
 */
public enum BalanceEntryType {

    Credited(10),
    Debited(20);

    private final int value;

    private static final SparseArray<BalanceEntryType> lookup = new SparseArray<>();

    static {
        for (BalanceEntryType type : EnumSet.allOf(BalanceEntryType.class))
            lookup.put(type.getValue(), type);
    }

    BalanceEntryType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code other than 10 or 20, so callers must handle a missing match.
     */
    public static BalanceEntryType get(int i) {
        return lookup.get(i);
    }

    public int getValue() {
        return this.value;
    }
}
