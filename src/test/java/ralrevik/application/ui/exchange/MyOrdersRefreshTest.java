package ralrevik.application.ui.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ralrevik.application.ui.exchange.CancelOrderTest.server;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.waitFor;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.exchange.myorders.MyOrdersFragment;
import ralrevik.application.Layouts;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/** The pair screen's My orders: pulling the list down reloads it with the orders the server now holds. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersRefreshTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    /** A finger pulls the refresh layout down by 600 px and lets go. */
    private static void pull(SwipeRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 60; y <= 610; y += 50)
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 10, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 10, 610, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pullingMyOrdersDownListsAnOrderPlacedSinceItLoaded() throws Exception {
        LocalExchangeServer.origin("IN");
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+91", "9876543210");
        LocalExchangeServer.verifyEmail("+91", "9876543210", "user@example.com");
        LocalExchangeServer.credit("+91", "9876543210", "INR", new BigDecimal("10000"));
        CoinDetailActivityTest.signedIn(token);
        server("POST", "api/v1/orders?trade_pair=ETH-INR&side=bid&tradeType=limit&price=200000&size=0.01", token);

        // My orders lists the one pending buy.
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        CoinDetailActivity screen = CoinDetailActivityTest.openEth(MainActivityTest.openFromCountryGate());
        MyOrdersFragment myOrders = CoinDetailActivityTest.myOrders(screen);
        RecyclerView mine = myOrders.getBinding().ordersList;
        SwipeRefreshLayout layout = myOrders.getBinding().refreshLayout;
        waitFor(() -> "My orders' first order, shown: " + mine.getChildCount(), () -> mine.getChildCount() == 1);
        waitFor(() -> "the first load's spinner to stop", () -> !layout.isRefreshing());

        // A second buy rests on the server (placed elsewhere); the page shows one row until it is pulled down.
        server("POST", "api/v1/orders?trade_pair=ETH-INR&side=bid&tradeType=limit&price=190000&size=0.01", token);
        assertEquals(1, mine.getChildCount());
        pull(layout);
        assertTrue("the pull shows the refresh spinner", layout.isRefreshing());
        // The layout calls its refresh listener when the spinner's view animation settles, which Robolectric does
        // not play (it draws no frames): the test makes that call itself.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        assertNotNull("My orders' refresh layout has no refresh listener", listener.get(layout));
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        waitFor(() -> "both orders after the pull, shown: " + mine.getChildCount(), () -> mine.getChildCount() == 2);
        Layouts.assertPlaced("my_orders_two", screen.getWindow().getDecorView());
    }
}
