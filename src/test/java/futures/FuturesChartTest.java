package futures;

import static futures.FuturesScreens.acceptRisk;
import static futures.FuturesScreens.frame;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.openPair;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import com.ralrevik.feature.future.chart.HorizontalChartActivity;

import kotlin.jvm.functions.Function0;

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The futures chart: a signed-in global user, past the risk declaration, taps a pair in the futures
 * listing and its detail screen's chart button; the chart screen's WebView loads the pair's futures chart from the local chart host, with the
 * user's futures token, and the page draws the pair's candles; the chart's full-screen icon opens
 * HorizontalChartActivity, whose WebView loads the same page with the token. (Its own class: the app keeps the server
 * address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesChartTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    /** The first WebView under the view. */
    public static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPairsFuturesChartLoadsItsCandlesFromTheChartHost() throws Exception {
        String token = signIn(false);
        MainActivity activity = openFuturesLink();
        JsonObject pair = pairs().get(0).getAsJsonObject();
        String symbol = pair.get("pair").getAsString();

        show(activity, activity.getString(R.string.risk_item_1));
        acceptRisk(activity);
        show(activity, symbol);
        openPair(activity, pair);

        // The chart screen's WebView loads the pair's light chart page from the futures chart host, with the user's token.
        WebView web = null;
        for (int i = 0; Waits.more(i, 20) && (web == null || shadowOf(web).getLastLoadedUrl() == null); i++) {
            frame(activity);
            for (View root : ComposeTestState.windows()) if (web == null) web = webView(root);
        }
        assertNotNull(web);
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotNull(url);
        Uri page = Uri.parse(url);
        assertEquals(LocalExchangeServer.baseUrl() + "futures/chart/" + symbol, url.substring(0, url.indexOf('?')));
        assertEquals("light", page.getQueryParameter("theme"));
        assertEquals("Bearer " + token, shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization"));

        // The page reads the pair from its path and draws the pair's candles from the chart host.
        String html = get(url);
        assertTrue(html, html.contains("/api/v1/chart/candles?pair="));
        JsonArray candles = JsonParser.parseString(get(LocalExchangeServer.baseUrl() + "api/v1/chart/candles?pair=" + symbol + "&interval=D"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("candles");
        assertEquals(100, candles.size());
        Layouts.assertNodesPlaced("futures_chart", activity.getWindow().getDecorView());

        // The toolbar's second icon (after back) opens the chart full screen with the pair's light chart URL and the token.
        SemanticsNode node = null;
        for (View root : ComposeTestState.windows()) if (node == null) node = ComposeTestState.node(root, pair.get("quoteAsset").getAsString() + "-" + pair.get("baseAsset").getAsString());
        List<SemanticsNode> clickable = new ArrayList<>();
        while (clickable.size() < 3 && node.getParent() != null) {
            node = node.getParent();
            clickable.clear();
            FuturesScreens.clickables(node, clickable);
        }
        ((AccessibilityAction<Function0<Boolean>>) clickable.get(1).getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        frame(activity);
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertNotNull(full);
        assertEquals(HorizontalChartActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(url, full.getStringExtra("HorizontalChartUrl"));
        assertEquals(token, full.getStringExtra("AuthToken"));
        HorizontalChartActivity chart = Robolectric.buildActivity(HorizontalChartActivity.class, full).setup().get();
        WebView fullWeb = null;
        for (int i = 0; Waits.more(i, 20) && (fullWeb == null || shadowOf(fullWeb).getLastLoadedUrl() == null); i++) {
            frame(activity);
            fullWeb = webView(chart.getWindow().getDecorView());
        }
        assertNotNull(fullWeb);
        assertEquals(url, shadowOf(fullWeb).getLastLoadedUrl());
        assertEquals("Bearer " + token, shadowOf(fullWeb).getLastAdditionalHttpHeaders().get("Authorization"));
    }
}
