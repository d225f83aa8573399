package app.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.databinding.ListviewItemTradeHistoryBinding;
import app.orders.history.OrdersHistoryFragment;
import app.orders.viewmodel.OrderHistoryFragment;
import app.ui.summary.TradeHistoryViewHolder;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.ui.orders.OrderHistoryActivity;
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryActivity;
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryFragment2;

/**
 * The order summary's TRADE HISTORY tab (OrderSummaryFragment2): for a filled order opened from the orders hub's History
 * page it lists the order's fills as the local server reports them (orderSummary's tradeHistory).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class OrderSummaryTradesTest {
    @Rule
    public final TestRule session = OrdersHubTest.session();

    @Test
    public void theTradeHistoryTabListsTheOrdersFills() throws Exception {
        String token = OrdersHubTest.signIn();
        JsonObject filled = OrdersHubTest.server("POST", "api/v1/orders?trade_pair=BTC-INR&side=bid&tradeType=market&size=0.001", token).getAsJsonObject("data");

        // Orders hub -> History page -> the filled order's summary.
        OrderHistoryActivity hub = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        OrderHistoryFragment home = (OrderHistoryFragment) hub.getSupportFragmentManager().findFragmentByTag("OrderHistoryFragment");
        home.mBinding.viewPager2.setCurrentItem(1, false);
        OrdersHubTest.idle(2);
        RecyclerView historyList = ((OrdersHistoryFragment) OrdersHubTest.page(home, 1)).mBinding.rvOrders;
        for (int i = 0; i < 40 && historyList.getChildCount() == 0; i++) OrdersHubTest.idle(1);
        historyList.getChildAt(0).performClick();
        Intent detail = shadowOf(hub).getNextStartedActivity();
        OrderSummaryActivity summary = Robolectric.buildActivity(OrderSummaryActivity.class, detail).setup().get();

        // Its TRADE HISTORY tab lists the one fill: price, quantity and total as the server filled them.
        TabLayout tabs = find(summary.getWindow().getDecorView(), TabLayout.class);
        tabs.getTabAt(1).select();
        OrdersHubTest.idle(2);
        OrderSummaryFragment2 trades = (OrderSummaryFragment2) summary.getSupportFragmentManager().findFragmentByTag("f1");
        RecyclerView list = trades.mBinding.ordersList;
        for (int i = 0; i < 40 && list.getChildCount() == 0; i++) OrdersHubTest.idle(1);
        assertEquals(1, list.getChildCount());
        ListviewItemTradeHistoryBinding row = ((TradeHistoryViewHolder) list.getChildViewHolder(list.getChildAt(0))).getBinding();
        assertEquals(0, new BigDecimal(filled.get("price").getAsString()).compareTo(number(row.orderIdLabel)));
        assertEquals(0, new BigDecimal("0.001").compareTo(number(row.typeLabel)));
        assertEquals(0, row.getTrade().getTotalAmount().compareTo(number(row.priceLabel)));
    }

    private static BigDecimal number(TextView v) {
        return new BigDecimal(v.getText().toString().replace(",", ""));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }
}
