package ui2;

import static org.junit.Assert.assertEquals;

import java.math.RoundingMode;

import org.junit.Test;

/** The amount-rounding rule that the futures buy/sell inputs rest on. */
public class NumberUtilsTest {
    @Test
    public void roundingFlagsPickDigitsSignAndMode() {
        assertEquals("1.24", NumberUtilsKt.formatWithRounding(1.2351, 2, RoundingMode.HALF_UP, 0));
        // Bit 1 forces two digits, bit 2 drops the sign, bit 4 rounds down whatever mode is given.
        assertEquals("1.23", NumberUtilsKt.formatWithRounding(-1.2389, 5, RoundingMode.HALF_UP, 1 | 2 | 4));
        assertEquals("", NumberUtilsKt.formatWithRounding(null, 2, RoundingMode.HALF_UP, 0));
    }

    /** A percentage button's 0.29 is not cut down to 0.28 by the double's binary tail. */
    @Test
    public void roundingDownKeepsTheTypedDecimal() {
        assertEquals("0.29", NumberUtilsKt.formatWithRounding(0.29, 2, RoundingMode.HALF_UP, 4));
    }
}
