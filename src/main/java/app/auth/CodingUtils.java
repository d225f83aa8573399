/*
 * Stateless static helpers in one final class: rounding and binomial counts, a value computed from
 * a sequence of widths, BigDecimal fixed-point conversion, URL encoding, decoding and query
 * parsing, HMAC-SHA256 signing, keyboard hiding, bottom-sheet properties and unchecked rethrowing.
 * No fields are kept, so calls share no state and need no order. A few helpers build on others:
 * computeWidthsValue uses sum and combinations, percentEncode post-processes urlEncode, parseQuery
 * can pass each part through urlDecode, and rethrow hands its throwable to sneakyThrow.
 */
package app.auth;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.util.CommonUtils;
import androidx.compose.material3.ModalBottomSheetProperties;
import io.ktor.utils.io.ExceptionUtilsJvmKt;
import androidx.compose.ui.window.SecureFlagPolicy;
import text.StringConcat;
import logging.Logger2;

public final class CodingUtils {
    // Throws what tryCopyException returns for the throwable, or the throwable itself if that is null or fails.
    public static final void rethrow(Throwable e) {
        Throwable replacement = null;
        try {
            replacement = ExceptionUtilsJvmKt.tryCopyException(e, e);
        } catch (Throwable ignored) {
            // the original throwable is thrown below
        }
        // sneakyThrow never returns, because it throws; the throw keyword in front of it only
        // satisfies the compiler's flow analysis.
        throw sneakyThrow(replacement != null ? replacement : e);
    }

    public static int round(float f) {
        // Casting to int truncates toward zero, so adding a half with the sign of f rounds halves
        // away from zero: 2.5 gives 3, -2.5 gives -3 and 2.4 gives 2.
        return (int) (f + (f < 0.0f ? -0.5f : 0.5f));
    }

    // Binomial coefficient C(n, r).
    public static int combinations(int n, int r) {
        int smaller = n - r;
        int larger = r;
        if (smaller > larger) {
            int swap = smaller;
            smaller = larger;
            larger = swap;
        }
        int current = n;
        int result = 1;
        int divisor = 1;
        while (current > larger) {
            // After k steps, result is a product of k consecutive integers divided by k!, so each
            // division is exact and intermediate values stay small. The second loop applies any
            // divisors the first loop did not reach. For C(5,2), smaller is 2 and larger is 3: 5/1
            // = 5, then 5*4/2 = 10.
            result *= current;
            if (divisor <= smaller) {
                result /= divisor;
                divisor++;
            }
            current--;
        }
        while (divisor <= smaller) {
            result /= divisor;
            divisor++;
        }
        return result;
    }

    public static int sum(int[] values) {
        int total = 0;
        for (int value : values) {
            total += value;
        }
        return total;
    }

    // Derives a value from the element widths, limited by maxWidth.
    public static int computeWidthsValue(int[] widths, int maxWidth, boolean excludeNarrow) {
        int remaining = sum(widths);
        int length = widths.length;
        int index = 0;
        int value = 0;
        int narrowMask = 0;
        // Each element except the last is visited. For every width from 1 up to one below its
        // actual width, value gains the number of ways the later elements could share the
        // remaining sum, less the splits the two restrictions rule out. With maxWidth 5 and
        // excludeNarrow false, {2,1} has sum 3; its one candidate width, 1, leaves rest 2 and adds
        // C(1,0) = 1, so the result is 1, while {1,2} gives 0.
        while (index < length - 1) {
            // narrowMask gets a bit for each element as it is visited. The bit is cleared after
            // the first candidate width, so it stays set only for elements of width 1, and for the
            // current element while its candidate is 1.
            int bit = 1 << index;
            narrowMask |= bit;
            int width = 1;
            while (width < widths[index]) {
                int rest = remaining - width;
                int elementsLeft = length - index;
                int choose = elementsLeft - 2;
                // C(rest - 1, elementsLeft - 2) counts the ways to split rest into elementsLeft -
                // 1 positive parts, one for each later element.
                int count = combinations(rest - 1, choose);
                // This runs only when every earlier element and the current candidate are wider
                // than 1. It subtracts the splits in which each later element is at least 2 wide;
                // such splits exist only when rest is at least twice the number of later elements.
                if (excludeNarrow && narrowMask == 0) {
                    int others = elementsLeft - 1;
                    if (rest - others >= others) {
                        count -= combinations(rest - elementsLeft, choose);
                    }
                }
                // With several later elements, each too-wide value for one of them is paired with
                // the ways the others split what is left, then multiplied by the number of later
                // elements. A single later element takes all of rest, so one way is dropped when
                // rest exceeds maxWidth.
                if (elementsLeft - 1 > 1) {
                    int tooWide = 0;
                    for (int candidate = rest - choose; candidate > maxWidth; candidate--) {
                        tooWide += combinations(rest - candidate - 1, elementsLeft - 3);
                    }
                    count -= (length - 1 - index) * tooWide;
                } else if (rest > maxWidth) {
                    count--;
                }
                value += count;
                width++;
                narrowMask &= ~bit;
            }
            remaining -= width;
            index++;
        }
        return value;
    }

