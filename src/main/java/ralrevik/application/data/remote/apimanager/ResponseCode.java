package ralrevik.application.data.remote.apimanager;

import android.util.SparseArray;

import java.util.EnumSet;

/**
 * Codes are explicit and not in numeric order, so look them up with get(int), never by ordinal.
 */
public enum ResponseCode {
    Invalid(0),
    Failed(77),
    CouldNotComplete(100),
    Success(200),
    RateChanged(126),
    InvalidAuthToken(401),
    MultipleRequestError(429),
    TradePairNotApplicable(3053),
    SettlerRateNotAvailable(3020),
    StatementRequestLimitReached(4008),
    NoRecordsFound(3013);

    public final int value;

    ResponseCode(int value) {
        this.value = value;
    }

    /**
     * Keyed by each constant's value. Values must stay unique, or the later constant would replace
     * the earlier entry.
     */
    private static final SparseArray<ResponseCode> lookup = new SparseArray<ResponseCode>();


    /**
     * Populate lookup
     */
    static {
        for (ResponseCode s : EnumSet.allOf(ResponseCode.class))
            lookup.put(s.getValue(), s);
    }

    /**
     * Get the response code for the specified value
     *
     * @param i numeric value of the response code to be returned
     * @return returns the ResponseCode for the specified value, or null if there is none
     */
    public static ResponseCode get(int i) {
        // For example, get(401) returns InvalidAuthToken, while get(404) returns null, so callers
        // must handle null.
        return lookup.get(i);
    }

    public int getValue() {
        return value;
    }
}
