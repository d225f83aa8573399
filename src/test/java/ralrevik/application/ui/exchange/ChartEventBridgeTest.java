package ralrevik.application.ui.exchange;

import static cyravio.PacksTabAnalyticsTest.logged;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.idle;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.openEth;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.exchange.myorders.TradeChartFragment;
import app.setup.EventBridge;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/**
 * The chart page's JavaScript bridge ("Ralrevik"): the page's pushEvent(name, platforms, params) publishes the event,
 * with the page's JSON params, to the platforms the page names (GA4 is Firebase, MO_ENGAGE the marketing SDK, which the
 * app set up with its app id).
 */
@RunWith(RobolectricTestRunner.class)
public class ChartEventBridgeTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    @Test
    public void thePagesPushEventReachesThePlatformsItNames() throws Exception {
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        CoinDetailActivity screen = openEth(MainActivityTest.openFromCountryGate());
        screen.binding.drawer.footer.item5Layout.performClick();
        idle();
        TradeChartFragment chart = (TradeChartFragment) screen.mExchangePagerAdapter.getItem(2);
        EventBridge bridge = (EventBridge) shadowOf(chart.mBinding.webView).getJavascriptInterface("Ralrevik");

        // As the page's script calls it (Robolectric runs no JavaScript).
        bridge.pushEvent("chart_interval", new String[]{"GA4"}, "{\"interval\":\"60\",\"pair\":\"ETH-INR\"}");
        bridge.pushEvent("chart_fullscreen", new String[]{"MO_ENGAGE"}, "not json");

        List<String> firebase = logged("FirebaseAnalytics", "chart_interval");
        String interval = firebase.stream().filter(m -> m.startsWith("chart_interval ")).findFirst().orElse("");
        assertTrue(firebase.toString(), interval.contains("interval=60") && interval.contains("pair=ETH-INR"));
        List<String> moEngage = logged("MoEngage", "trackEvent: chart_fullscreen");
        // An unparsable payload still sends the event, with no params, and only to the platform named; the marketing
        // SDK's instance is the one the app set up (AppInitializer) with the production app id.
        assertTrue(moEngage.toString(), moEngage.contains("MOENGAGE_APP_ID trackEvent: chart_fullscreen {}"));
        assertTrue(firebase.toString(), logged("FirebaseAnalytics", null).stream().noneMatch(m -> m.startsWith("chart_fullscreen")));
        assertTrue(moEngage.toString(), moEngage.stream().noneMatch(m -> m.contains("chart_interval")));
    }
}
