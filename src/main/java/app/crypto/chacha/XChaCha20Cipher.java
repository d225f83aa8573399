/*
 * Extends ChaCha20 to 192-bit nonces: buildState has hchacha derive a subkey from the key and the
 * first four nonce words, then fills an ordinary ChaCha20 state with that subkey, the counter and
 * the last two nonce words.
 */
package app.crypto.chacha;

import java.security.InvalidKeyException;
import java.util.Arrays;

public final class XChaCha20Cipher extends ChaCha20Cipher {

    public XChaCha20Cipher(byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }

    @Override public int[] buildState(int[] nonce, int counter) {
        // Nonces arrive as 32-bit words, so six are required; a 3-word nonce is reported as 96
        // bits.
        if (nonce.length != 6) {
            throw new IllegalArgumentException(
                    String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", nonce.length * 32));
        }
        int[] subkey = hchacha(nonce);
        int[] result = new int[16];
        System.arraycopy(CONSTANTS, 0, result, 0, CONSTANTS.length);
        System.arraycopy(subkey, 0, result, CONSTANTS.length, 8);
        result[12] = counter;
        result[13] = 0;
        result[14] = nonce[4];
        result[15] = nonce[5];
        return result;
    }

    private int[] hchacha(int[] nonce) {
        int[] result = new int[16];
        System.arraycopy(CONSTANTS, 0, result, 0, CONSTANTS.length);
        System.arraycopy(key, 0, result, CONSTANTS.length, 8);
        result[12] = nonce[0];
        result[13] = nonce[1];
        result[14] = nonce[2];
        result[15] = nonce[3];
        rounds(result);
        // After rounds, words 0–3 and 12–15 form the subkey; moving 12–15 into 4–7 lets the first
        // eight words be returned.
        result[4] = result[12];
        result[5] = result[13];
        result[6] = result[14];
        result[7] = result[15];
        return Arrays.copyOf(result, 8);
    }

    @Override public int getNonceSize() {
        return 24;
    }
}
