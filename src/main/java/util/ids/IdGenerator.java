package util.ids;

import java.util.Date;
import java.util.HashMap;

public final class IdGenerator {
  /*
  Generates chronological string IDs from the current time in milliseconds.

  IDs made within the same millisecond get a "." and a sequence number
  appended to keep them unique.
  */
  static public final char[] digitChars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();
  /**
   * The alphabet has 64 characters, so IDs are base 64. For example, 64 encodes as "10".
   */
  static public final int base = digitChars.length;

  static public int sequence = 0;
  static public String lastPrefix;

  static public final HashMap<Character, Integer> digitIndex = new HashMap<>(base);

  static {
    for (int i = 0; i < base; i++) {
      digitIndex.put(digitChars[i], i);
    }
  }

  static public String encode(long val) {
    StringBuilder result = new StringBuilder();

    // Digits are written most significant first. The do-while makes zero encode as "0", not as an
    // empty string.
    do {
      int index = (int)(val % base);
      result.insert(0, digitChars[index]);
      val /= base;
    } while (val > 0);

    return result.toString();
  }

  static public String nextId() {
    String prefix = encode(new Date().getTime());

    // The first ID in a millisecond has no suffix. Later ones in the same millisecond get ".0",
    // ".1" and so on.
    if (!prefix.equals(lastPrefix)) {
      sequence = 0;
      lastPrefix = prefix;

      return prefix;
    } else {
      return prefix + "." + encode(sequence++);
    }
  }
}
