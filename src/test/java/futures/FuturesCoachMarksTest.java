package futures;

import static futures.FuturesScreens.click;
import static futures.FuturesScreens.frame;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/**
 * The futures tab's own coach marks (the server's futures section of coachmarks): a guest who has finished the packs
 * listing's guide still gets the futures guide on the first visit to the futures tab, as each tab stores its own completion.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FuturesCoachMarksTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void finishingThePacksGuideLeavesTheFuturesGuideToShow() throws Exception {
        LocalExchangeServer.packCoachMarks(true);
        LocalExchangeServer.futuresCoachMarks(true);

        // The packs tab's guide, paged through and finished: Next, then the last page's button.
        MainActivity home = MainActivityTest.openFromCountryGate();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.tabIds2);
        assertTrue(texts().toString(), show(home, "Pick a pack").contains("Pick a pack"));
        click(home, home.getString(R.string.coach_mark_container_string_2), true);
        assertTrue(texts().toString(), show(home, "Sort the packs").contains("Sort the packs"));
        click(home, home.getString(R.string.coach_mark_container_string), true);
        for (int i = 0; i < 6; i++) frame(home);
        assertFalse(texts().toString(), texts().contains("Sort the packs"));

        // The futures link: the tab opens its own guide in the coach-mark sheet.
        MainActivity futures = openFuturesLink();
        List<String> texts = show(futures, "Trade with leverage");
        assertTrue(texts.toString(), texts.contains("Trade with leverage") && texts.contains("Futures multiply gains and losses."));
        Layouts.assertNodesPlaced("futures_coach_marks", ComposeTestState.windows().get(ComposeTestState.windows().size() - 1));
    }
}
