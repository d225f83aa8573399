package deactivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static profile.home.AccountScreens.click;
import static profile.home.AccountScreens.idle;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.configuration.ConfigurationProvider;
import app.fees.PinFragment;
import app.prefs.PreferenceStore;
import kyc.info.KycRepository;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.activity.PinKeypad;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import ralrevik.application.ui.confirmation.ConfirmationActivity;
import ralrevik.application.ui.user.verifymobile.VerifyMobileActivity;
import ralrevik.application.utils.HashUtils;
import ralrevik.application.utils.Utils;
import server.LocalExchangeServer;

/**
 * Deactivate account: the account screen's security settings open ConfirmationActivity, whose info screen leads to
 * the reasons the exchange publishes; a picked reason and the PIN ask the server to deactivate the account, which ends
 * its session, and the app signs out to the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeactivateAccountTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSignedInUserDeactivatesTheAccountWithAReasonAndThePin() throws Exception {
        // The server reads the PIN the app encrypts with the account's secret.
        ActivityScreens.decryptPins();
        signIn();
        NewAccountActivity account = Robolectric.buildActivity(NewAccountActivity.class).setup().get();

        click("Security settings");
        click(RuntimeEnvironment.getApplication().getString(R.string.deactive_account_title));
        Intent started = shadowOf(account).getNextStartedActivity();
        assertEquals(ConfirmationActivity.class.getName(), started.getComponent().getClassName());
        ConfirmationActivity host = Robolectric.buildActivity(ConfirmationActivity.class, started).setup().get();
        idle(2);

        // The info screen, then the reasons the exchange publishes.
        DeactivateInfoFragment info = (DeactivateInfoFragment) fragment(host, "a");
        assertEquals("Deactivate your account?", info.getBinding().titleText.getText().toString());
        Layouts.assertPlaced("deactivate_info", host.getWindow().getDecorView());
        info.getBinding().submitButton.performClick();
        idle(2);
        DeactivateReasonFragment reasons = (DeactivateReasonFragment) fragment(host, "DeactivateAccouReason");
        RadioGroup group = reasons.getBinding().modeGroup;
        for (int i = 0; Waits.more(i, 30) && group.getChildCount() == 0; i++) idle(1);
        assertTrue(group.getChildCount() > 1);
        idle(1);
        Layouts.assertPlaced("deactivate_reasons", host.getWindow().getDecorView());
        RadioButton picked = (RadioButton) group.getChildAt(0);
        picked.performClick();
        reasons.getBinding().submitButton.performClick();
        idle(2);

        // The PIN confirms it: the server deactivates the account and ends its session, and the app signs out.
        PinFragment pin = (PinFragment) fragment(host, "f");
        Layouts.assertPlaced("deactivate_pin", host.getWindow().getDecorView());
        PinKeypad.type(host, "1234");
        Intent next = null;
        for (int i = 0; Waits.more(i, 80) && next == null; i++) {
            idle(1);
            next = shadowOf(host).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(VerifyMobileActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Utils.hasSessionCredentials());
        assertNull(LocalExchangeServer.credentials("MLT", "99123456")[0]);
        assertEquals(picked.getText().toString(), LocalExchangeServer.deactivation("MLT", "99123456"));

        // Signing in again with the number: the server refuses the deactivated account (AccountDeleted), so no SMS code
        // comes and no code screen opens.
        VerifyMobileActivity login = Robolectric.buildActivity(VerifyMobileActivity.class, next).setup().get();
        for (int i = 0; Waits.more(i, 40) && login.getBinding().countryCodeView.getText().length() == 0; i++) idle(1);
        assertEquals("+356", login.getBinding().countryCodeView.getText().toString());
        login.getBinding().phoneInput.setText("99123456");
        login.getBinding().termsCheckBox.performClick();
        login.getBinding().verifyButton.performClick();
        Intent otp = null;
        for (int i = 0; Waits.more(i, 30) && otp == null; i++) {
            idle(1);
            otp = shadowOf(login).getNextStartedActivity();
        }
        assertNull(otp);
    }

    /** Signed in as a login leaves the app: the access token, the legacy credentials and the device; the user and the country loaded. */
    private static void signIn() throws Exception {
        // A Maltese account, under the three-letter country code the sign-in screen sends.
        String token = LocalExchangeServer.signIn("MLT", "99123456", "1234");
        Ralrevik.getInstance().appComponent.setAuthToken(token);
        String[] credentials = LocalExchangeServer.credentials("MLT", "99123456");
        PreferenceStore.putString("prefSessionID", credentials[0]);
        PreferenceStore.putString("prefApiKey", credentials[1]);
        PreferenceStore.putString("prefapisecret", credentials[2]);
        PreferenceStore.putString("accessToken", token);
        // The device registered at sign-in: its id and hash, which the legacy calls check.
        PreferenceStore.putString("prefUUID", "device-1");
        PreferenceStore.putString("prefPhoneHaseNew", HashUtils.hash("device-1"));
        PreferenceStore.putString("prefUserE164Number", "+35699123456");
        idle(10);
        ((ConfigurationProvider) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ConfigurationProvider.class), null, null)).initialize();
        ((KycRepository) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(KycRepository.class), null, null)).refresh();
    }

    private static Fragment fragment(ConfirmationActivity host, String tag) throws Exception {
        Fragment f = null;
        for (int i = 0; Waits.more(i, 20) && (f == null || f.getView() == null); i++) {
            idle(1);
            f = host.getSupportFragmentManager().findFragmentByTag(tag);
        }
        assertNotNull(tag, f);
        return f;
    }
}
