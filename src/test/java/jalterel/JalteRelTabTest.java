package jalterel;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The home's Instant-trade tab: its listing shows the instant coins the server offers for the user's country, and a
 * tapped coin leads through its chart's Buy to the quick-trade form.
 */
@RunWith(RobolectricTestRunner.class)
public class JalteRelTabTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theInstantTabListsTheServersCoinsAndATappedCoinLeadsToItsTradeForm() throws Exception {
        // The exchange offers quick trade: its instant pairs say so, and the home keeps its Instant tab.
        MainActivity activity = JalteRelScreens.instantTab();

        // The listing opens on the country's first quote and its "All" category, dearest coin first.
        List<JsonObject> pairs = JalteRelScreens.dearestPairs();
        String quote = pairs.get(0).get("qc").getAsString();
        List<String> expected = new ArrayList<>(List.of("All"));
        for (JsonObject p : pairs.subList(0, 2)) {
            expected.add(p.get("tradeCurrency").getAsString() + "/" + quote);
            expected.add(p.get("currencyName").getAsString());
        }
        List<String> texts = await(activity, expected.toArray(new String[0]));
        assertTrue(expected + " in " + texts, texts.containsAll(expected));

        // Tapping the coin opens its chart; the chart's Buy opens the quick-trade form for the pair.
        String pair = pairs.get(0).get("tradePairName").getAsString();
        click(expected.get(1));
        texts = await(activity, pair);
        String buy = RuntimeEnvironment.getApplication().getString(R.string.buy).toUpperCase(java.util.Locale.ROOT);
        assertTrue(texts.toString(), texts.contains(buy));
        click(buy);
        // The form opens on a market order, priced in the pair's quote currency.
        List<String> form = List.of(RuntimeEnvironment.getApplication().getString(R.string.label_market).toUpperCase(java.util.Locale.ROOT),
                RuntimeEnvironment.getApplication().getString(R.string.coin_price), quote);
        texts = await(activity, form.toArray(new String[0]));
        assertTrue(form + " in " + texts, texts.containsAll(form));

        // Its toolbar, once the chart has gone: the pair as its title and, for a guest, back alone, which returns to the chart.
        String sell = RuntimeEnvironment.getApplication().getString(R.string.sell).toUpperCase(java.util.Locale.ROOT);
        for (int i = 0; Waits.more(i, 40) && texts().contains(sell); i++) JalteRelScreens.frame(activity);
        assertTrue(texts().toString(), texts().contains(pair) && JalteRelFavouriteTest.toolbarButtons(pair) == 1);
        Layouts.assertNodesPlaced("instant_form", activity.getWindow().getDecorView());
        JalteRelFavouriteTest.press(JalteRelFavouriteTest.button(pair, 0));
        texts = await(activity, sell);
        assertTrue(texts.toString(), texts.contains(sell));
    }

    /**
     * Idles until a text shows. Each round draws the window once, as a device draws each frame: Compose
     * measures and places new content (a new destination) in its draw pass, which Robolectric does not run.
     */
    static List<String> await(MainActivity activity, String... shown) throws Exception {
        List<String> texts = texts();
        for (int i = 0; Waits.more(i, 80) && !texts.containsAll(List.of(shown)); i++) {
            JalteRelScreens.frame(activity);
            texts = texts();
        }
        return texts;
    }

    /** Performs the click of the innermost clickable Compose node that shows the text. */
    static void click(String text) throws Exception {
        for (SemanticsNode root : semanticsRoots()) {
            SemanticsNode target = clickable(root, text);
            if (target != null) {
                SemanticsConfigurationKt.getOrNull(target.getConfig(), androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                return;
            }
        }
        throw new AssertionError("no clickable " + text);
    }

    private static void roots(View v, List<SemanticsNode> out) {
        if (v instanceof ViewRootForTest) out.add(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) roots(((ViewGroup) v).getChildAt(i), out);
    }

    private static SemanticsNode clickable(SemanticsNode node, String text) {
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickable(child, text);
            if (found != null) return found;
        }
        List<String> inside = new ArrayList<>();
        collect(node, inside);
        boolean canClick = SemanticsConfigurationKt.getOrNull(node.getConfig(), androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()) != null;
        return canClick && inside.contains(text) ? node : null;
    }

    static JsonObject get(String path) throws Exception {
        byte[] body = new URL(LocalExchangeServer.baseUrl() + path).openStream().readAllBytes();
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
    }

    /** The visible Compose texts of every window. */
    public static List<String> texts() throws Exception {
        List<String> out = new ArrayList<>();
        for (SemanticsNode root : semanticsRoots()) collect(root, out);
        return out;
    }

    static List<SemanticsNode> semanticsRoots() throws Exception {
        List<SemanticsNode> out = new ArrayList<>();
        for (View root : ComposeTestState.windows()) roots(root, out);
        return out;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) for (AnnotatedString s : text) out.add(s.getText());
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }
}
