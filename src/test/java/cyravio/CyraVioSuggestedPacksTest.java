package cyravio;

import static cyravio.CyraVioTabTest.frame;
import static cyravio.CyraVioTabTest.lastNode;
import static cyravio.CyraVioTabTest.waitForAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import jalterel.JalteRelScreens;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/**
 * A signed-in user who holds no pack opens My packs: in place of the user's packs it suggests the packs the server offers in the
 * user's currency (cryptopack/suggestion/{currency}/0), under the View all link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CyraVioSuggestedPacksTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void emptyMyPacksListsTheSuggestedPacks() throws Exception {
        JalteRelScreens.signedIn(LocalExchangeServer.signIn("+356", "9876543210", "1234"));
        ShadowChoreographer.setPaused(true);
        MainActivity activity = MainActivityTest.openFromCountryGate();
        for (int i = 0; Waits.more(i, 80) && Ralrevik.getInstance().appComponent.getSessionManager().getData() == null; i++) frame();
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tabIds2);
        waitForAll("Majors");
        Layouts.assertNodesPlaced("suggested_packs", activity.getWindow().getDecorView());
        CyraVioTabTest.click(lastNode(activity.getString(R.string.my_cryptoPack_tab2).toUpperCase(Locale.ROOT)));

        // Under View all, the packs the server suggests in the user's currency: those of market.json priced in USDT (Malta's),
        // each shown there and on the All packs page beside it; none of the INR packs.
        String viewAll = activity.getString(R.string.view_all);
        List<String> texts = waitForAll(viewAll);
        for (int i = 0; Waits.more(i, 40) && Collections.frequency(texts, "Payments") < 2; i++) {
            frame();
            texts = CyraVioTabTest.allTexts();
        }
        assertEquals(texts.toString(), "Majors", texts.get(texts.indexOf(viewAll) + 1));
        assertTrue(texts.toString(), Collections.frequency(texts, "Majors") == 2 && Collections.frequency(texts, "Payments") == 2);
        assertTrue(texts.toString(), !texts.contains("Blue Chips") && !texts.contains("Smart Contracts"));
    }
}
