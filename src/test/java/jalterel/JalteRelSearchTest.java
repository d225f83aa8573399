package jalterel;

import static jalterel.JalteRelScreens.dearestPairs;
import static jalterel.JalteRelScreens.frame;
import static jalterel.JalteRelTabTest.await;
import static jalterel.JalteRelTabTest.get;
import static jalterel.JalteRelTabTest.semanticsRoots;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/**
 * The Instant tab's search: a name typed in the listing's search bar leaves the coins it matches. (Its own class: the
 * app keeps its country in statics, so it runs in a JVM of its own.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class JalteRelSearchTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    public void aNameTypedInTheSearchBarListsTheCoinsItMatches() throws Exception {
        LocalExchangeServer.quickTrade(true);
        MainActivity activity = MainActivityTest.openFromCountryGate();
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tabIds);

        // The listing's two dearest coins in the first quote.
        List<JsonObject> pairs = dearestPairs();
        String quote = pairs.get(0).get("qc").getAsString();
        String first = pairs.get(0).get("tradeCurrency").getAsString() + "/" + quote;
        String second = pairs.get(1).get("tradeCurrency").getAsString() + "/" + quote;
        List<String> texts = await(activity, first, second);
        assertTrue(texts.toString(), texts.contains(first) && texts.contains(second));

        // Part of the second coin's name, typed in the search bar: the listing keeps that coin and drops the first.
        String name = pairs.get(1).get("currencyName").getAsString();
        type(name.substring(0, 4));
        for (int i = 0; i < 80 && (texts = shown()).contains(first); i++) frame(activity);
        assertTrue(texts.toString(), texts.contains(second) && texts.contains(name) && !texts.contains(first));
    }

    /** Types the text into the screen's editable field (the listing has one: its search bar's). */
    private static void type(String text) throws Exception {
        for (SemanticsNode root : semanticsRoots()) {
            SemanticsNode field = editable(root);
            if (field != null) {
                SemanticsConfigurationKt.getOrNull(field.getConfig(), SemanticsActions.INSTANCE.getSetText())
                        .getAction().invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
                return;
            }
        }
        throw new AssertionError("no search field in " + shown());
    }

    private static SemanticsNode editable(SemanticsNode node) {
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = editable(child);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts laid out on screen (not a list's unplaced items). */
    private static List<String> shown() throws Exception {
        List<String> out = new ArrayList<>();
        for (SemanticsNode root : semanticsRoots()) collect(root, out);
        return out;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null && !node.getBoundsInRoot().isEmpty()) for (AnnotatedString s : text) out.add(s.getText());
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }
}
