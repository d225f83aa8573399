package profile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static profile.home.AccountLogoutTest.click;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.core.AppConfig;
import app.theme.ThemeMode;
import kotlinx.coroutines.BuildersKt;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import server.LocalExchangeServer;
import storage.PreferenceStore;

/** The account screen's Appearance row opens the theme sheet; Apply stores the chosen theme. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class AccountThemeTest {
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
    public void appliedThemeIsStored() throws Exception {
        ShadowChoreographer.setPaused(true);
        ComposeTestState.online();
        Robolectric.buildActivity(NewAccountActivity.class).setup();
        PreferenceStore store = (PreferenceStore) GlobalContext.INSTANCE.get()
                .get(JvmClassMappingKt.getKotlinClass(PreferenceStore.class), null, null);
        assertNull(theme(store));

        click("Appearance settings");
        click("Dark");
        // A tapped row is only the sheet's selection; Apply saves it.
        assertNull(theme(store));
        click("APPLY");
        assertEquals(Integer.valueOf(ThemeMode.DarkMode.INSTANCE.getValue()), theme(store));
    }

    private static Integer theme(PreferenceStore store) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.getIntOrNull("ui_theme_mode", c));
    }
}
