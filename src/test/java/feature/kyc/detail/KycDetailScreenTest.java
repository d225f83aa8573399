package feature.kyc.detail;

import static jalterel.JalteRelTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.R;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivity;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.webview.BankWebViewActivity;
import server.LocalExchangeServer;

/**
 * KYC details: a user whose KYC the exchange has verified opens KYC (KycNavigator.openKyc passes the verified status,
 * priority 1) and sees the verification level, and what the account may use, from the server's KYC, bank and country.
 */
@RunWith(RobolectricTestRunner.class)
public class KycDetailScreenTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    public void verifiedAccountSeesItsLevelAndWhatItMayUse() throws Exception {
        Application app = openDetails(true);
        await("Asha Rao");
        await(app.getString(R.string.kyc_verification));
        await("LEVEL 1 KYC VERIFIED");
        // With the bank verified too, the checklist (its first row only it shows) names what India, the account's country
        // on the server, allows: exchange, packs and lending.
        await(app.getString(R.string.kyc_review_components_title_2));
        for (int id : new int[]{R.string.kyc_review_components_text_3, R.string.kyc_review_components_text_5,
                R.string.kyc_review_components_text, R.string.kyc_review_components_text_6})
            await(app.getString(id));
        // Its quick-trade button leads on to the home.
        click(app.getString(R.string.bank_status_screen_res).toUpperCase(Locale.ROOT));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutAVerifiedBankTradingStaysLockedAndTheBankIsOffered() throws Exception {
        Application app = openDetails(false);
        await("LEVEL 1 KYC VERIFIED");
        // Exchange and packs are listed under what still needs the bank; the checklist of everything allowed is not shown.
        await(app.getString(R.string.kyc_review_components_title));
        await(app.getString(R.string.kyc_review_components_text_5));
        assertFalse(texts().contains(app.getString(R.string.kyc_review_components_text_3)));
        click(app.getString(R.string.bank_status_screen_res_5).toUpperCase(Locale.ROOT));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(BankWebViewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedLoadOffersAnotherTryThatShowsTheLevel() throws Exception {
        // The server fails the details' first load (kyc/autokycprofile): the page says so and offers another try, no
        // endless placeholder.
        Application app = openDetails(true, "KYC profile unavailable");
        await("An error has occurred, please try again.");
        idle(4);
        await("An error has occurred, please try again.");
        click(app.getString(R.string.action_try_again).toUpperCase(Locale.ROOT));
        await("LEVEL 1 KYC VERIFIED");
        await(app.getString(R.string.kyc_review_components_title_2));
    }

    /** Signed in (Indian account), KYC approved by the exchange, the bank verified or not; the KYC shell opened with the verified status. */
    private static Application openDetails(boolean bankVerified) throws Exception {
        return openDetails(bankVerified, null);
    }

    /** As above; with a failure, the details' first KYC profile call (kyc/autokycprofile) fails with it. */
    private static Application openDetails(boolean bankVerified, String failure) throws Exception {
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        // The name went in from the profile form earlier (user/setprofile).
        HttpURLConnection named = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + "api/v1/user/setprofile?name=Asha%20Rao").openConnection();
        named.setRequestMethod("POST");
        named.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(200, named.getResponseCode());
        LocalExchangeServer.approveKyc("+91", "9876543210");
        if (bankVerified) LocalExchangeServer.approveBank("+91", "9876543210");
        Application app = KycMainActivityTest.signedInAndOnline(token);
        if (failure != null) LocalExchangeServer.kycProfileFailsOnce(failure);
        Robolectric.buildActivity(KycMainActivity.class, new Intent(app, KycMainActivity.class).putExtra("status", 1)).setup();
        return app;
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private static SemanticsNode await(String text) throws Exception {
        for (int i = 0; Waits.more(i, 60); i++) {
            for (View root : ComposeTestState.windows()) {
                SemanticsNode n = ComposeTestState.node(root, text);
                if (n != null) return n;
            }
            idle(1);
        }
        throw new AssertionError("no " + text + " in " + texts());
    }

    @SuppressWarnings("unchecked")
    private static void click(String text) throws Exception {
        SemanticsNode n = await(text);
        while (n != null && !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) n = n.getParent();
        assertNotNull(text, n);
        ((AccessibilityAction<Function0<Boolean>>) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        idle(8);
    }
}
