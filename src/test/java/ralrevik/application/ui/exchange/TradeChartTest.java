package ralrevik.application.ui.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.idle;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.openEth;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.waitFor;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.databinding.FrameTextBinding;
import app.exchange.myorders.TradeChartFragment;
import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/** The pair screen's chart page: the pair's candles from the local chart host, a new interval, then full screen. */
@RunWith(RobolectricTestRunner.class)
public class TradeChartTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    private static String get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The chart page a WebView shows (on the local server) and the candles that page loads for its pair and interval. */
    private static JsonArray candlesOf(String pageUrl, String pair, String interval) throws IOException {
        assertTrue(pageUrl, pageUrl.startsWith(LocalExchangeServer.baseUrl() + "chart/"));
        Uri page = Uri.parse(pageUrl.replace("&&", "&"));
        assertEquals(pair, page.getQueryParameter("pair"));
        assertEquals(interval, page.getQueryParameter("interval"));
        assertTrue(get(pageUrl).contains("/api/v1/chart/candles?pair="));
        return JsonParser.parseString(get(LocalExchangeServer.baseUrl() + "api/v1/chart/candles?pair=" + pair + "&interval=" + interval))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("candles");
    }

    /** Consecutive candles one interval apart, each high over its open and close and each low under them. */
    private static void assertCandles(JsonArray candles, long seconds) {
        assertEquals(100, candles.size());
        for (int i = 0; i < candles.size(); i++) {
            JsonObject k = candles.get(i).getAsJsonObject();
            BigDecimal open = k.get("open").getAsBigDecimal(), close = k.get("close").getAsBigDecimal();
            assertTrue(k.toString(), k.get("high").getAsBigDecimal().compareTo(open.max(close)) >= 0 && k.get("low").getAsBigDecimal().compareTo(open.min(close)) <= 0);
            if (i > 0) assertEquals(seconds, k.get("time").getAsLong() - candles.get(i - 1).getAsJsonObject().get("time").getAsLong());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePairsChartShowsItsCandlesChangesIntervalAndOpensFullScreen() throws Exception {
        LocalExchangeServer.origin("IN");
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        CoinDetailActivity screen = openEth(MainActivityTest.openFromCountryGate());
        RecyclerView bids = screen.findViewById(R.id.book_view_bid);
        waitFor(() -> "the ETH-INR book's bids", () -> bids.getChildCount() > 0);

        // The footer's chart item: the chart page opens on the pair's daily candles.
        screen.binding.drawer.footer.item5Layout.performClick();
        idle();
        assertEquals(2, screen.binding.drawer.pager.getCurrentItem());
        TradeChartFragment chart = (TradeChartFragment) screen.mExchangePagerAdapter.getItem(2);
        JsonArray daily = candlesOf(shadowOf(chart.mBinding.webView).getLastLoadedUrl(), "ETH-INR", "D");
        assertCandles(daily, 86_400);
        Layouts.assertPlaced("pair_chart", screen.getWindow().getDecorView());
        // The last candle closes at the price the order book trades at now.
        BigDecimal close = daily.get(99).getAsJsonObject().get("close").getAsBigDecimal();
        BigDecimal bestBid = new BigDecimal(((TextView) bids.getChildAt(0).findViewById(R.id.depth_book_price)).getText().toString().replace(",", ""));
        assertTrue(close + " ~ " + bestBid, close.subtract(bestBid).abs().compareTo(bestBid.movePointLeft(2)) < 0);

        // The interval menu's 1H entry reloads the chart with hourly candles.
        chart.mBinding.chartToolbar.intervalDropdown.performClick();
        idle();
        assertTrue(chart.getPopupWindow().isShowing());
        FrameTextBinding menu = DataBindingUtil.getBinding(chart.getPopupWindow().getContentView());
        menu.tertiaryText.performClick();
        idle();
        assertCandles(candlesOf(shadowOf(chart.mBinding.webView).getLastLoadedUrl(), "ETH-INR", "60"), 3_600);
        // The bar's 1m reloads it with minute candles, and its 1H entry brings the hourly ones back.
        chart.mBinding.chartToolbar.oneMinuteButton.performClick();
        idle();
        assertCandles(candlesOf(shadowOf(chart.mBinding.webView).getLastLoadedUrl(), "ETH-INR", "1"), 60);
        chart.mBinding.chartToolbar.intervalDropdown.performClick();
        idle();
        menu.tertiaryText.performClick();
        idle();
        assertCandles(candlesOf(shadowOf(chart.mBinding.webView).getLastLoadedUrl(), "ETH-INR", "60"), 3_600);

        // Full screen: the landscape chart of the same pair, on the chosen interval.
        chart.mBinding.chartToolbar.fullScreenButton.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ChartHorizontalActivity.class.getName(), started.getComponent().getClassName());
        ChartHorizontalActivity full = Robolectric.buildActivity(ChartHorizontalActivity.class, started).setup().get();
        idle();
        assertCandles(candlesOf(shadowOf(full.mBinding.webView).getLastLoadedUrl(), "ETH-INR", "60"), 3_600);
        Layouts.assertPlaced("pair_chart_full", full.getWindow().getDecorView());
    }

    @Test
    public void theDepthChartIsAskedOfTheLocalServer() throws Exception {
        // The chart bar's Depth loads the pair's depth chart from the local server (it was asked of the outside chart host).
        LocalExchangeServer.origin("IN");
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        CoinDetailActivity screen = openEth(MainActivityTest.openFromCountryGate());
        screen.binding.drawer.footer.item5Layout.performClick();
        idle();
        TradeChartFragment chart = (TradeChartFragment) screen.mExchangePagerAdapter.getItem(2);
        chart.mBinding.chartToolbar.depthChartButton.performClick();
        idle();
        assertEquals(LocalExchangeServer.baseUrl() + "orderbook/depth_chart_am.html?theme=light&pair=ETH-INR", shadowOf(chart.mBinding.webView).getLastLoadedUrl());
    }
}
