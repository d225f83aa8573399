/*
 * Returns random byte arrays from a SecureRandom that each thread creates on first use and then
 * reuses; randomBytes fills a fresh array of the requested length.
 */
package app.crypto.chacha;

import java.security.SecureRandom;
import java.util.Random;

public final class SecureRandomBytes {
    public static final ThreadLocal threadRandom = new ThreadLocal() {
        @Override public Object initialValue() {
            Random random = new SecureRandom();
            random.nextLong(); /* force seeding */
            return random;
        }
    };

    public static byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        ((SecureRandom) threadRandom.get()).nextBytes(bytes);
        return bytes;
    }
}
