// Plain stand-in for zxing's internal Data Matrix EncoderContext (package-private in the served zxing 3.5.2); only what the merged dispatcher cases use.
package ua;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

public final class d_2 {
    /** The message, codewords written, position, newly signalled encoding and current symbol size. */
    public final String a;
    public final StringBuilder e = new StringBuilder();
    public int f;
    public int g = -1;
    public Symbol h;

    public d_2(String message) {
        a = message;
    }

    public int a() {
        return e.length();
    }

    public char b() {
        return a.charAt(f);
    }

    public boolean c() {
        return f < a.length();
    }

    public void d(int codewordCount) {
        if (h == null || codewordCount > h.b) {
            h = new Symbol(SymbolInfo.lookup(codewordCount).getDataCapacity());
        }
    }

    public void e(char codeword) {
        e.append(codeword);
    }

    /** The data capacity of the chosen symbol size. */
    public static final class Symbol {
        public final int b;

        public Symbol(int dataCapacity) {
            b = dataCapacity;
        }
    }
}
