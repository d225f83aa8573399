/*
 * Limits how many digits can follow the decimal point in an edit field and blocks a second
 * separator once a point is present.
 */
package app.exchange.myorders;

import android.text.InputFilter;
import android.text.Spanned;

public final class DecimalInputFilter implements InputFilter {
    public final int maxDecimals;

    public DecimalInputFilter(int maxDecimals) {
        this.maxDecimals = maxDecimals;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only '.' is searched for in the existing text, so a ',' already in the field does not
        // count as a point.
        int dotIndex = -1;
        for (int i = 0; i < dest.length(); i++) {
            if (dest.charAt(i) == '.') {
                dotIndex = i;
                break;
            }
        }

        if (dotIndex >= 0) {
            // A decimal point exists
            if (source.equals(".") || source.equals(",")) {
                return "";
            }
            if (dend > dotIndex) {
                // Cursor is after the decimal point, discard once the fractional part has reached the limit
                int decimals = dest.length() - dotIndex;
                if (decimals > maxDecimals) return "";
            }
        }
        // Returning null keeps the proposed text unchanged.
        return null;
    }
}
