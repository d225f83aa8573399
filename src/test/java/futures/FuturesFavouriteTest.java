package futures;

import static futures.FuturesScreens.acceptRisk;
import static futures.FuturesScreens.click;
import static futures.FuturesScreens.clickables;
import static futures.FuturesScreens.frame;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.roots;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static futures.FuturesScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * A futures favourite: the futures link to a pair's detail screen (".../futures/detail/<pair>")
 * shows the pair with a favourite toggle in its toolbar; the toggle has the server keep the pair as
 * the user's favourite, and back on the futures listing the pair's row carries the favourite star.
 * (Its own class: the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesFavouriteTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    public void aUserFavouritesAFuturesPairAndTheListingStarsIt() throws Exception {
        String token = signIn(false);
        JsonObject pair = pairs().get(1).getAsJsonObject();
        String symbol = pair.get("pair").getAsString(), base = pair.get("baseAsset").getAsString(), quote = pair.get("quoteAsset").getAsString();
        assertEquals(Collections.emptyList(), favourites(token));

        // The link opens the pair's detail screen, past the risk declaration.
        MainActivity activity = openFuturesLink("https://v.exchange.example/aa/futures/detail/" + symbol);
        show(activity, activity.getString(R.string.risk_item_1));
        acceptRisk(activity);
        String title = quote + "-" + base;
        List<String> texts = show(activity, title);
        assertTrue(texts.toString(), texts.contains(title));

        // The toolbar's favourite toggle (before its back button and the pair's title) has the server keep the pair.
        favouriteToggle(title).invoke();
        for (int i = 0; Waits.more(i, 20) && favourites(token).isEmpty(); i++) frame(activity);
        assertEquals(List.of(symbol), favourites(token));

        // Back on the listing, the pair's row (and no other) carries the star.
        activity.getOnBackPressedDispatcher().onBackPressed();
        String row = base + "/" + quote;
        texts = show(activity, row);
        for (int i = 0; Waits.more(i, 20) && !shown().contains("★"); i++) frame(activity);
        texts = shown();
        assertEquals(texts.toString(), "★", texts.get(texts.indexOf(row) + 1));
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "★"));
    }

    /** The click of the toolbar's favourite button: the third clickable from the end of the bar holding the pair's title. */
    private static Function0<Boolean> favouriteToggle(String title) throws Exception {
        SemanticsNode node = null;
        for (View root : ComposeTestState.windows()) if (node == null) node = ComposeTestState.node(root, title);
        assertNotNull(title + " in " + texts(), node);
        List<SemanticsNode> clickable = new ArrayList<>();
        while (clickable.size() < 3 && node.getParent() != null) {
            node = node.getParent();
            clickable.clear();
            clickables(node, clickable);
        }
        return ((AccessibilityAction<Function0<Boolean>>) clickable.get(clickable.size() - 3).getConfig()
                .get(SemanticsActions.INSTANCE.getOnClick())).getAction();
    }

    /** The user's favourite futures pairs as the server keeps them (GET pairs/favourites, as the app asks). */
    private static List<String> favourites(String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + "pairs/favourites").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(200, c.getResponseCode());
        JsonArray list = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("pair");
        List<String> out = new ArrayList<>();
        list.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    /** The texts of the nodes laid out on screen (a lazy list keeps the rows it may reuse, at no size). */
    static List<String> shown() throws Exception {
        List<SemanticsNode> roots = new ArrayList<>();
        for (View root : ComposeTestState.windows()) roots(root, roots);
        List<String> out = new ArrayList<>();
        for (SemanticsNode root : roots) shown(root, out);
        return out;
    }

    static void shown(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null && node.getBoundsInRoot().getWidth() > 0) for (AnnotatedString s : text) out.add(s.getText());
        for (SemanticsNode child : node.getChildren()) shown(child, out);
    }
}
