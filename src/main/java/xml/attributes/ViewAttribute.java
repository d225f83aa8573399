/*
 * Holds one named view attribute whose int type code picks which of the int, float, string or
 * boolean fields toString prints. The float and int constructors set codes 901 and 902. The copy
 * constructor copies every field.
 */
package xml.attributes;

import app.logging.ColorMath;

import app.dispatch.LogMessageBuilder;

import text.StringConcat;

public final class ViewAttribute {
    public final String name;
    // Type code 900-905; selects which value field toString() prints.
    public final int type;
    /**
     * Sentinels mark fields that a constructor did not set.
     */
    public int intValue = Integer.MIN_VALUE;
    public float floatValue = Float.NaN;
    public String stringValue = null;
    public boolean boolValue;
    /**
     * Pads to at least eight hex digits and keeps the last eight. 0xFF00FF gives "ff00ff", padded
     * to "00000000ff00ff", which becomes "#00ff00ff". Negative values already have eight digits,
     * so -1 gives "#ffffffff".
     */
    public static String toHexColor(final int intColor) {
        final String tmp = "00000000" + Integer.toHexString(intColor);
        return "#" + tmp.substring(tmp.length() - 8);
    }
    public ViewAttribute(ViewAttribute r) {
        name = r.name;
        type = r.type;
        intValue = r.intValue;
        floatValue = r.floatValue;
        stringValue = r.stringValue;
        boolValue = r.boolValue;
    }


    public ViewAttribute(final String name, final float value) {
        this.name = name;
        this.type = 901;
        floatValue = value;
    }

    public ViewAttribute(final String name, final int value) {
        this.name = name;
        this.type = 902;
        intValue = value;
    }

    @Override
    public String toString() {
        // Every branch starts from "name:" and appends the value chosen by type.
        String ans = StringConcat.appendAndBuild(new StringBuilder(), name, ":");
        switch (type) {
            // Code 902, set by the int constructor, prints the int as a hex colour, while 900
            // prints it in decimal.
            case 902: {
                ans = LogMessageBuilder.withPrefix(ans).append(toHexColor(intValue)).toString();
                break;
            }
            case 903: {
                ans = LogMessageBuilder.withPrefix(ans).append(stringValue).toString();
                break;
            }
            case 900: {
                ans = LogMessageBuilder.withPrefix(ans).append(intValue).toString();
                break;
            }
            case 901:
            case 905: {
                ans = LogMessageBuilder.withPrefix(ans).append(floatValue).toString();
                break;
            }
            case 904: {
                ans = LogMessageBuilder.withPrefix(ans).append(boolValue).toString();
                break;
            }
            // Unknown codes pass "????" with the prefix to ColorMath.concatPair.
            default:{
                ans = ColorMath.concatPair(ans, "????");
            }
        }
        return ans;
    }
}
