package ralrevik.application.ui.exchange;

import static org.junit.Assert.assertNotNull;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.idle;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.waitFor;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.exchange.myorders.MyOrdersFragment;
import app.orders.OrdersHubTest;
import app.prefs.PreferenceStore;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivityTest;
import ralrevik.application.utils.AppVersion;
import server.LocalExchangeServer;

/**
 * The home's balance feed (`Users/<number>/multiCurrencyBalance`, read by BalanceListener) on the pair screen's My
 * orders header (its own class: the user database is a static of the Firebase stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceFeedTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anOrderPlacedElsewhereShowsItsHeldAmountInMyOrders() throws Exception {
        LocalExchangeServer.origin("IN");
        String token = CoinDetailActivityTest.verifiedUser();
        // An app updated from an earlier version signs in to Firebase as the home opens; the next home listens to the feed.
        PreferenceStore.putString("prefUserNumber", "9876543210");
        PreferenceStore.setIntPreferences(AppVersion.getVersionCode() - 1, "prefeAppVersionCode");
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        MainActivityTest.openFromCountryGate();
        for (int i = 0; Waits.more(i, 60) && FirebaseAuth.getInstance().getCurrentUser() == null; i++) idle();
        assertNotNull("signed in to Firebase", FirebaseAuth.getInstance().getCurrentUser());
        MyOrdersFragment mine = CoinDetailActivityTest.myOrders(CoinDetailActivityTest.openEth(MainActivityTest.openFromCountryGate()));
        idle();

        // Another device's bid holds 2,004 INR (0.01 ETH at 200,000 and its 0.2% fee): the feed brings it to the header.
        OrdersHubTest.server("POST", "api/v1/orders?trade_pair=ETH-INR&side=bid&tradeType=limit&price=200000&size=0.01", token);
        waitFor(() -> "the held INR in the header, shown: " + mine.getBinding().headerLayout.titleView.getText(),
                () -> mine.getBinding().headerLayout.titleView.getText().toString().replace(",", "").contains("2004"));
        // The header (layout_order_header): the Pending and Completed tabs side by side, the balances line under them.
        Layouts.assertPlaced("my_orders_header", mine.getBinding().headerLayout.getRoot());
    }
}
