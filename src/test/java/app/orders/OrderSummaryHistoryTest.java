package app.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.DetailScreenBinding;
import app.orders.history.OrdersHistoryFragment;
import app.orders.viewmodel.OrderHistoryFragment;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import ralrevik.application.ui.main.ui.orders.OrderHistoryActivity;
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryActivity;
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryFragment;

/**
 * A filled order's summary opened from the orders hub's History page is laid out as a closed order's: it shows the
 * fee the server took, in the quote currency, and not the fill progress of an open order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSummaryHistoryTest {
    @Rule
    public final TestRule session = OrdersHubTest.session();

    @Test
    public void aHistoryOrdersSummaryShowsItsFee() throws Exception {
        String token = OrdersHubTest.signIn();
        JsonObject filled = OrdersHubTest.server("POST", "api/v1/orders?trade_pair=BTC-INR&side=bid&tradeType=market&size=0.001", token).getAsJsonObject("data");
        JsonObject detail = OrdersHubTest.server("GET", "api/v1/orders/orderSummary?OrderId=" + filled.get("id").getAsString() + "&Source=EX", token)
                .getAsJsonObject("data").getAsJsonArray("orderDetail").get(0).getAsJsonObject();

        // Orders hub -> History page -> the filled order's row.
        OrderHistoryActivity hub = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        OrderHistoryFragment home = (OrderHistoryFragment) hub.getSupportFragmentManager().findFragmentByTag("OrderHistoryFragment");
        home.mBinding.viewPager2.setCurrentItem(1, false);
        OrdersHubTest.idle(2);
        RecyclerView historyList = ((OrdersHistoryFragment) OrdersHubTest.page(home, 1)).mBinding.rvOrders;
        CoinDetailActivityTest.waitFor(() -> "a row on the History page", () -> OrdersHubTest.idle(1), () -> historyList.getChildCount() > 0);
        historyList.getChildAt(0).performClick();
        Intent started = shadowOf(hub).getNextStartedActivity();
        OrderSummaryActivity summary = Robolectric.buildActivity(OrderSummaryActivity.class, started).setup().get();
        OrdersHubTest.idle(2);
        DetailScreenBinding screen = ((OrderSummaryFragment) summary.getSupportFragmentManager().findFragmentByTag("f0")).getBinding();
        for (int i = 0; Waits.more(i, 40) && screen.valueOne.getText().length() == 0; i++) OrdersHubTest.idle(1);
        assertEquals(filled.get("id").getAsString(), screen.valueOne.getText().toString());

        // The fee row: the server's fee and the quote currency; the open order's progress row is not shown.
        assertEquals(View.VISIBLE, screen.sharedUrl.getVisibility());
        assertEquals(0, detail.get("fees").getAsBigDecimal().compareTo(new java.math.BigDecimal(screen.sharedUrl.getText().toString())));
        assertEquals(View.VISIBLE, screen.userName.getVisibility());
        assertEquals("INR", screen.userName.getText().toString());
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        Layouts.assertPlaced("order_summary_history", summary.getWindow().getDecorView());
    }
}
