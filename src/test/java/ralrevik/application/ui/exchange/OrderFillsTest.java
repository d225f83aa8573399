package ralrevik.application.ui.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.idle;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.waitFor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.databinding.OrderListBaseBinding;
import app.databinding.TextViewsBinding;
import app.exchange.myorders.MyOrdersFragment;
import app.orders.OrdersHubTest;
import app.ui.fees.OrderDetailsBottomSheet;
import app.ui.holders.BindingViewHolder;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/** The pair screen's My orders: a filled order's row opens its fills from the server, with their total fees and effective price. */
@RunWith(RobolectricTestRunner.class)
public class OrderFillsTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFilledOrdersRowOpensItsFills() throws Exception {
        LocalExchangeServer.origin("IN");
        // A verified user with 10,000 INR whose market buy of 0.01 ETH the server filled at once.
        String token = CoinDetailActivityTest.verifiedUser();
        OrdersHubTest.server("POST", "api/v1/orders?trade_pair=ETH-INR&side=bid&tradeType=market&size=0.01", token);

        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        CoinDetailActivity screen = CoinDetailActivityTest.openEth(MainActivityTest.openFromCountryGate());
        idle();
        // My orders: nothing pending; its Completed tab lists the filled order.
        MyOrdersFragment myOrders = CoinDetailActivityTest.myOrders(screen);
        OrderListBaseBinding page = myOrders.getBinding();
        RecyclerView mine = page.ordersList;
        waitFor(() -> "My orders' content", () -> page.contentLayout.getVisibility() == View.VISIBLE);
        page.headerLayout.separatorOne.performClick();
        for (int i = 0; Waits.more(i, 40) && (mine.getChildCount() == 0 || mine.getVisibility() != View.VISIBLE); i++) idle();
        assertEquals(1, mine.getChildCount());
        Layouts.assertPlaced("my_orders_completed", screen.getWindow().getDecorView());

        // Its row asks the server for the order's fills and opens the details sheet with them.
        mine.getChildAt(0).performClick();
        OrderDetailsBottomSheet sheet = null;
        for (int i = 0; Waits.more(i, 40) && sheet == null; i++) {
            idle();
            sheet = (OrderDetailsBottomSheet) myOrders.getChildFragmentManager().findFragmentByTag("Custom Bottom Sheet");
        }
        assertNotNull(sheet);
        RecyclerView fills = sheet.binding.list;
        waitFor(() -> "the order's fills in its details sheet", () -> fills.getChildCount() > 0);
        // The fills' columns in the pair's currencies, and the one fill: its size and the fee the server took on it.
        assertEquals("Size (ETH)", sheet.binding.rowOrderHeader.headerSize.getText().toString());
        assertEquals("Value (INR)", sheet.binding.rowOrderHeader.headerValue.getText().toString());
        assertEquals(1, fills.getChildCount());
        TextViewsBinding fill = (TextViewsBinding) ((BindingViewHolder) fills.getChildViewHolder(fills.getChildAt(0))).binding;
        JsonObject order = OrdersHubTest.server("GET", "api/v1/orders?trade_pair=ETH-INR&status=completed", token).getAsJsonArray("data").get(0).getAsJsonObject();
        JsonObject answer = OrdersHubTest.server("GET", "api/v1/orders/" + order.get("id").getAsString() + "/fills", token).getAsJsonObject("data");
        JsonObject served = answer.getAsJsonArray("fills").get(0).getAsJsonObject();
        assertEquals(0, new BigDecimal(fill.textSix.getText().toString()).compareTo(new BigDecimal("0.01")));
        BigDecimal fee = new BigDecimal(fill.textTwo.getText().toString().replace(",", ""));
        assertTrue(fee + " vs " + served, fee.subtract(served.get("totalFees").getAsBigDecimal()).abs().compareTo(new BigDecimal("0.01")) < 0);
        // Its header: the total fees (the fill's fee and TDS) and the effective price (what the buy cost per ETH, fee included).
        JsonObject detail = answer.getAsJsonObject("orderDetail");
        assertShows(sheet.binding.headerSettlement.textTotalFees, detail.get("totalFees").getAsBigDecimal().add(detail.get("totalTDS").getAsBigDecimal()));
        assertShows(sheet.binding.headerSettlement.textEffectivePrice, detail.get("effectivePrice").getAsBigDecimal());
        // The order's date, summary and figures one under the other, the total fees beside their label (the sheet's own
        // view: its window's touch_outside area lies under the whole sheet).
        Layouts.assertPlaced("order_fills", sheet.binding.getRoot());
    }

    /** The view shows the amount in INR, to the paisa. */
    private static void assertShows(TextView view, BigDecimal amount) {
        String shown = view.getText().toString().trim();
        assertTrue(shown + " for " + amount, shown.endsWith(" INR")
                && new BigDecimal(shown.substring(0, shown.length() - 4).replace(",", "")).subtract(amount).abs().compareTo(new BigDecimal("0.01")) <= 0);
    }
}
