package app.auth2;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.util.Base64;

import app.fees.FingerprintDialogFragment;
import app.prefs.PreferenceStore;
import logging.Logger2;
import ralrevik.application.data.remote.apimanager.FingerprintStatus;

/**
 * Receives the scan result of FingerprintDialogFragment. In encrypt mode (custom reason) the PIN
 * is encrypted with the dialog's cipher and stored; otherwise the stored PIN is decrypted. The
 * PIN, or "Authentication Failed", goes to the dialog's listener.
 */
public final class FingerprintCallback extends FingerprintManager.AuthenticationCallback {

    /** Marks the dialog that owns the scan. */
    public interface Listener {
    }

    public final Listener listener;
    public CancellationSignal cancellationSignal;

    public FingerprintCallback(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        ((FingerprintDialogFragment) listener).showError(String.valueOf(errString));
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        ((FingerprintDialogFragment) listener).showError(String.valueOf(helpString));
    }

    @Override
    public void onAuthenticationFailed() {
        ((FingerprintDialogFragment) listener).showError("Authentication Failed");
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        FingerprintDialogFragment dialog = (FingerprintDialogFragment) listener;
        String value = "Authentication Failed";
        try {
            if (dialog.isCustomReason) {
                byte[] encrypted = result.getCryptoObject().getCipher().doFinal(dialog.customReason.getBytes("UTF-8"));
                PreferenceStore.putString("encryptedPin", Base64.encodeToString(encrypted, 2));
                PreferenceStore.putInt(FingerprintStatus.Valid.getValue(), "fingerprintpref");
                value = dialog.customReason;
            } else {
                byte[] encrypted = Base64.decode(PreferenceStore.getStringWithDefault("encryptedPin", ""), 2);
                value = new String(result.getCryptoObject().getCipher().doFinal(encrypted), "UTF-8");
            }
        } catch (Exception e) {
            Logger2.logException(e, "FingerprintCallback", "onAuthenticationSucceeded");
        }
        if (dialog.listener != null) {
            dialog.listener.onResult(value);
        }
    }
}
