/*
 * Dialog that runs a fingerprint scan with FingerprintManager, tied to an AES/CBC key in the
 * Android Keystore that requires user authentication. onCreateView checks the device, opens the
 * keystore and makes sure the key exists. It then builds a Cipher and CryptoObject, puts the
 * cipher in encrypt mode when the fragment was built with a reason string and in decrypt mode
 * otherwise, and starts authenticate with a FingerprintCallback that reports back here. The
 * encrypt-mode IV is saved to PreferenceStore under "iv" and read back for decrypt mode, so
 * decryption depends on an earlier encrypting run. Setup failures write
 * FingerprintStatus.UserCancelled through PreferenceStore with "fingerprintpref".
 */
package app.fees;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import app.auth2.FingerprintCallback;
import logging.Logger2;
import app.prefs.PreferenceStore;
import ralrevik.application.data.remote.apimanager.FingerprintStatus;

public class FingerprintDialogFragment extends DialogFragment implements FingerprintCallback.Listener {
    public KeyStore keyStore;
    public Cipher cipher;
    @NonNull
    public final Runnable resetStatusRunnable = new Runnable() {
        @Override
        public final void run() {
            statusText.setTextColor(statusText.getResources().getColor(2131100636));
            statusText.setText(statusText.getResources().getString(2131952526));
            iconView.setImageResource(2131231468);
        }
    };
    public Context context;
    public FingerprintManager fingerprintManager;
    public FingerprintCallback authenticator;
    public FingerprintManager.CryptoObject cryptoObject;
    public final String tag = FingerprintDialogFragment.class.getSimpleName();
    public ImageView iconView;
    public TextView statusText;
    public boolean isCustomReason = false;
    public String customReason = "";
    /**
     * Optional. When it is null, cancel and dismiss events are not reported.
     */
    public ResultCallback listener;

    public FingerprintDialogFragment() {
    }

    public final void showError(String str) {
        iconView.setImageResource(2131231462);
        statusText.setText(str);
        statusText.setTextColor(statusText.getResources().getColor(2131100624));
        // Removing any pending reset first means each new error restarts the one-second window, so
        // an older timer cannot clear the message early.
        statusText.removeCallbacks(resetStatusRunnable);
        statusText.postDelayed(resetStatusRunnable, 1000);
    }

    /**
     * With z true, the "Ralrevik" key is deleted and created again. With z false, an existing key is
     * kept and the method still returns true. Any failure is logged and returns false.
     */
    @TargetApi(23)
    public final boolean createKey(boolean z) {
        try {
            if (z) {
                // Deleting first forces a fresh key. initCipher relies on this after the old key
                // was permanently invalidated.
                keyStore.deleteEntry("Ralrevik");
            }
            if (!keyStore.containsAlias("Ralrevik")) {
                KeyGenerator instance = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT. Because user authentication is
                // required, the key only works inside a cipher that passes a successful
                // fingerprint check.
                instance.init(new KeyGenParameterSpec.Builder("Ralrevik", 3).setBlockModes(new String[]{"CBC"}).setEncryptionPaddings(new String[]{"PKCS7Padding"}).setUserAuthenticationRequired(true).build());
                instance.generateKey();
                return true;
            }
            return true;
        } catch (Exception e) {
            Logger2.logException(e, tag, "createNewKey");
            return false;
        }
    }

