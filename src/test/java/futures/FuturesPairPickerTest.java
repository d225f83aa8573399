package futures;

import static futures.FuturesScreens.acceptRisk;
import static futures.FuturesScreens.click;
import static futures.FuturesScreens.frame;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.openPair;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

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

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The pair picker from the chart's title: a signed-in global user on a pair's chart taps the pair's
 * title, picks another pair in the picker, and the chart's title and WebView turn to that pair's
 * chart page; its Buy/Long trade screen (titled base-quote) then trades that pair. (Its own class: the app keeps the
 * server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesPairPickerTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aUserPicksAnotherPairFromTheChartTitle() throws Exception {
        signIn(false);
        MainActivity activity = openFuturesLink();
        JsonArray pairs = pairs();
        JsonObject first = pairs.get(0).getAsJsonObject(), other = pairs.get(pairs.size() - 1).getAsJsonObject();
        String symbol = other.get("pair").getAsString();
        String firstTitle = first.get("quoteAsset").getAsString() + "-" + first.get("baseAsset").getAsString();
        String title = other.get("quoteAsset").getAsString() + "-" + other.get("baseAsset").getAsString();
        assertFalse(symbol, symbol.equals(first.get("pair").getAsString()));

        show(activity, activity.getString(R.string.risk_item_1));
        acceptRisk(activity);
        show(activity, first.get("pair").getAsString());
        openPair(activity, first);

        // The title opens the picker, which lists the server's pairs; the picked one replaces the chart's pair.
        click(activity, firstTitle, false);
        List<String> texts = show(activity, activity.getString(R.string.lbl_select_pair));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.lbl_select_pair)));
        Layouts.assertNodesPlaced("futures_pair_picker", activity.getWindow().getDecorView());
        show(activity, symbol);
        click(activity, symbol, true);
        texts = show(activity, title);
        for (int i = 0; Waits.more(i, 20) && texts.contains(activity.getString(R.string.lbl_select_pair)); i++) texts = show(activity, "");
        assertTrue(texts.toString(), texts.contains(title) && !texts.contains(firstTitle));
        assertFalse(texts.toString(), texts.contains(activity.getString(R.string.lbl_select_pair)));

        String page = LocalExchangeServer.baseUrl() + "futures/chart/" + symbol;
        WebView web = null;
        for (int i = 0; Waits.more(i, 40) && (web == null || !String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(page + "?")); i++) {
            frame(activity);
            web = null;
            for (View root : ComposeTestState.windows()) if (web == null) web = FuturesChartTest.webView(root);
        }
        assertNotNull(web);
        assertEquals(page, shadowOf(web).getLastLoadedUrl().substring(0, shadowOf(web).getLastLoadedUrl().indexOf('?')));

        // The chart's Buy/Long opens the trade screen of the picked pair.
        click(activity, activity.getString(R.string.txtBuyLong).toUpperCase(Locale.ROOT), false);
        String traded = other.get("baseAsset").getAsString() + "-" + other.get("quoteAsset").getAsString();
        texts = show(activity, traded);
        assertTrue(texts.toString(), texts.contains(traded) && texts.contains("Market"));
        assertFalse(texts.toString(), texts.contains(first.get("baseAsset").getAsString() + "-" + first.get("quoteAsset").getAsString()));
    }
}
