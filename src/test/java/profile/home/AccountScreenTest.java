package profile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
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
import app.theme.ThemeMode;
import kotlinx.coroutines.BuildersKt;
import kyc.info.KycRepository;
import ralrevik.application.Ralrevik;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import ralrevik.application.utils.Utils;
import server.LocalExchangeServer;

/**
 * The account screen: logging out (the sheet's confirmation ends the session on the server and in the app), and the
 * Appearance row's theme sheet (Apply stores the chosen theme).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class AccountScreenTest {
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
    public void confirmedLogoutEndsTheSessionAndLeavesAGuest() throws Exception {
        ShadowChoreographer.setPaused(true);
        ComposeTestState.online();
        // Signed in as a login leaves the app: the access token and the legacy credentials.
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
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
        assertTrue(Utils.hasSessionCredentials());

        // The signed-in screen has loaded the country's features.
        assertNotNull(await("Tax node"));
        click("Logout");
        click("HOME OVERVIEW LOG OUT CONFIRM");
        for (int i = 0; i < 60 && Utils.hasSessionCredentials(); i++) idle(1);

        assertFalse(Utils.hasSessionCredentials());
        // The server's session for the account is gone.
        assertNull(LocalExchangeServer.credentials("+91", "9876543210")[0]);
        // The screen stays, now as a guest's: the logout row gives way to the sign-in prompt.
        assertNotNull(await("Kyc feature ui5 description"));
        assertNull(node("Logout"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void appliedThemeIsStored() throws Exception {
        ShadowChoreographer.setPaused(true);
        ComposeTestState.online();
        Robolectric.buildActivity(NewAccountActivity.class).setup();
        storage.PreferenceStore store = (storage.PreferenceStore) GlobalContext.INSTANCE.get()
                .get(JvmClassMappingKt.getKotlinClass(storage.PreferenceStore.class), null, null);
        assertNull(theme(store));

        click("Appearance settings");
        click("Dark");
        // A tapped row is only the sheet's selection; Apply saves it.
        assertNull(theme(store));
        click("APPLY");
        assertEquals(Integer.valueOf(ThemeMode.DarkMode.INSTANCE.getValue()), theme(store));
    }

    private static Integer theme(storage.PreferenceStore store) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.getIntOrNull("ui_theme_mode", c));
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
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
