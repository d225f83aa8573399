package beldenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
 * Connect BeldeNor, the tax partner: the account screen's Tax node row opens the partner's screen with the account's
 * connection status from the server, and connecting (the consent sheet's confirmation) records the new status on the
 * server, which the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class BeldeNorScreenTest {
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
    public void connectingRecordsTheConsentOnTheServer() throws Exception {
        ShadowChoreographer.setPaused(true);
        ComposeTestState.online();
        // A verified Indian user (India offers the tax partner), signed in.
        LocalExchangeServer.origin("IN");
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+91", "9876543210");
        Ralrevik.getInstance().appComponent.setAuthToken(token);
        String[] credentials = LocalExchangeServer.credentials("+91", "9876543210");
        PreferenceStore.putString("prefSessionID", credentials[0]);
        PreferenceStore.putString("prefApiKey", credentials[1]);
        PreferenceStore.putString("prefapisecret", credentials[2]);
        PreferenceStore.putString("accessToken", token);
        idle(10);
        ((ConfigurationProvider) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ConfigurationProvider.class), null, null)).initialize();
        ((KycRepository) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(KycRepository.class), null, null)).refresh();
        Robolectric.buildActivity(NewAccountActivity.class).setup();

        // The account screen's Tax node row opens the partner's screen: not yet connected, as the server says.
        click("Tax node");
        assertNotNull(await("Connect status disconnected"));
        assertEquals(2, LocalExchangeServer.taxPartnerStatus("+91", "9876543210"));

        // Start using asks for the user's consent first; its confirmation connects.
        click("START USING");
        assertEquals(2, LocalExchangeServer.taxPartnerStatus("+91", "9876543210"));
        click("SHEET DIALOGS TEXT");
        for (int i = 0; i < 30 && LocalExchangeServer.taxPartnerStatus("+91", "9876543210") != 1; i++) idle(1);
        assertEquals(1, LocalExchangeServer.taxPartnerStatus("+91", "9876543210"));

        // The screen shows the status the server recorded: connected, with the connected message and actions.
        assertNotNull(await("Notification beldenor connected"));
        assertNotNull(await("EXPLORE TAX NODE"));
        assertNotNull(node("UI DISCONNECT"));
        assertNull(node("Connect status disconnected"));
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