    @TargetApi(23)
    public final boolean initCipher(int i) {
        try {
            keyStore.load(null);
            SecretKey secretKey = (SecretKey) keyStore.getKey("Ralrevik", null);
            // Mode 1 is Cipher.ENCRYPT_MODE. The keystore picks a new IV, which is stored as
            // NO_WRAP Base64 (flag 2) so that a later decrypt can rebuild it.
            if (i == 1) {
                cipher.init(i, secretKey);
                PreferenceStore.putString("iv", Base64.encodeToString(cipher.getIV(), 2));
                return true;
            }
            // Decrypt mode (2) must reuse the IV saved by the last encrypt run, or the cipher
            // cannot reverse that encryption.
            cipher.init(i, secretKey, new IvParameterSpec(Base64.decode(PreferenceStore.getStringWithDefault("iv", ""), 2)));
            return true;
        } catch (KeyPermanentlyInvalidatedException unused) {
            // The key stopped working, for example after fingerprint enrollment changed. It is
            // recreated for the next attempt, but this attempt still returns false.
            PreferenceStore.putInt(FingerprintStatus.UserCancelled.getValue(), "fingerprintpref");
            createKey(true);
            return false;
        } catch (Exception ex) {
            PreferenceStore.putInt(FingerprintStatus.UserCancelled.getValue(), "fingerprintpref");
            return false;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Reported before super. A cancel normally also leads to onDismiss, so the listener can
        // get "Cancel" followed by "Dismiss".
        if(listener != null) {
            listener.onResult("Cancel");
        }
        super.onCancel(dialogInterface);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        boolean keyStoreMapped = false;
        getDialog().setTitle("Authenticate");
        view = layoutInflater.inflate(2131558574, viewGroup, false);
        iconView = view.findViewById(2131362438);
        statusText = view.findViewById(2131362439);
        // Cancelling goes through onCancel, which reports "Cancel".
        view.findViewById(ralrevik.application.R.id.cancelButton).setOnClickListener(v -> getDialog().cancel());
        authenticator = new FingerprintCallback(this);
        try {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
            fingerprintManager = (FingerprintManager) context.getSystemService("fingerprint");

            // A missing KeyguardManager counts as secure. The scan also needs the permission and
            // at least one enrolled fingerprint. A null fingerprintManager throws here and lands
            // in the catch, leaving keyStoreMapped false.
            keyStoreMapped = (keyguardManager == null || keyguardManager.isKeyguardSecure())
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED
                    && fingerprintManager.hasEnrolledFingerprints();
        } catch (Exception ex) {
            PreferenceStore.putInt(FingerprintStatus.UserCancelled.getValue(), "fingerprintpref");
        }
        boolean status = false;

        if (keyStoreMapped) {
            try {
                this.keyStore = KeyStore.getInstance("AndroidKeyStore");
                this.keyStore.load(null);
                status = true;
            } catch (KeyStoreException e) {
                Logger2.logException(e, this.tag, "getmKeyStore");
            } catch (CertificateException e) {
                Logger2.logException(e, this.tag, "getmKeyStore");
            } catch (NoSuchAlgorithmException e) {
                Logger2.logException(e, this.tag, "getmKeyStore");
            } catch (IOException e) {
                Logger2.logException(e, this.tag, "getmKeyStore");
            }
            // The cipher is only created when the keystore loaded and the key exists or could be
            // made.
            if (!status || !createKey(false)) {
                status = false;
            } else {
                try {
                    this.cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                    status = true;
                } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                    PreferenceStore.putInt(FingerprintStatus.UserCancelled.getValue(), "fingerprintpref");
                    status = false;
                }
            }
            if (status) {
                try {
                    this.cryptoObject = new FingerprintManager.CryptoObject(this.cipher);
                    status = true;
                } catch (Exception unused) {
                    PreferenceStore.putInt(FingerprintStatus.UserCancelled.getValue(), "fingerprintpref");
                    status = false;
                }
            }
            if (status) {
                // A reason string selects encrypt mode (1), otherwise decrypt mode (2). If
                // initCipher fails, no scan is started.
                if (!this.isCustomReason ? initCipher(2) : initCipher(1)) {
                    FingerprintCallback.Listener callbackListener = this.authenticator.listener;
                    // The signal is kept on the callback so that onDetach can stop the scan.
                    CancellationSignal signal = this.authenticator.cancellationSignal = new CancellationSignal();
                    try {
                        // If starting the scan throws, the message is shown in the status text and
                        // the dialog stays open.
                        this.fingerprintManager.authenticate(this.cryptoObject, signal, 0, this.authenticator, null);
                    } catch (SecurityException e) {
                        ((FingerprintDialogFragment) callbackListener).showError("An error occurred:\n" + e.getMessage());
                    } catch (Exception e) {
                        ((FingerprintDialogFragment) callbackListener).showError("An error occurred\n" + e.getMessage());
                    }
                }
            }
        } else {
            // When any device check fails, the dialog is dismissed at once, which reports
            // "Dismiss".
            dismiss();
        }

        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Stops the sensor scan when the fragment leaves its activity. The null checks cover paths
        // where no scan was started.
        if (authenticator != null && authenticator.cancellationSignal != null) {
            authenticator.cancellationSignal.cancel();
        }

    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if(listener != null)
            listener.onResult("Dismiss");
        super.onDismiss(dialogInterface);
    }


    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void show(FragmentManager fragmentManager, String str) {
        // Adds the fragment with a plain commit. An IllegalStateException, such as one thrown
        // after the activity saved its state, is swallowed and the dialog is simply not shown.
        try {
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, str);
            transaction.commit();
        } catch (IllegalStateException unused) {

        }
    }

    @SuppressLint({"ValidFragment"})
    public FingerprintDialogFragment(ResultCallback resultCallback) {
        super();
        listener = resultCallback;
    }

    @SuppressLint({"ValidFragment"})
    public FingerprintDialogFragment(ResultCallback resultCallback, String str) {
        super();
        listener = resultCallback;
        isCustomReason = true;
        customReason = str;
    }

    /**
     * Receives "Cancel" or "Dismiss".
     */
    public interface ResultCallback {
        void onResult(String type);
    }
}
