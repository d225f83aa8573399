package ralrevik.application.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralrevik.application.ui.activity.ActivityScreens.idle;
import static ralrevik.application.ui.activity.ActivityScreens.launch;
import static ralrevik.application.ui.activity.ActivityScreens.next;
import static ralrevik.application.ui.activity.PinKeypad.type;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.prefs.PreferenceStore;
import ralrevik.application.Layouts;
import ralrevik.application.Ralrevik;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.data.remote.apimanager.FingerprintStatus;
import ralrevik.application.data.remote.apimanager.PinRequestType;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.user.verifyotp.VerifyOTPActivity;
import server.LocalExchangeServer;

/**
 * Fingerprint unlock, turned on from the security centre on a device with an enrolled finger: the
 * switch asks for the current PIN, the finger seals it, and the unlock screen then offers the
 * finger, which opens the home.
 */
@RunWith(RobolectricTestRunner.class)
public class SetUpFingerPrintActivityTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Before
    public void start() {
        // The device's secure key store, which the JVM lacks, and the cipher the app asks for.
        Security.addProvider(new DeviceKeyStore());
        if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
    }

    @After
    public void stop() {
        Security.removeProvider("AndroidKeyStore");
    }

    /** A signed-in user on a locked phone with one enrolled finger, and the app's fingerprint permission. */
    private static ShadowFingerprintManager signedInOnAFingerprintPhone() {
        ActivityScreens.signIn(true);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        return fingerprints;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSignedInUserTurnsOnFingerprintUnlockAndTheFingerOpensTheApp() throws Exception {
        ShadowFingerprintManager fingerprints = signedInOnAFingerprintPhone();

        ActivityScreens.openLink("https://v.exchange.example/aa/security");
        launch(MainActivity.class);
        SecurityCenterActivity security = launch(SecurityCenterActivity.class);

        // The fingerprint switch asks for the current PIN; the finger then seals it.
        assertEquals(View.VISIBLE, security.findViewById(R.id.fourthRow).getVisibility());
        security.findViewById(R.id.firstToggle).performClick();
        FragmentActivity setUp = launch(SetUpFingerPrintActivity.class);
        Layouts.assertPlaced("fingerprint_setup", setUp.getWindow().getDecorView());
        assertEquals("3 attempts remaining", ((SetUpFingerPrintActivity) setUp).binding.nameView.getText().toString());
        type(setUp, "1234");
        for (int i = 0; Waits.more(i, 80) && setUp.getSupportFragmentManager().findFragmentByTag("encrypt") == null; i++) idle(1);
        assertNotNull(setUp.getSupportFragmentManager().findFragmentByTag("encrypt"));
        idle(1);
        Layouts.assertPlaced("fingerprint_dialog", ((DialogFragment) setUp.getSupportFragmentManager().findFragmentByTag("encrypt")).getDialog().getWindow().getDecorView());
        fingerprints.authenticationSucceeds();
        idle(1);
        assertTrue(setUp.isFinishing());
        assertEquals((Integer) FingerprintStatus.Valid.getValue(), PreferenceStore.getIntWithDefault(0, "fingerprintpref"));

        // The unlock screen offers the finger, and the finger opens the home.
        FragmentActivity pinLock = Robolectric.buildActivity(PinLockActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        idle(1);
        assertNotNull(pinLock.getSupportFragmentManager().findFragmentByTag("decrypt"));
        fingerprints.authenticationSucceeds();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Backing out of fingerprint set-up returns to the security centre with the switch off, not to set-up again. */
    @Test
    public void aUserWhoBacksOutOfFingerprintSetUpStaysInTheSecurityCentre() throws Exception {
        signedInOnAFingerprintPhone();

        ActivityScreens.openLink("https://v.exchange.example/aa/security");
        launch(MainActivity.class);
        SecurityCenterActivity security = launch(SecurityCenterActivity.class);
        CompoundButton toggle = security.findViewById(R.id.firstToggle);
        toggle.performClick();
        FragmentActivity setUp = launch(SetUpFingerPrintActivity.class);
        setUp.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(setUp.isFinishing());
        shadowOf(security).receiveResult(setUp.getIntent(), Activity.RESULT_CANCELED, null);
        idle(1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(toggle.isChecked());
    }

    /** "Forgot PIN?" on fingerprint set-up has the server send an SMS code for the PIN reset and opens its verification. */
    @Test
    public void forgotPinOnFingerprintSetUpOpensTheSmsVerification() throws Exception {
        signedInOnAFingerprintPhone();

        ActivityScreens.openLink("https://v.exchange.example/aa/security");
        Intent home = next();
        // The home opens the security centre only once the account's state (its KYC) has loaded.
        for (int i = 0; Waits.more(i, 80) && Ralrevik.getInstance().appComponent.getSessionManager().getData() == null; i++) idle(1);
        Robolectric.buildActivity(MainActivity.class, home).setup();
        SecurityCenterActivity security = launch(SecurityCenterActivity.class);
        security.findViewById(R.id.firstToggle).performClick();
        SetUpFingerPrintActivity setUp = launch(SetUpFingerPrintActivity.class);
        setUp.binding.emailView.performClick();
        VerifyOTPActivity otp = launch(VerifyOTPActivity.class);
        assertEquals(PinRequestType.ForgetPinRequest.getValue(), otp.getIntent().getIntExtra("fromScreen", 0));
        assertNotNull(LocalExchangeServer.lastOtp("+356", "9876543210"));
    }

    /**
     * Stand-in for the phone's "AndroidKeyStore": the keys its AES generator makes under the
     * spec's alias are kept in memory (the JVM has no secure hardware).
     */
    static final class DeviceKeyStore extends Provider {
        static final Map<String, Key> KEYS = new HashMap<>();

        DeviceKeyStore() {
            super("AndroidKeyStore", "1.0", "in-memory device key store");
            putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Store();
                }
            });
            putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Generator();
                }
            });
        }

        static final class Generator extends KeyGeneratorSpi {
            private String alias;

            @Override
            protected void engineInit(SecureRandom random) {
            }

            @Override
            protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
                alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
            }

            @Override
            protected void engineInit(int size, SecureRandom random) {
            }

            @Override
            protected SecretKey engineGenerateKey() {
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                KEYS.put(alias, key);
                return key;
            }
        }

        static final class Store extends KeyStoreSpi {
            @Override
            public Key engineGetKey(String alias, char[] password) {
                return KEYS.get(alias);
            }

            @Override
            public Certificate[] engineGetCertificateChain(String alias) {
                return null;
            }

            @Override
            public Certificate engineGetCertificate(String alias) {
                return null;
            }

            @Override
            public Date engineGetCreationDate(String alias) {
                return null;
            }

            @Override
            public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
                KEYS.put(alias, key);
            }

            @Override
            public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            }

            @Override
            public void engineSetCertificateEntry(String alias, Certificate cert) {
            }

            @Override
            public void engineDeleteEntry(String alias) {
                KEYS.remove(alias);
            }

            @Override
            public Enumeration<String> engineAliases() {
                return Collections.enumeration(KEYS.keySet());
            }

            @Override
            public boolean engineContainsAlias(String alias) {
                return KEYS.containsKey(alias);
            }

            @Override
            public int engineSize() {
                return KEYS.size();
            }

            @Override
            public boolean engineIsKeyEntry(String alias) {
                return KEYS.containsKey(alias);
            }

            @Override
            public boolean engineIsCertificateEntry(String alias) {
                return false;
            }

            @Override
            public String engineGetCertificateAlias(Certificate cert) {
                return null;
            }

            @Override
            public void engineStore(OutputStream stream, char[] password) {
            }

            @Override
            public void engineLoad(InputStream stream, char[] password) {
            }
        }
    }
}
