package app.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.databinding.ListviewItemTradeHistoryBinding;
import app.orders.data.OrderDataStore;
import app.orders.history.OrdersHistoryFragment;
import app.orders.viewmodel.OrderHistoryFragment;
import app.ui.summary.TradeHistoryViewHolder;
import ralrevik.application.Layouts;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import ralrevik.application.ui.main.ui.orders.OrderHistoryActivity;
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryActivity;
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryFragment2;

/**
 * The order summary's TRADE HISTORY tab (OrderSummaryFragment2): for a filled order opened from the orders hub's History
 * page it lists the order's fills as the local server reports them (orderSummary's tradeHistory), and a fill's fees icon
 * opens its fees sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSummaryTradesTest {
    @Rule
    public final TestRule session = OrdersHubTest.session();

    /** Orders hub -> History page -> the filled order's summary -> its TRADE HISTORY tab, once it lists the fills. */
    private static OrderSummaryFragment2 tradesTab() throws Exception {
        OrderHistoryActivity hub = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        OrderHistoryFragment home = (OrderHistoryFragment) hub.getSupportFragmentManager().findFragmentByTag("OrderHistoryFragment");
        home.mBinding.viewPager2.setCurrentItem(1, false);
        OrdersHubTest.idle(2);
        RecyclerView historyList = ((OrdersHistoryFragment) OrdersHubTest.page(home, 1)).mBinding.rvOrders;
        CoinDetailActivityTest.waitFor(() -> "a row on the History page", () -> OrdersHubTest.idle(1), () -> historyList.getChildCount() > 0);
        historyList.getChildAt(0).performClick();
        Intent detail = shadowOf(hub).getNextStartedActivity();
        OrderSummaryActivity summary = Robolectric.buildActivity(OrderSummaryActivity.class, detail).setup().get();
        find(summary.getWindow().getDecorView(), TabLayout.class).getTabAt(1).select();
        OrdersHubTest.idle(2);
        OrderSummaryFragment2 trades = (OrderSummaryFragment2) summary.getSupportFragmentManager().findFragmentByTag("f1");
        RecyclerView list = trades.mBinding.ordersList;
        CoinDetailActivityTest.waitFor(() -> "a fill on the TRADE HISTORY tab", () -> OrdersHubTest.idle(1), () -> list.getChildCount() > 0);
        return trades;
    }

    private static ListviewItemTradeHistoryBinding firstRow(OrderSummaryFragment2 trades) {
        RecyclerView list = trades.mBinding.ordersList;
        return ((TradeHistoryViewHolder) list.getChildViewHolder(list.getChildAt(0))).getBinding();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTradeHistoryTabListsTheOrdersFills() throws Exception {
        String token = OrdersHubTest.signIn();
        JsonObject filled = OrdersHubTest.server("POST", "api/v1/orders?trade_pair=BTC-INR&side=bid&tradeType=market&size=0.001", token).getAsJsonObject("data");

        // The TRADE HISTORY tab lists the one fill: price, quantity and total as the server filled them.
        OrderSummaryFragment2 trades = tradesTab();
        assertEquals(1, trades.mBinding.ordersList.getChildCount());
        ListviewItemTradeHistoryBinding row = firstRow(trades);
        assertEquals(0, new BigDecimal(filled.get("price").getAsString()).compareTo(number(row.orderIdLabel)));
        assertEquals(0, new BigDecimal("0.001").compareTo(number(row.typeLabel)));
        assertEquals(0, row.getTrade().getTotalAmount().compareTo(number(row.priceLabel)));
        Layouts.assertPlaced("order_summary_trades", trades.requireActivity().getWindow().getDecorView());
    }

    /**
     * A fill's fees icon opens the total fees sheet (CoinSheetRestart case 16, OrderDataStore) with the fill's fees as
     * the local server charged them. The adapter handed the tap to TaggedDispatcher 28, whose item-click body casts to
     * OpenOrdersFragment and threw.
     */
    @Test
    public void aFillsFeesIconOpensItsFeesSheet() throws Exception {
        String token = OrdersHubTest.signIn();
        OrdersHubTest.server("POST", "api/v1/orders?trade_pair=BTC-INR&side=bid&tradeType=market&size=0.001", token);
        OrderSummaryFragment2 trades = tradesTab();

        // The fill's fees icon: the sheet lists its maker, taker, intraday and total fees in the quote currency.
        ListviewItemTradeHistoryBinding row = firstRow(trades);
        if (SystemClock.elapsedRealtime() < 1000) SystemClock.sleep(1000);
        row.imgTotalFees.performClick();
        OrdersHubTest.idle(1);
        OrderDataStore sheet = (OrderDataStore) trades.getChildFragmentManager().findFragmentByTag("TradeSummaryTotalFeesBottomSheetDialog");
        assertNotNull(sheet);
        Layouts.assertPlaced("order_fill_fees_sheet", Layouts.sheet(sheet.getDialog()));
        List<String> texts = new ArrayList<>();
        texts(sheet.requireView(), texts);
        String fee = row.getTrade().getTotalFees().toPlainString();
        assertEquals("Taker: " + fee + " INR", texts.get(1));
        assertEquals("Total: " + fee + " INR", texts.get(3));
    }

    private static BigDecimal number(TextView v) {
        return new BigDecimal(v.getText().toString().replace(",", ""));
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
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
