package jalterel;

import static jalterel.JalteRelScreens.frame;
import static jalterel.JalteRelScreens.instantTab;
import static jalterel.JalteRelTabTest.await;
import static jalterel.JalteRelTabTest.click;
import static jalterel.JalteRelTabTest.texts;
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
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The Instant listing's coach marks (the server's qtListing section of coachmarks): the first visit shows them in a
 * sheet, Next pages to the second and its last button closes the sheet; the completion is stored, so the tab opened
 * again shows no sheet. (Its own class: the app keeps its country in statics, so it runs in a JVM of its own.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class JalteRelCoachMarksTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCoachMarksShowOnceOnTheFirstVisit() throws Exception {
        LocalExchangeServer.qtCoachMarks(true);
        MainActivity activity = instantTab();
        List<String> texts = await(activity, "Pick a coin");
        assertTrue(texts.toString(), texts.contains("Tap a coin to see its chart."));
        Layouts.assertNodesPlaced("instant_coach_marks", ComposeTestState.windows().get(ComposeTestState.windows().size() - 1));

        click(activity.getString(R.string.coach_mark_container_string_2));
        texts = await(activity, "Buy in a tap");
        assertTrue(texts.toString(), texts.contains("Type an amount and buy at the shown price."));
        click(activity.getString(R.string.coach_mark_container_string));
        for (int i = 0; Waits.more(i, 40) && texts().contains("Buy in a tap"); i++) frame(activity);
        assertFalse(texts().toString(), texts().contains("Buy in a tap"));

        // Away to the Exchange tab and back: the listing comes up again without the sheet.
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tab);
        for (int i = 0; i < 4; i++) frame(activity);
        tabs.setSelectedItemId(R.id.tabIds);
        texts = await(activity, "Layer 1");
        for (int i = 0; i < 6; i++) frame(activity);
        assertTrue(texts().toString(), texts.contains("Layer 1") && !texts().contains("Pick a coin"));
    }
}
