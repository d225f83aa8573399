package profile.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import java.time.Duration;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;

import app.configuration.ConfigurationProvider;
import app.prefs.PreferenceStore;
import kyc.info.KycRepository;
import ralrevik.application.Waits;
import ralrevik.application.Ralrevik;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.NewAccountActivity;
import server.LocalExchangeServer;

/**
 * The account-screen tests' shared helpers: waiting for, finding and clicking Compose nodes by their text, laying
 * the windows out, signing in through the local server and opening the account screen.
 */
public final class AccountScreens {
    private AccountScreens() {
    }

    /** Signed in as the Indian user +91 9876543210 (PIN 1234), as {@link #session(String)} leaves the app. */
    public static void signIn() throws Exception {
        LocalExchangeServer.origin("IN");
        session(LocalExchangeServer.signIn("+91", "9876543210", "1234"));
    }

    /** Signed in with the server's token for +91 9876543210 as a login leaves the app: the access token and the legacy credentials; the user and the country loaded. */
    public static void session(String token) throws Exception {
        Ralrevik.getInstance().appComponent.setAuthToken(token);
        String[] credentials = LocalExchangeServer.credentials("+91", "9876543210");
        PreferenceStore.putString("prefSessionID", credentials[0]);
        PreferenceStore.putString("prefApiKey", credentials[1]);
        PreferenceStore.putString("prefapisecret", credentials[2]);
        PreferenceStore.putString("accessToken", token);
        idle(10);
        ((ConfigurationProvider) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ConfigurationProvider.class), null, null)).initialize();
        ((KycRepository) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(KycRepository.class), null, null)).refresh();
    }

    /** Opens the account screen. */
    public static NewAccountActivity openAccount() {
        return Robolectric.buildActivity(NewAccountActivity.class).setup().get();
    }

    /** Each round lays the windows out, as a device's frame does: Compose places a new destination then. */
    public static void idle(int times) throws Exception {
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

    public static SemanticsNode await(String text) throws Exception {
        SemanticsNode n = null;
        for (int i = 0; Waits.more(i, 50) && n == null; i++) {
            idle(1);
            n = node(text);
        }
        return n;
    }

    @SuppressWarnings("unchecked")
    public static void click(String text) throws Exception {
        SemanticsNode n = await(text);
        while (n != null && !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) n = n.getParent();
        assertNotNull(text, n);
        ((AccessibilityAction<Function0<Boolean>>) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        idle(8);
    }

    /** A node with the text in any window (the screen and its sheets). */
    public static SemanticsNode node(String text) throws Exception {
        for (View root : ComposeTestState.windows()) {
            SemanticsNode n = ComposeTestState.node(root, text);
            if (n != null) return n;
        }
        return null;
    }
}
