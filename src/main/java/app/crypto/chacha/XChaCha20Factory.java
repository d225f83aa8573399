/*
 * Overrides createCipher so this factory yields XChaCha20 ciphers, which take 24-byte nonces, for
 * the given key and starting counter.
 */
package app.crypto.chacha;

import java.security.InvalidKeyException;

public final class XChaCha20Factory extends ChaCha20Factory {
    public XChaCha20Factory(byte[] key) throws InvalidKeyException {
        super(key);
    }

    @Override public ChaCha20Cipher createCipher(int initialCounter, byte[] key) throws InvalidKeyException {
        return new XChaCha20Cipher(key, initialCounter);
    }
}
