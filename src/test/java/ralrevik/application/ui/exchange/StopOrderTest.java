package ralrevik.application.ui.exchange;

import static org.junit.Assert.assertEquals;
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
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/**
 * The pair screen's order form on its Stop tab: a stop-limit buy needs its stop price (the form refuses it without
 * one) above the last trade price; with it, the confirmed order rests on the server with its stop and limit prices.
 */
@RunWith(RobolectricTestRunner.class)
public class StopOrderTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStopLimitBuyNeedsItsStopPriceAboveTheLastAndRestsWithIt() throws Exception {
        LocalExchangeServer.origin("IN");
        String token = CoinDetailActivityTest.verifiedUser();
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        CoinDetailActivity screen = CoinDetailActivityTest.openEth(MainActivityTest.openFromCountryGate());
        idle();
        TabLayout tabs = ((OrderTypeFragment) screen.mExchangePagerAdapter.getItem(0)).getBinding().tabLayout;
        assertEquals("Stop", tabs.getTabAt(2).getText());
        OrderFragment form = CoinDetailActivityTest.orderForm(screen, 2);
        Layouts.assertPlaced("pair_stop_form", screen.getWindow().getDecorView());
        CoinDetailActivityTest.amountInEth(form);

        // The limit price and the quantity of ETH without a stop price: the form says so and sends nothing.
        form.binding.input1.setText("210000");
        form.binding.input2.setText("0.01");
        form.binding.cardThree.performClick();
        for (int i = 0; i < 5; i++) idle(); // (a moment for anything it might send)
        waitFor(() -> "the stop price field's error, shown: " + form.binding.input3.getError(),
                () -> form.getString(R.string.empty_stop_price).equals(String.valueOf(form.binding.input3.getError())));
        assertEquals(form.getString(R.string.empty_stop_price), String.valueOf(form.binding.input3.getError()));
        assertEquals(0, orders(token).size());

        // A buy's stop must be above the last trade price (the pair's live ticker, about 265,000 INR): one below it is
        // refused with the form's message, and nothing is sent.
        PairTickerTest.lastPrice(screen);
        form.binding.input3.setText("205000");
        Thread.sleep(1100); // the button lets one tap a second through
        form.binding.cardThree.performClick();
        for (int i = 0; i < 5; i++) idle(); // (a moment for anything it might send)
        waitFor(() -> "the form's stop price error, last error: " + form.getLastError(),
                () -> "For a buy order, stop price should be greater than last trade price".equals(form.getLastError()));
        assertEquals("For a buy order, stop price should be greater than last trade price", form.getLastError());
        assertEquals(0, orders(token).size());

        // With a stop price above it the confirmed order rests with both prices.
        form.binding.input3.setText("290000");
        form.binding.input1.setText("300000");
        Thread.sleep(1100);
        CoinDetailActivityTest.confirmSheet(form).getBinding().summaryRoot.performClick();
        JsonArray open = new JsonArray();
        for (int i = 0; Waits.more(i, 40) && open.isEmpty(); i++) {
            idle();
            open = orders(token);
        }
        assertEquals(open.toString(), 1, open.size());
        JsonObject order = open.get(0).getAsJsonObject();
        assertEquals("stop", order.get("type").getAsString());
        assertEquals("bid", order.get("side").getAsString());
        assertEquals(0, new BigDecimal("290000").compareTo(order.get("stop_price").getAsBigDecimal()));
        assertEquals(0, new BigDecimal("300000").compareTo(order.get("price").getAsBigDecimal()));
        assertEquals(0, new BigDecimal("0.01").compareTo(order.get("open_size").getAsBigDecimal()));
    }

    private static JsonArray orders(String token) throws Exception {
        return OrdersHubTest.server("GET", "api/v1/orders?trade_pair=ETH-INR&status=pending", token).getAsJsonArray("data");
    }
}
