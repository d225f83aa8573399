package cyravio;

import static cyravio.CyraVioTabTest.frame;
import static cyravio.CyraVioTabTest.lastNode;
import static cyravio.CyraVioTabTest.verifiedUser;
import static cyravio.CyraVioTabTest.waitForAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.datastore.PreferenceKey;
import app.prefs.PreferenceStore;
import jalterel.JalteRelScreens;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;

/**
 * My packs asked with a stored token the server no longer takes (401): the packs tab asks the server for a new token on the
 * stored session (getauthtoken), stores it, and My packs' Retry loads the held pack with it. Its own class: a second home
 * opened through the country gate in one JVM meets the first one's statics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CyraVioTokenRefreshTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    public void aRefusedTokenIsRenewedAndMyPacksLoadWithIt() throws Exception {
        String token = verifiedUser();
        String bought = CyraVioOverviewTest.post("api/v1/cryptopack/trade", token, "{\"CryptoPackId\":3,\"InvestmentAmount\":100,\"Side\":\"buy\",\"Platform\":\"Android\",\"IsFullSell\":false}");
        assertTrue(bought, bought.contains("done"));
        JalteRelScreens.signedIn("expired-token");
        ShadowChoreographer.setPaused(true);
        MainActivity activity = MainActivityTest.openFromCountryGate();
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tabIds2);
        waitForAll("Majors");
        CyraVioTabTest.click(lastNode(activity.getString(R.string.my_cryptoPack_tab2).toUpperCase(Locale.ROOT)));
        String retry = activity.getString(R.string.retry).toUpperCase(Locale.ROOT);
        List<String> texts = waitForAll(retry);
        assertTrue("My packs with the refused token: " + texts, texts.contains(retry));

        // The new token reaches both the app's store and the key the packs' bearer reads.
        for (int i = 0; Waits.more(i, 60) && !token.equals(bearerToken()); i++) frame();
        assertEquals(token, PreferenceStore.getString("accessToken"));
        assertEquals("the bearer's stored token", token, bearerToken());

        CyraVioTabTest.click(lastNode(retry));
        texts = waitForAll("HISTORY");
        assertTrue("My packs after Retry: " + texts, texts.contains("Majors") && texts.contains("HISTORY"));
    }

    private static String bearerToken() throws InterruptedException {
        storage.PreferenceStore store = Ralrevik.getInstance().appComponent.getSettings().getFlowSettings();
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.getStringOrNull(PreferenceKey.AuthTokenKey.INSTANCE.getKey(), c));
    }
}
