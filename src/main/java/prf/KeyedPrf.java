package prf;

import java.security.GeneralSecurityException;

/** A keyed pseudorandom function that yields outputLength bytes for the input. */
public interface KeyedPrf {
    byte[] compute(int outputLength, byte[] input) throws GeneralSecurityException;
}
