package ralrevik.application.ui.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.idle;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.waitFor;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.exchange.myorders.OrderFragment;
import app.exchange.myorders.OrderTypeFragment;
import app.orders.OrdersHubTest;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/**
 * The pair screen's order form on its Market tab: a verified user types the INR total to spend; the first tap checks
 * it and locks the form, the second places the market buy, which the server fills at once at its price.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketOrderTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVerifiedUsersMarketBuyOfATotalFillsOnTheServer() throws Exception {
        LocalExchangeServer.origin("IN");
        String token = CoinDetailActivityTest.verifiedUser();
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        CoinDetailActivity screen = CoinDetailActivityTest.openEth(MainActivityTest.openFromCountryGate());
        idle();
        TabLayout tabs = ((OrderTypeFragment) screen.mExchangePagerAdapter.getItem(0)).getBinding().tabLayout;
        assertEquals("Market", tabs.getTabAt(1).getText());
        OrderFragment form = CoinDetailActivityTest.orderForm(screen, 1);
        Layouts.assertPlaced("pair_market_form", screen.getWindow().getDecorView());

        // The total to spend in INR; the first tap checks it and locks the form, the second places the order.
        form.binding.input2.setText("1000");
        form.binding.cardThree.performClick();
        waitFor(() -> "the form's check of the total (isTradeBookRefreshPending); last error: " + form.getLastError(),
                () -> CoinDetailActivity.isTradeBookRefreshPending);
        assertTrue(form.getLastError(), CoinDetailActivity.isTradeBookRefreshPending);
        Thread.sleep(1100); // the button lets one tap a second through
        form.binding.cardThree.performClick();
        JsonArray filled = new JsonArray();
        for (int i = 0; Waits.more(i, 40) && filled.isEmpty(); i++) {
            idle();
            filled = OrdersHubTest.server("GET", "api/v1/orders?trade_pair=ETH-INR&status=completed", token).getAsJsonArray("data");
        }

        // The server filled a market buy of what 1,000 INR buys at its price, ...
        assertEquals(filled.toString(), 1, filled.size());
        JsonObject order = filled.get(0).getAsJsonObject();
        assertEquals("bid", order.get("side").getAsString());
        assertEquals("market", order.get("type").getAsString());
        BigDecimal size = order.get("filled_size").getAsBigDecimal(), price = order.get("price").getAsBigDecimal();
        assertTrue(order.toString(), size.signum() > 0 && size.multiply(price).compareTo(new BigDecimal("1000")) <= 0
                && size.multiply(price).compareTo(new BigDecimal("999")) > 0);
        // ... and the account holds the ETH bought.
        JsonObject eth = OrdersHubTest.server("GET", "api/v1/wallet/balance?currency=ETH", token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(0, size.compareTo(eth.get("balance").getAsBigDecimal()));
    }
}
