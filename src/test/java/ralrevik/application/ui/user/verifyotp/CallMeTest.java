package ralrevik.application.ui.user.verifyotp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralrevik.application.ui.user.verifymobile.VerifyMobileActivityTest.idleUntil;
import static ralrevik.application.ui.user.verifymobile.VerifyMobileActivityTest.next;
import static ralrevik.application.ui.user.verifymobile.VerifyMobileActivityTest.typePin;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.portfolio.ui.AppNavigator;
import ralrevik.application.R;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.activity.ConfirmVerifiedActivity;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import ralrevik.application.ui.user.enterpin.EnterPinActivity;
import ralrevik.application.ui.user.verifymobile.VerifyMobileActivity;
import ralrevik.application.utils.Utils;
import server.LocalExchangeServer;

/** Signing in by call: on the SMS code screen the user taps Call me, answers the server's call, and goes on to a new PIN. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class CallMeTest {
    @Before
    public void start() throws ReflectiveOperationException {
        ComposeTestState.reset();
    }

    @After
    public void stop() {
        ActivityScreens.stop();
    }

    @Test
    public void callMeVerifiesTheNumberOnceTheCallIsAnswered() throws InterruptedException {
        ActivityScreens.decryptPins();
        ComposeTestState.online();
        MainActivity guestHome = MainActivityTest.openFromCountryGate();
        idleUntil(() -> false, 10);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        AppNavigator.INSTANCE.openVerifyMobile(guestHome);
        VerifyMobileActivity login = next(VerifyMobileActivity.class);
        idleUntil(() -> login.getBinding().countryCodeView.getText().toString().equals("+356"), 40);
        login.getBinding().phoneInput.setText("99123456");
        login.getBinding().termsCheckBox.setChecked(true);
        login.getBinding().verifyButton.performClick();

        // Instead of typing the SMS code, the user asks for a call: the screen waits for it.
        VerifyOTPActivity otp = next(VerifyOTPActivity.class);
        View callMe = otp.findViewById(R.id.sectionOne);
        assertTrue(callMe.isShown());
        callMe.performClick();
        idleUntil(() -> otp.binding.sectionThree.isShown(), 20);
        assertTrue(otp.binding.sectionThree.isShown());

        // The user answers the call; the screen's next status check finds the number verified.
        assertTrue(LocalExchangeServer.answerCall("MLT", "99123456"));
        next(ConfirmVerifiedActivity.class).findViewById(R.id.appCompatImageView).performClick();
        typePin(next(EnterPinActivity.class), "1357");
        typePin(next(EnterPinActivity.class), "1357");
        next(MainActivity.class);
        assertTrue(Utils.hasSessionCredentials());
    }
}
