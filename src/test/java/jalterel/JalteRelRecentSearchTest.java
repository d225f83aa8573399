package jalterel;

import static jalterel.JalteRelScreens.dearestPairs;
import static jalterel.JalteRelScreens.field;
import static jalterel.JalteRelScreens.frame;
import static jalterel.JalteRelScreens.instantTab;
import static jalterel.JalteRelScreens.shown;
import static jalterel.JalteRelTabTest.await;
import static jalterel.JalteRelTabTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsActions;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;

/**
 * The Instant tab's recent searches: the coins opened from the listing's search are remembered, and the search bar,
 * focused while empty, lists them, the latest first, each once.
 * (Its own class: the app keeps its country in statics, so it runs in a JVM of its own.)
 */
@RunWith(RobolectricTestRunner.class)
public class JalteRelRecentSearchTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void coinsOpenedFromASearchAreListedAsRecentSearchesLatestFirst() throws Exception {
        MainActivity activity = instantTab();
        List<JsonObject> pairs = dearestPairs();
        String quote = pairs.get(0).get("qc").getAsString();
        List<String> texts = await(activity, pairs.get(0).get("tradeCurrency").getAsString() + "/" + quote);
        Layouts.assertNodesPlaced("instant_listing_search", activity.getWindow().getDecorView());

        // The second coin, then the third, then the second again, each found by its name and opened from the search.
        openFromSearch(activity, pairs.get(1));
        openFromSearch(activity, pairs.get(2));
        openFromSearch(activity, pairs.get(1));

        // The search bar, emptied and focused, lists them: the latest first, each once, and no coin never searched.
        field(SemanticsActions.INSTANCE.getSetText(), "");
        field(SemanticsActions.INSTANCE.getRequestFocus(), null);
        List<String> recent = List.of(row(pairs.get(1)), row(pairs.get(2)));
        for (int i = 0; Waits.more(i, 80) && !rows(texts = shown(), quote).equals(recent); i++) frame(activity);
        assertEquals(texts.toString(), recent, rows(texts, quote));
    }

    /** Types part of the coin's name in the search bar, opens the coin's chart from the results, and comes back. */
    private static void openFromSearch(MainActivity activity, JsonObject pair) throws Exception {
        String row = row(pair);
        field(SemanticsActions.INSTANCE.getSetText(), pair.get("currencyName").getAsString().substring(0, 4));
        List<String> texts = shown();
        for (int i = 0; Waits.more(i, 80) && !rows(texts, pair.get("qc").getAsString()).equals(List.of(row)); i++) {
            frame(activity);
            texts = shown();
        }
        click(row);
        texts = await(activity, pair.get("tradePairName").getAsString());
        assertTrue(texts.toString(), texts.contains(pair.get("tradePairName").getAsString()));
        activity.getOnBackPressedDispatcher().onBackPressed();
        for (int i = 0; Waits.more(i, 80) && shown().contains(pair.get("tradePairName").getAsString()); i++) frame(activity);
    }

    private static String row(JsonObject pair) {
        return pair.get("tradeCurrency").getAsString() + "/" + pair.get("qc").getAsString();
    }

    /** The listing's rows among the texts, in order. */
    private static List<String> rows(List<String> texts, String quote) {
        List<String> rows = new ArrayList<>();
        for (String t : texts) if (t.endsWith("/" + quote)) rows.add(t);
        return rows;
    }
}
