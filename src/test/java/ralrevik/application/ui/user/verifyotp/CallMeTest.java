package ralrevik.application.ui.user.verifyotp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralrevik.application.ui.user.verifymobile.VerifyMobileActivityTest.codeScreen;
import static ralrevik.application.ui.user.verifymobile.VerifyMobileActivityTest.idleUntil;
import static ralrevik.application.ui.user.verifymobile.VerifyMobileActivityTest.pinAndHome;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.KycMainActivityTest;
import server.LocalExchangeServer;

/** Signing in by call: on the SMS code screen the user taps Call me, answers the server's call, and goes on to a new PIN. */
@RunWith(RobolectricTestRunner.class)
public class CallMeTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void callMeVerifiesTheNumberOnceTheCallIsAnswered() throws InterruptedException {
        // Instead of typing the SMS code, the user asks for a call: the screen waits for it.
        VerifyOTPActivity otp = codeScreen();
        View callMe = otp.findViewById(R.id.sectionOne);
        assertTrue(callMe.isShown());
        callMe.performClick();
        idleUntil(() -> otp.binding.sectionThree.isShown(), 20);
        assertTrue(otp.binding.sectionThree.isShown());
        Layouts.assertPlaced("sms_code_call", otp.getWindow().getDecorView());
        // The user answers the call; the screen's next status check finds the number verified.
        assertTrue(LocalExchangeServer.answerCall("MLT", "99123456"));
        pinAndHome();
    }

    /** Offline, Call me only says No Internet Connection: its loading dialog must go, or the user is stuck on the screen. */
    @Test
    public void callMeOfflineLeavesTheCodeScreenUsable() throws InterruptedException {
        VerifyOTPActivity otp = codeScreen();
        // The device loses its network: Android broadcasts CONNECTIVITY_ACTION.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleUntil(() -> false, 2);
        View callMe = otp.findViewById(R.id.sectionOne);
        assertTrue(callMe.isShown());
        callMe.performClick();
        idleUntil(() -> false, 2);
        assertFalse(otp.isProgressShowing());
        assertTrue(callMe.isShown() && otp.binding.searchField.isShown());
    }
}
