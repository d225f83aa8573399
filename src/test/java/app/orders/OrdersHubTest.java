package app.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.RuleChain;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.configuration.ConfigurationProvider;
import app.databinding.DetailScreenBinding;
import app.databinding.OpenOrderItemBinding;
import app.databinding.OrderHistoryBinding;
import app.databinding.OrderHistoryItemBinding2;
import app.orders.history.OrderHistoryViewHolder;
import app.orders.history.OrdersHistoryFragment;
import app.orders.ui2.OpenOrderViewHolder;
import app.orders.ui2.OpenOrdersFragment;
import app.orders.ui3.TradeHistoryViewHolder;
import app.orders.viewmodel.OrderHistoryFragment;
import app.prefs.PreferenceStore;
import kyc.info.KycRepository;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import ralrevik.application.ui.main.ui.orders.OrderHistoryActivity;
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryActivity;
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryFragment;
import server.LocalExchangeServer;

/**
 * The orders hub: from the account screen's orders card a verified user sees the open limit order on the Open page
 * (tapped, its summary, whose Cancel cancels it), the filled one on the History page and its fill on the Trade history page (all as the
 * server holds them), and a tapped history row opens the order's summary from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersHubTest {
    @Rule
    public final TestRule session = session();

    /**
     * Each test's set-up and tear-down: {@link ComposeTestState#session(boolean)}'s, frames paused and the device
     * online; the app's stored sign-in and its REST client (with this test's server address) dropped after.
     */
    static TestRule session() {
        return RuleChain.outerRule(ComposeTestState.session(true)).around(new ExternalResource() {
            @Override
            protected void after() {
                PreferenceStore.appPrefs.edit().clear().commit();
                PreferenceStore.defaultPrefs.edit().clear().commit();
                ApiManager.instance = null;
            }
        });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHubListsOpenAndClosedOrdersAndOpensAClosedOnesSummary() throws Exception {
        String token = signIn();
        // A limit buy of 0.01 ETH at 200,000 INR rests; a market buy of 0.001 BTC fills at the server's price.
        server("POST", "api/v1/orders?trade_pair=ETH-INR&side=bid&tradeType=limit&price=200000&size=0.01", token);
        JsonObject filled = server("POST", "api/v1/orders?trade_pair=BTC-INR&side=bid&tradeType=market&size=0.001", token).getAsJsonObject("data");

        // The account screen's orders card opens the hub.
        NewAccountActivity account = Robolectric.buildActivity(NewAccountActivity.class).setup().get();
        click("Manage orders");
        Intent started = shadowOf(account).getNextStartedActivity();
        assertEquals(OrderHistoryActivity.class.getName(), started.getComponent().getClassName());
        OrderHistoryActivity hub = Robolectric.buildActivity(OrderHistoryActivity.class, started).setup().get();
        OrderHistoryFragment home = (OrderHistoryFragment) hub.getSupportFragmentManager().findFragmentByTag("OrderHistoryFragment");

        // Open orders: the resting limit buy.
        OpenOrdersFragment open = page(home, 0);
        RecyclerView openList = open.binding.ordersList;
        for (int i = 0; Waits.more(i, 40) && openList.getChildCount() == 0; i++) idle(1);
        assertEquals(1, openList.getChildCount());
        OpenOrderItemBinding openRow = ((OpenOrderViewHolder) openList.getChildViewHolder(openList.getChildAt(0))).binding;
        assertEquals("ETH", openRow.getOrder().getFromCurrency());
        assertEquals("0 / 0.01", openRow.quantityText.getText().toString());
        // A buy: its strip and fill percentage in the buy colour.
        int green = hub.getColor(ralrevik.application.R.color.green);
        assertEquals(green, ((android.graphics.drawable.ColorDrawable) openRow.dividerBottom.getBackground()).getColor());
        assertEquals(green, openRow.symbolText.getCurrentTextColor());
        Layouts.assertPlaced("orders_hub_open", hub.getWindow().getDecorView());

        // Order history: the filled market buy.
        home.mBinding.viewPager2.setCurrentItem(1, false);
        idle(2);
        OrdersHistoryFragment history = page(home, 1);
        RecyclerView historyList = history.mBinding.rvOrders;
        for (int i = 0; Waits.more(i, 40) && historyList.getChildCount() == 0; i++) idle(1);
        assertEquals(1, historyList.getChildCount());
        OrderHistoryItemBinding2 historyRow = ((OrderHistoryViewHolder) historyList.getChildViewHolder(historyList.getChildAt(0))).getBinding();
        assertEquals("BTC", historyRow.orderHistory.getFromCurrency());
        assertEquals("FILLED", historyRow.orderHistory.getStatus());
        Layouts.assertPlaced("orders_hub_history", hub.getWindow().getDecorView());

        // Trade history (the third page, `orders/tradehistory`): the market buy's fill, its quantity and price.
        home.mBinding.viewPager2.setCurrentItem(2, false);
        idle(2);
        RecyclerView tradeList = ((app.orders.ui3.OrderHistoryFragment) page(home, 2)).mBinding.ordersList;
        for (int i = 0; Waits.more(i, 40) && tradeList.getChildCount() == 0; i++) idle(1);
        assertEquals(1, tradeList.getChildCount());
        OrderHistoryBinding trade = ((TradeHistoryViewHolder) tradeList.getChildViewHolder(tradeList.getChildAt(0))).getBinding();
        assertEquals("BTC", trade.tradeHistory.getFromCurrency());
        assertEquals(0, new BigDecimal("0.001").compareTo(new BigDecimal(trade.labelTime.getText().toString())));
        BigDecimal shown = new BigDecimal(trade.labelDate.getText().toString().replace(",", ""));
        assertTrue(shown + " for " + filled.get("price"), shown.subtract(filled.get("price").getAsBigDecimal()).abs().compareTo(BigDecimal.ONE) < 0);
        Layouts.assertPlaced("orders_hub_trades", hub.getWindow().getDecorView());

        // A tapped row opens the order's summary, which the server fills in.
        historyList.getChildAt(0).performClick();
        Intent detail = shadowOf(hub).getNextStartedActivity();
        assertEquals(OrderSummaryActivity.class.getName(), detail.getComponent().getClassName());
        OrderSummaryActivity summary = Robolectric.buildActivity(OrderSummaryActivity.class, detail).setup().get();
        idle(2);
        OrderSummaryFragment first = (OrderSummaryFragment) summary.getSupportFragmentManager().findFragmentByTag("f0");
        DetailScreenBinding screen = first.getBinding();
        for (int i = 0; Waits.more(i, 40) && screen.valueOne.getText().length() == 0; i++) idle(1);
        assertEquals(filled.get("id").getAsString(), screen.valueOne.getText().toString());
        assertEquals("BTC / INR", screen.tvMiniLabel1.getText().toString());
        assertEquals("BUY", screen.tvMiniLabel2.getText().toString());
        Layouts.assertPlaced("order_summary_closed", summary.getWindow().getDecorView());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anOpenOrderIsCancelledFromItsSummary() throws Exception {
        String token = signIn();
        // A limit buy of 0.01 ETH at 200,000 INR rests on the server.
        long id = server("POST", "api/v1/orders?trade_pair=ETH-INR&side=bid&tradeType=limit&price=200000&size=0.01", token)
                .getAsJsonObject("data").get("id").getAsLong();
        NewAccountActivity account = Robolectric.buildActivity(NewAccountActivity.class).setup().get();
        click("Manage orders");
        OrderHistoryActivity hub = Robolectric.buildActivity(OrderHistoryActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        OrderHistoryFragment home = (OrderHistoryFragment) hub.getSupportFragmentManager().findFragmentByTag("OrderHistoryFragment");
        RecyclerView openList = ((OpenOrdersFragment) page(home, 0)).binding.ordersList;
        CoinDetailActivityTest.waitFor(() -> "the open order's row", () -> idle(1), () -> openList.getChildCount() == 1);

        // Its row opens the order's summary, whose Cancel cancels it on the server.
        openList.getChildAt(0).performClick();
        Intent[] started = {null};
        CoinDetailActivityTest.waitFor(() -> "the order's summary started", () -> idle(1), () -> (started[0] = shadowOf(hub).getNextStartedActivity()) != null);
        assertEquals(OrderSummaryActivity.class.getName(), started[0].getComponent().getClassName());
        OrderSummaryActivity summary = Robolectric.buildActivity(OrderSummaryActivity.class, started[0]).setup().get();
        CoinDetailActivityTest.waitFor(() -> "the summary's order detail page", () -> idle(1), () -> summary.getSupportFragmentManager().findFragmentByTag("f0") != null);
        DetailScreenBinding screen = ((OrderSummaryFragment) summary.getSupportFragmentManager().findFragmentByTag("f0")).getBinding();
        CoinDetailActivityTest.waitFor(() -> "the summary's order id", () -> idle(1), () -> screen.valueOne.length() > 0);
        assertEquals(String.valueOf(id), screen.valueOne.getText().toString());
        Layouts.assertPlaced("order_summary_open", summary.getWindow().getDecorView());
        screen.txtCancel.performClick();
        String[] status = {"open"};
        CoinDetailActivityTest.waitFor(() -> "the order cancelled on the server, its status: " + status[0], () -> {
            idle(1);
            status[0] = server("GET", "api/v1/orders/" + id, token).getAsJsonObject("data").get("status").getAsString();
        }, () -> status[0].equals("cancelled"));
    }

    /** With the server gone, the Trade history page's load fails with a plain-text message: the page takes the error and stays up. */
    @Test
    public void aTradeHistoryLoadThatCannotReachTheServerLeavesThePageUp() throws Exception {
        signIn();
        LocalExchangeServer.stop();
        OrderHistoryActivity hub = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        OrderHistoryFragment home = (OrderHistoryFragment) hub.getSupportFragmentManager().findFragmentByTag("OrderHistoryFragment");
        home.mBinding.viewPager2.setCurrentItem(2, false);
        app.orders.ui3.OrderHistoryFragment trades = page(home, 2);
        boolean[] failed = {false};
        trades.mainListAdapter.addLoadStateListener(states -> {
            failed[0] |= states.getRefresh() instanceof androidx.paging.LoadState.Error;
            return kotlin.Unit.INSTANCE;
        });
        CoinDetailActivityTest.waitFor(() -> "the failed load", () -> idle(1), () -> failed[0]);
        idle(2);
        assertTrue(trades.isResumed() && !hub.isFinishing());
    }

    /** The Trade history page lists all of 41 fills, as later pages follow on from the first. */
    @Test
    public void theTradeHistoryListsEveryFill() throws Exception {
        String token = signIn();
        LocalExchangeServer.credit("+91", "9876543210", "INR", new BigDecimal("10000000"));
        for (int i = 0; i < 41; i++) server("POST", "api/v1/orders?trade_pair=BTC-INR&side=bid&tradeType=market&size=0.001", token);
        OrderHistoryActivity hub = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        OrderHistoryFragment home = (OrderHistoryFragment) hub.getSupportFragmentManager().findFragmentByTag("OrderHistoryFragment");
        home.mBinding.viewPager2.setCurrentItem(2, false);
        assertEquals(41, listed(((app.orders.ui3.OrderHistoryFragment) page(home, 2)).mBinding.ordersList));
    }

    /** Scrolls the list to its last row until no more rows load; the rows listed. */
    private static int listed(RecyclerView list) throws Exception {
        int count = -1;
        for (int i = 0, same = 0; Waits.more(i, 80) && same < 6; i++) {
            same = list.getAdapter().getItemCount() == count && count > 0 ? same + 1 : 0;
            count = list.getAdapter().getItemCount();
            if (count > 0) list.scrollToPosition(count - 1);
            idle(1);
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(OrderHistoryFragment home, int position) throws Exception {
        Fragment f = null;
        for (int i = 0; Waits.more(i, 20) && f == null; i++) {
            f = home.getChildFragmentManager().findFragmentByTag("f" + position);
            if (f == null) idle(1);
        }
        assertNotNull(f);
        return (T) f;
    }

    /** Signed in as a login leaves the app, KYC approved, email verified, with 10,000 INR; the user and country loaded. */
    static String signIn() throws Exception {
        LocalExchangeServer.origin("IN");
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+91", "9876543210");
        LocalExchangeServer.verifyEmail("+91", "9876543210", "user@example.com");
        LocalExchangeServer.credit("+91", "9876543210", "INR", new BigDecimal("10000"));
        ActivityScreens.storeLogin("+91", "9876543210");
        PreferenceStore.putString("prefUserE164Number", "+919876543210");
        PreferenceStore.putString("accessToken", token);
        Ralrevik.getInstance().appComponent.setAuthToken(token);
        idle(10);
        ((ConfigurationProvider) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ConfigurationProvider.class), null, null)).initialize();
        ((KycRepository) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(KycRepository.class), null, null)).refresh();
        return token;
    }

    /** A call of the local server's REST API as the signed-in user (their bearer token). */
    public static JsonObject server(String method, String path, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Each round lays the windows out, as a device's frame does. */
    public static void idle(int times) throws Exception {
        for (int i = 0; i < times; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            for (View root : ComposeTestState.windows()) layOut(root);
        }
    }

    private static void layOut(View v) {
        if (v instanceof ViewRootForTest) ((ViewRootForTest) v).measureAndLayoutForTest();
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) layOut(((ViewGroup) v).getChildAt(i));
    }

    @SuppressWarnings("unchecked")
    static void click(String text) throws Exception {
        SemanticsNode n = null;
        for (int i = 0; Waits.more(i, 50) && n == null; i++) {
            idle(1);
            for (View root : ComposeTestState.windows()) if (n == null) n = ComposeTestState.node(root, text);
        }
        while (n != null && !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) n = n.getParent();
        assertNotNull(text, n);
        ((AccessibilityAction<Function0<Boolean>>) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        idle(4);
    }
}
