package ralrevik.application.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import app.core.AppConfig;
import app.prefs.PreferenceStore;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.ui.activity.ActivityRedirect;
import ralrevik.application.ui.activity.CountrySelectionActivity;
import ralrevik.application.ui.activity.SplashActivity;
import ralrevik.application.ui.activity.WalkThroughActivity;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.user.verifymobile.VerifyMobileActivity;
import server.LocalExchangeServer;

/**
 * A friend's referral sends the country gate to the web sign-up (RegistrationActivity): the page comes from the local
 * server with the referral code, and its redirect to ValidatePin hands the user on to the app's mobile verification.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    /** The app's API singleton keeps the address of a test's server. */
    @After
    public void forgetServer() {
        ApiManager.instance = null;
    }

    private static Intent next() throws InterruptedException {
        Intent next = null;
        for (int i = 0; Waits.more(i, 80) && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReferredUserSignsUpOnTheWebAndVerifiesTheirMobile() throws Exception {
        String base = LocalExchangeServer.start();
        AppConfig.setLocal(new AppConfig.Local(base, LocalExchangeServer.socketUrl()));
        LocalExchangeServer.signIn("+91", "9876543210", "1234");
        String code = LocalExchangeServer.referralCode("+91", "9876543210");
        // The referral link left its code in the app's preferences; the gate opens the sign-up with it.
        PreferenceStore.putString("referralCode", code);
        Robolectric.buildActivity(CountrySelectionActivity.class, new Intent().putExtra("intentReferralCode", code)).setup();
        Intent signUp = next();
        assertEquals(RegistrationActivity.class.getName(), signUp.getComponent().getClassName());
        RegistrationActivity screen = Robolectric.buildActivity(RegistrationActivity.class, signUp).setup().get();
        Layouts.assertPlaced("registration", screen.getWindow().getDecorView());

        // The campaign page on the local web host, carrying the referral code.
        String page = shadowOf(screen.webView).getLastLoadedUrl();
        assertTrue(page, page.startsWith(base + "account/registeruser?returnUrl=/Account/Campaign?utm_campaign=app_refferal_ref/ref/" + code + "&"));
        HttpURLConnection get = (HttpURLConnection) new URL(page).openConnection();
        String html = new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher form = Pattern.compile("action=\"([^\"]+)\"[\\s\\S]*name=\"referralCode\" value=\"([^\"]*)\"").matcher(html);
        assertTrue(html, form.find());

        // The user submits the form as the WebView would; the page redirects to ValidatePin.
        HttpURLConnection post = (HttpURLConnection) new URL(base + form.group(1).substring(1)).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("countryCode=%2B91&mobile=9123456789&referralCode=" + form.group(2)).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, post.getResponseCode());
        assertEquals(code, LocalExchangeServer.webSignUp("+91", "9123456789"));
        screen.webViewClient.onPageStarted(screen.webView, base + post.getHeaderField("Location").substring(1), null);

        // The app takes over: mobile verification for a new registration, in a task of its own; the sign-up closes.
        Intent verify = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VerifyMobileActivity.class.getName(), verify.getComponent().getClassName());
        assertTrue(verify.getBooleanExtra("isRegister", false));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, verify.getFlags());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aReferralLinkLeadsThroughTheStartToTheSignUpWithItsCode() throws Exception {
        AppConfig.setLocal(new AppConfig.Local(LocalExchangeServer.start(), LocalExchangeServer.socketUrl()));
        LocalExchangeServer.signIn("+91", "9876543210", "1234");
        String code = LocalExchangeServer.referralCode("+91", "9876543210");
        // A guest opens the friend's link: the redirect, the splash, the walkthrough's button, then the country gate.
        Uri link = Uri.parse("https://v.exchange.example/aa/ref/" + code);
        Robolectric.buildActivity(ActivityRedirect.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        Robolectric.buildActivity(SplashActivity.class, next()).setup();
        Robolectric.buildActivity(WalkThroughActivity.class, next()).setup().get().nextButton.performClick();
        Robolectric.buildActivity(CountrySelectionActivity.class, next()).setup();
        Intent signUp = next();
        assertEquals(RegistrationActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals(code, signUp.getStringExtra("intentReferralCode"));
    }
}
