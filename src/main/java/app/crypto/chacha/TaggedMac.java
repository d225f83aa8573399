/*
 * Produces message tags by taking tagSize bytes of keyed PRF output over the data; verifyMac
 * recomputes the tag, compares the full arrays with MessageDigest.isEqual, and throws on a
 * mismatch.
 */
package app.crypto.chacha;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import crypto.MessageAuthenticator;
import prf.KeyedPrf;

public final class TaggedMac implements MessageAuthenticator {
    public final KeyedPrf engine;
    public final int tagSize;
    public TaggedMac(KeyedPrf engine, int tagSize) throws GeneralSecurityException {
        this.engine = engine;
        this.tagSize = tagSize;
        // Sizes below 10 bytes throw before the PRF is ever called.
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        // The discarded call on empty data makes a PRF that rejects this tag size fail in the
        // constructor.
        engine.compute(tagSize, new byte[0]);
    }

    @Override public void verifyMac(byte[] tag, byte[] data) throws GeneralSecurityException {
        if (!java.security.MessageDigest.isEqual(computeMac(data), tag)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }

    @Override public byte[] computeMac(byte[] data) throws GeneralSecurityException {
        return engine.compute(tagSize, data);
    }
}
