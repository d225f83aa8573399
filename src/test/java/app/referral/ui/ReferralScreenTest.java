package app.referral.ui;

import static cyravio.PacksTabAnalyticsTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static profile.home.AccountScreens.await;
import static profile.home.AccountScreens.click;
import static profile.home.AccountScreens.idle;
import static profile.home.AccountScreens.openAccount;
import static profile.home.AccountScreens.session;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.text.TextLayoutResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Waits;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import server.LocalExchangeServer;

/**
 * Invite a friend: the account screen's referral panel shows the user's code from the server, and opens the invite
 * screen with the server's count of the friends who signed up with it; Copy puts the code on the clipboard and Refer
 * now shares the code and its link; each publishes the referral event to the marketing SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralScreenTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inviteScreenCountsTheFriendsWhoJoinedAndSharesTheCode() throws Exception {
        LocalExchangeServer.origin("IN");
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        String code = LocalExchangeServer.referralCode("+91", "9876543210");
        // Two friends sign up with the user's code, and one of them is verified; a third joins without it.
        LocalExchangeServer.signUp("+91", "9876500001", "1111", code);
        LocalExchangeServer.signUp("+91", "9876500002", "2222", code);
        LocalExchangeServer.approveKyc("+91", "9876500002");
        LocalExchangeServer.signUp("+91", "9876500003", "3333", null);
        session(token);
        NewAccountActivity activity = openAccount();

        // The account screen's referral panel shows the code; tapping it opens Invite a friend.
        click(code);
        assertNotNull(await("Invite a friend"));
        assertNotNull(awaitView("2 joined with your code, 1 verified"));

        // The bar's buttons: Copy, then Refer (their titles upper-cased), each shown whole (both read "REFER...").
        String copy = RuntimeEnvironment.getApplication().getString(ralrevik.application.R.string.referral_screen_text).toUpperCase(Locale.ROOT);
        String refer = RuntimeEnvironment.getApplication().getString(ralrevik.application.R.string.referral_screen_text_2).toUpperCase(Locale.ROOT);
        assertTrue(whole(copy) && whole(refer));
        click(copy);
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Each button publishes "Referral code initiated" to the marketing SDK only (Copy's was handed to nothing).
        assertTrue(logged("MoEngage", "trackEvent: Referral code initiated").stream().anyMatch(m -> m.endsWith("trackEvent: Referral code initiated {}")));

        click(refer);
        Intent chooser = null;
        for (int i = 0; Waits.more(i, 30) && chooser == null; i++) {
            idle(1);
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(chooser);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(code) && text.contains("https://v.exchange.example/aa/ref/" + code));
        // The server's referral image, downloaded and kept in the cache (FetchOrDownloadImageUseCase), goes with it.
        String image = share.getStringExtra(Intent.EXTRA_SUBJECT);
        File saved = new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), "images"), image.substring(image.lastIndexOf('/') + 1));
        assertTrue(image, image.startsWith("content://ralrevik.application.provider/images/img_") && saved.length() > 0);
        assertTrue(logged("MoEngage", "Action").stream().anyMatch(m -> m.contains("trackEvent: Referral code initiated") && m.contains("share")));
        assertTrue(logged("FirebaseAnalytics", null).stream().noneMatch(m -> m.startsWith("Referral code initiated")));
    }

    /** Whether the node with the text lays all of it out (no ellipsis, nothing cut). */
    @SuppressWarnings("unchecked")
    private static boolean whole(String text) throws Exception {
        List<TextLayoutResult> layout = new ArrayList<>();
        ((AccessibilityAction<Function1<List<TextLayoutResult>, Boolean>>) await(text).getConfig()
                .get(SemanticsActions.INSTANCE.getGetTextLayoutResult())).getAction().invoke(layout);
        return !layout.get(0).getHasVisualOverflow();
    }

    /** A plain view (the screen's HTML texts are TextViews inside Compose) showing the text. */
    private static TextView awaitView(String text) throws Exception {
        TextView t = null;
        for (int i = 0; Waits.more(i, 50) && t == null; i++) {
            idle(1);
            for (View root : ComposeTestState.windows()) if (t == null) t = textView(root, text);
        }
        return t;
    }

    private static TextView textView(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }
}
