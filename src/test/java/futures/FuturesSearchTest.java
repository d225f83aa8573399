package futures;

import static futures.FuturesFavouriteTest.shown;
import static futures.FuturesScreens.acceptRisk;
import static futures.FuturesScreens.editable;
import static futures.FuturesScreens.frame;
import static futures.FuturesScreens.openDetail;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.setText;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static futures.FuturesScreens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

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
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;

/**
 * The futures listing's search: a signed-in global user, past the risk declaration, types a coin
 * into the listing's search, which narrows the server's pairs to that coin's, and a found pair
 * opens its detail screen. (Its own class: the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough to lay out the futures screens under the home toolbar.
@Config(qualifiers = "h1200dp")
public class FuturesSearchTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aUserSearchesTheFuturesPairsAndOpensAFoundOne() throws Exception {
        signIn(false);
        MainActivity activity = openFuturesLink();
        JsonArray pairs = pairs();
        String first = pairs.get(0).getAsJsonObject().get("pair").getAsString();
        JsonObject pair = pairs.get(pairs.size() - 1).getAsJsonObject();
        String symbol = pair.get("pair").getAsString();

        List<String> texts = show(activity, activity.getString(R.string.risk_item_1));
        acceptRisk(activity);
        texts = show(activity, symbol);
        assertTrue(texts.toString(), texts.contains(first) && texts.contains(symbol));
        Layouts.assertNodesPlaced("futures_search", activity.getWindow().getDecorView());

        // The search narrows the listing to the pairs of the coin typed (in lower case); the pair found opens its detail screen.
        setText(activity, editable().get(0), pair.get("baseAsset").getAsString().toLowerCase(Locale.ROOT));
        for (int i = 0; Waits.more(i, 10) && shown().contains(first); i++) frame(activity);
        texts = shown();
        assertTrue(texts.toString(), texts.contains(symbol));
        for (int i = 0; i < pairs.size() - 1; i++) assertFalse(texts.toString(), texts.contains(pairs.get(i).getAsJsonObject().get("pair").getAsString()));
        openDetail(activity, pair);
        texts = texts();
        assertTrue(texts.toString(), texts.contains(pair.get("quoteAsset").getAsString() + "-" + pair.get("baseAsset").getAsString()) && texts.contains("24h volume"));
    }
}
