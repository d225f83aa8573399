package jalterel;

import static jalterel.JalteRelScreens.dearestPairs;
import static jalterel.JalteRelScreens.field;
import static jalterel.JalteRelScreens.frame;
import static jalterel.JalteRelScreens.instantTab;
import static jalterel.JalteRelScreens.shown;
import static jalterel.JalteRelTabTest.await;
import static jalterel.JalteRelTabTest.get;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsActions;

import com.google.gson.JsonObject;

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
 * The Instant tab's search: a name typed in the listing's search bar leaves the coins it matches. (Its own class: the
 * app keeps its country in statics, so it runs in a JVM of its own.)
 */
@RunWith(RobolectricTestRunner.class)
public class JalteRelSearchTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNameTypedInTheSearchBarListsTheCoinsItMatches() throws Exception {
        MainActivity activity = instantTab();

        // The listing's two dearest coins in the first quote.
        List<JsonObject> pairs = dearestPairs();
        String quote = pairs.get(0).get("qc").getAsString();
        String first = pairs.get(0).get("tradeCurrency").getAsString() + "/" + quote;
        String second = pairs.get(1).get("tradeCurrency").getAsString() + "/" + quote;
        List<String> texts = await(activity, first, second);
        assertTrue(texts.toString(), texts.contains(first) && texts.contains(second));
        Layouts.assertNodesPlaced("instant_search", activity.getWindow().getDecorView());

        // Part of the second coin's name, typed in the search bar: the listing keeps that coin and drops the first.
        String name = pairs.get(1).get("currencyName").getAsString();
        field(SemanticsActions.INSTANCE.getSetText(), name.substring(0, 4));
        for (int i = 0; Waits.more(i, 80) && (texts = shown()).contains(first); i++) frame(activity);
        assertTrue(texts.toString(), texts.contains(second) && texts.contains(name) && !texts.contains(first));
    }
}
