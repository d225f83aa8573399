package crypto;

import java.security.GeneralSecurityException;

/** A message authentication code: computes a tag and verifies it. */
public interface MessageAuthenticator {
    byte[] computeMac(byte[] data) throws GeneralSecurityException;

    void verifyMac(byte[] tag, byte[] data) throws GeneralSecurityException;
}
