package jalterel;

import static jalterel.JalteRelScreens.frame;
import static jalterel.JalteRelScreens.instantTab;
import static jalterel.JalteRelScreens.shown;
import static jalterel.JalteRelTabTest.await;
import static jalterel.JalteRelTabTest.click;
import static jalterel.JalteRelTabTest.get;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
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
import server.LocalExchangeServer;

/**
 * The Instant tab's quote currencies: a quote picked in the quote sheet (opened from the search bar's quote card) lists
 * that quote's coins in place of the first quote's.
 * (Its own class: the app keeps its country in statics, so it runs in a JVM of its own.)
 */
@RunWith(RobolectricTestRunner.class)
public class JalteRelQuoteTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aQuotePickedInTheQuoteSheetListsThatQuotesCoins() throws Exception {
        // India's instant coins come in two quotes: its own currency (first, the one the listing opens on) and USDT.
        LocalExchangeServer.origin("IN");
        MainActivity activity = instantTab();
        List<JsonElement> quotes = new ArrayList<>();
        get("api/v1/qtcoins/IN").getAsJsonArray("quoteCurrencies").forEach(quotes::add);
        String first = quotes.get(0).getAsJsonObject().get("code").getAsString();
        JsonObject other = quotes.get(1).getAsJsonObject();
        String second = other.get("code").getAsString();
        List<String> texts = await(activity, "BTC/" + first);
        // With two quotes the top bar offers the quote drop-down too, beside the search bar's quote card.
        for (int i = 0; Waits.more(i, 20) && java.util.Collections.frequency(shown(), first) < 2; i++) frame(activity);
        assertTrue(shown().toString(), texts.contains("BTC/" + first) && java.util.Collections.frequency(shown(), first) >= 2);
        Layouts.assertNodesPlaced("instant_listing_inr", activity.getWindow().getDecorView());

        // The search bar's quote card opens the quote sheet; the other quote, picked there, lists its coins alone.
        click(first);
        String item = other.get("name").getAsString() + " (" + second + ")";
        texts = await(activity, item);
        click(item);
        for (int i = 0; Waits.more(i, 80) && !(texts = shown()).contains("BTC/" + second); i++) frame(activity);
        assertTrue(texts.toString(), texts.contains("BTC/" + second) && texts.contains("ETH/" + second)
                && texts.stream().noneMatch(t -> t.endsWith("/" + first)));
    }
}
