// Plain stand-in for zxing's internal Data Matrix look-ahead test (package-private in the served zxing 3.5.2); only what the merged dispatcher cases call: it keeps the current encoding.
package I0;

public final class F_2 {
    public static int C(int position, int currentMode, String message) {
        return currentMode;
    }
}
