package jalterel;

import static jalterel.JalteRelScreens.dearestPairs;
import static jalterel.JalteRelScreens.frame;
import static jalterel.JalteRelScreens.instantTab;
import static jalterel.JalteRelScreens.shown;
import static jalterel.JalteRelTabTest.await;
import static jalterel.JalteRelTabTest.click;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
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
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;

/**
 * The Instant listing's categories (v2/category): a tapped category lists only the coins the server files under it
 * (each pair's dynamicCategories), here the local server's "Layer 1" (BTC, ETH and SOL). (Its own class: the app keeps
 * its country in statics, so it runs in a JVM of its own.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class JalteRelCategoryTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTappedCategoryListsItsCoinsAlone() throws Exception {
        MainActivity activity = instantTab();
        String quote = dearestPairs().get(0).get("qc").getAsString();
        String xrp = "XRP/" + quote;
        List<String> texts = await(activity, "Layer 1", xrp);
        assertTrue(texts.toString(), texts.contains("Layer 1") && pairs(quote).contains(xrp));
        Layouts.assertNodesPlaced("instant_categories", activity.getWindow().getDecorView());

        click("Layer 1");
        List<String> layer1 = List.of("BTC/" + quote, "ETH/" + quote, "SOL/" + quote);
        List<String> rows = pairs(quote);
        for (int i = 0; Waits.more(i, 80) && !(rows.containsAll(layer1) && rows.size() == 3); i++) {
            frame(activity);
            rows = pairs(quote);
        }
        assertTrue(rows.toString(), rows.containsAll(layer1) && rows.size() == 3);
    }

    /** The pairs ("BTC/INR") the listing lays out on screen. */
    private static List<String> pairs(String quote) throws Exception {
        List<String> out = new ArrayList<>();
        for (String s : shown()) if (s.endsWith("/" + quote) && !out.contains(s)) out.add(s);
        return out;
    }
}
