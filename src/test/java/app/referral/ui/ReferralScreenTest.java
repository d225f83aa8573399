package app.referral.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import java.time.Duration;
import java.util.Locale;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.configuration.ConfigurationProvider;
import app.core.AppConfig;
import app.prefs.PreferenceStore;
import kyc.info.KycRepository;
import ralrevik.application.Ralrevik;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import server.LocalExchangeServer;

/**
 * Invite a friend: the account screen's referral panel shows the user's code from the server, and opens the invite
 * screen with the server's count of the friends who signed up with it; Copy puts the code on the clipboard and Refer
 * now shares the code and its link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class ReferralScreenTest {
    @Before
    public void reset() throws ReflectiveOperationException {
        ComposeTestState.reset();
    }

    @After
    public void stop() {
        AppConfig.setLocal(null);
        LocalExchangeServer.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void inviteScreenCountsTheFriendsWhoJoinedAndSharesTheCode() throws Exception {
        ShadowChoreographer.setPaused(true);
        ComposeTestState.online();
        LocalExchangeServer.origin("IN");
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        String code = LocalExchangeServer.referralCode("+91", "9876543210");
        // Two friends sign up with the user's code, and one of them is verified; a third joins without it.
        LocalExchangeServer.signUp("+91", "9876500001", "1111", code);
        LocalExchangeServer.signUp("+91", "9876500002", "2222", code);
        LocalExchangeServer.approveKyc("+91", "9876500002");
        LocalExchangeServer.signUp("+91", "9876500003", "3333", null);
        Ralrevik.getInstance().appComponent.setAuthToken(token);
        String[] credentials = LocalExchangeServer.credentials("+91", "9876543210");
        PreferenceStore.putString("prefSessionID", credentials[0]);
        PreferenceStore.putString("prefApiKey", credentials[1]);
        PreferenceStore.putString("prefapisecret", credentials[2]);
        PreferenceStore.putString("accessToken", token);
        idle(10);
        ((ConfigurationProvider) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ConfigurationProvider.class), null, null)).initialize();
        ((KycRepository) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(KycRepository.class), null, null)).refresh();
        NewAccountActivity activity = Robolectric.buildActivity(NewAccountActivity.class).setup().get();

        // The account screen's referral panel shows the code; tapping it opens Invite a friend.
        click(code);
        assertNotNull(await("Invite a friend"));
        assertNotNull(awaitView("2 joined with your code, 1 verified"));

        // The bar's buttons: Copy code, then Refer now (their titles upper-cased).
        click(RuntimeEnvironment.getApplication().getString(ralrevik.application.R.string.referral_screen_text).toUpperCase(Locale.ROOT));
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(RuntimeEnvironment.getApplication().getString(ralrevik.application.R.string.referral_screen_text_2).toUpperCase(Locale.ROOT));
        Intent chooser = null;
        for (int i = 0; i < 30 && chooser == null; i++) {
            idle(1);
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(chooser);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(code) && text.contains("https://v.exchange.example/aa/ref/" + code));
    }

    /** Each round lays the windows out, as a device's frame does: Compose places a new destination then. */
    private static void idle(int times) throws Exception {
        for (int i = 0; i < times; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            for (View root : ComposeTestState.windows()) layOut(root);
        }
    }

    private static void layOut(View v) {
        if (v instanceof ViewRootForTest) ((ViewRootForTest) v).measureAndLayoutForTest();
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) layOut(((ViewGroup) v).getChildAt(i));
    }

    private static SemanticsNode await(String text) throws Exception {
        SemanticsNode n = null;
        for (int i = 0; i < 50 && n == null; i++) {
            idle(1);
            n = node(text);
        }
        return n;
    }

    /** A plain view (the screen's HTML texts are TextViews inside Compose) showing the text. */
    private static TextView awaitView(String text) throws Exception {
        TextView t = null;
        for (int i = 0; i < 50 && t == null; i++) {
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

    @SuppressWarnings("unchecked")
    private static void click(String text) throws Exception {
        SemanticsNode n = await(text);
        while (n != null && !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) n = n.getParent();
        assertNotNull(text, n);
        ((AccessibilityAction<Function0<Boolean>>) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        idle(8);
    }

    /** A node with the text in any window (the screen and its sheets). */
    private static SemanticsNode node(String text) throws Exception {
        for (View root : ComposeTestState.windows()) {
            SemanticsNode n = ComposeTestState.node(root, text);
            if (n != null) return n;
        }
        return null;
    }
}
