package app.crypto.chacha;

import java.security.InvalidKeyException;

/** Holds a 32-byte key and makes the ChaCha20 cipher that subclasses choose. */
public abstract class ChaCha20Factory {
    public final byte[] key;

    public ChaCha20Factory(byte[] key) throws InvalidKeyException {
        if (key.length != 32) {
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }
        this.key = key.clone();
    }

    public abstract ChaCha20Cipher createCipher(int initialCounter, byte[] key) throws InvalidKeyException;
}