    public static long toScaledLong(int scale, Object obj) {
        BigDecimal bigDecimal;
        BigDecimal defaultValue = BigDecimal.ZERO;
        // The product with 10^scale goes through longValue, which drops any fraction: scale 2 and
        // "12.345" give 1234.5, returned as 1234. Other objects are parsed from their toString
        // text. A null obj or unparsable text throws inside the try and gives 0.
        try {
            if (obj instanceof BigDecimal) {
                bigDecimal = (BigDecimal) obj;
            } else {
                bigDecimal = new BigDecimal(obj.toString());
            }
            BigDecimal multiply = bigDecimal.multiply(new BigDecimal(Math.pow(10.0d, (double) scale)));
            multiply.setScale(scale, 3);
            return multiply.longValue();
        } catch (Exception e) {
            return BigDecimal.ZERO.longValue();
        }
    }

    public static String formatScaled(int scale, int decimals, Number number) {
        BigDecimal bigDecimal;
        if (number instanceof BigDecimal) {
            bigDecimal = (BigDecimal) number;
        } else {
            bigDecimal = new BigDecimal(number.toString());
        }
        // Rounding mode 3 is BigDecimal.ROUND_FLOOR, which rounds toward negative infinity with
        // scale fraction digits: scale 2 and 1234.5 give 12.345, floored to 12.34. A decimals
        // value other than 0 then goes through String.format in the default locale.
        BigDecimal divide = bigDecimal.divide(new BigDecimal(Math.pow(10.0d, (double) scale)), scale, 3);
        if (decimals == 0) {
            return divide.toPlainString();
        }
        return String.format(StringConcat.concat("%.", decimals, "f"), divide);
    }

    public static void hideKeyboard(Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    // URL-encodes with %20 for spaces, %2A for '*' and a literal '~'.
    public static String percentEncode(String str) {
        if (str == null) {
            return "";
        }
        // URLEncoder writes '+' for a space, leaves '*' as it is and turns '~' into %7E, so the
        // loop maps those three afterwards: "a b*~" becomes "a+b*%7E" and then "a%20b%2A~". The
        // bounds check makes sure two characters follow a '%' before they are read.
        StringBuilder sb = new StringBuilder();
        String encoded = urlEncode(str);
        int length = encoded.length();
        for (int i = 0; i < length; i++) {
            char charAt = encoded.charAt(i);
            if (charAt == '*') {
                sb.append("%2A");
            } else if (charAt == '+') {
                sb.append("%20");
            } else {
                if (charAt == '%') {
                    int last = i + 2;
                    if (last < length && encoded.charAt(i + 1) == '7' && encoded.charAt(last) == 'E') {
                        sb.append('~');
                        i = last;
                        continue;
                    }
                }
                sb.append(charAt);
            }
        }
        return sb.toString();
    }

    /** RFC 3986 percent-encoding, as OAuth signing takes it: the same as percentEncode. */
    public static String encodeRfc3986(String str) {
        return percentEncode(str);
    }

    public static TreeMap<String, String> parseQuery(String str, boolean decode) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        if (str == null) {
            return treeMap;
        }
        for (String pair : str.split("&")) {
            // String.split drops trailing empty parts, so "a=" has one part and maps a to "". "=b"
            // maps the empty key to b, and "a=b=c" has three parts, so a maps to "". Empty parts,
            // such as the one between "&&", are skipped. In the sorted TreeMap, a repeated key
            // keeps its last value.
            String[] split = pair.split("=");
            if (split.length == 2) {
                if (decode) {
                    treeMap.put(urlDecode(split[0]), urlDecode(split[1]));
                } else {
                    treeMap.put(split[0], split[1]);
                }
            } else if (!TextUtils.isEmpty(split[0])) {
                if (decode) {
                    treeMap.put(urlDecode(split[0]), "");
                } else {
                    treeMap.put(split[0], "");
                }
            }
        }
        return treeMap;
    }

    public static ModalBottomSheetProperties createModalProperties(boolean flag, int mask) {
        // Bit 1 of mask chooses SecureFlagPolicy.Inherit over null, bit 2 sets the middle argument
        // and bit 4 forces flag true; mask 5 gives Inherit, false and true.
        SecureFlagPolicy policy = (mask & 1) != 0 ? SecureFlagPolicy.Inherit : null;
        boolean maskedFlag = (mask & 2) != 0;
        if ((mask & 4) != 0) {
            flag = true;
        }
        return new ModalBottomSheetProperties(policy, maskedFlag, flag);
    }

    public static String urlDecode(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLDecoder.decode(str, "UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static String urlEncode(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLEncoder.encode(str, "UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static String encodeParamsToSecret(String key, String data) {
        try {
            // The key is trimmed and encoded with the platform default charset, while data is
            // taken as UTF-8. A missing algorithm or a rejected key is logged and returns null
            // instead of a Base64 string.
            Mac instance = Mac.getInstance("HmacSHA256");
            instance.init(new SecretKeySpec(key.trim().getBytes(), instance.getAlgorithm()));
            return CommonUtils.encodeBase64(instance.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            Logger2.logException(e, "Z", "encodeParamsToSecret");
            return null;
        } catch (InvalidKeyException e2) {
            Logger2.logException(e2, "Z", "encodeParamsToSecret");
            return null;
        }
    }

    // URL-encodes with %20 for spaces and keeps ! ' ( ) ~ literal.
    public static String encodeUriComponent(String str) {
        try {
            return URLEncoder.encode(str, "UTF-8").replace("+", "%20").replace("%21", "!").replace("%27", "'")
                    .replace("%28", "(").replace("%29", ")").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The unchecked cast is erased and T is inferred as RuntimeException at the call site, so a
     * checked throwable leaves without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
