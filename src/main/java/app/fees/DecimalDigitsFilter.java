/*
 * Input filter that limits how many digits may follow a decimal separator ('.' or ',') and blocks
 * a second separator once one is present. Returning null keeps the edit, and returning "" drops
 * it.
 */
package app.fees;

import android.text.InputFilter;
import android.text.Spanned;

public final class DecimalDigitsFilter implements InputFilter {
    public final int decimalDigits;

    public DecimalDigitsFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int len = dest.length();
        // Position of the existing decimal separator, or -1 when there is none
        int i = 0;
        while (true) {
            if (i >= len) {
                i = -1;
                break;
            }
            char c_ = dest.charAt(i);
            if (c_ == '.' || c_ == ',') {
                break;
            }
            i++;
        }
        // Example with a limit of 2: in "12.3" the separator is at index 2 and len - i is 2, so a
        // digit typed at the end is kept. In "12.34" len - i is 3, so it is dropped. Edits that
        // end at or before the separator always pass.
        if (i >= 0) {
            if (!source.equals(".") && !source.equals(",")) {
                if (dend <= i) {
                    return null;
                }
                if (len - i <= decimalDigits) {
                    return null;
                }
            }
            return "";
        }
        return null;
    }
}
