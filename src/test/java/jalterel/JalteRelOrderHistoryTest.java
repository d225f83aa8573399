package jalterel;

import static jalterel.JalteRelFavouriteTest.button;
import static jalterel.JalteRelFavouriteTest.press;
import static jalterel.JalteRelFavouriteTest.toolbarButtons;
import static jalterel.JalteRelScreens.dearestPairs;
import static jalterel.JalteRelScreens.frame;
import static jalterel.JalteRelScreens.signedInHome;
import static jalterel.JalteRelScreens.verifiedQuickTradeUser;
import static jalterel.JalteRelTabTest.await;
import static jalterel.JalteRelTabTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.databinding.OrderHistoryItemBinding2;
import app.orders.OrdersHubTest;
import app.orders.history.OrderHistoryViewHolder;
import app.orders.history.OrdersHistoryFragment;
import app.orders.viewmodel.OrderHistoryFragment;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.ui.orders.OrderHistoryActivity;
import server.LocalExchangeServer;

/**
 * A coin's chart in the Instant tab: its toolbar's history button opens the orders hub on the chart's pair, whose
 * History page lists the user's quick trades on that pair alone, as the server filters them. (Its own class: the app
 * keeps its country and session in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class JalteRelOrderHistoryTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChartsHistoryButtonOpensTheOrdersHubOnThePairsQuickTrades() throws Exception {
        // A signed-in, verified user who has made a quick buy of the two dearest coins in the first quote.
        String token = verifiedQuickTradeUser();
        MainActivity activity = signedInHome(token);
        List<JsonObject> pairs = dearestPairs();
        String quote = pairs.get(0).get("qc").getAsString(), coin = pairs.get(0).get("tradeCurrency").getAsString();
        String pair = pairs.get(0).get("tradePairName").getAsString();
        LocalExchangeServer.credit("+356", "9876543210", quote, new BigDecimal("1000"));
        for (JsonObject p : pairs.subList(0, 2))
            OrdersHubTest.server("POST", "api/v1/orders/qt?trade_pair=" + p.get("tradePairName").getAsString() + "&side=buy&userInputAmount=100", token);

        // The listing's coin opens its chart; the toolbar's history (left of the favourite and the menu) opens the hub.
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tabIds);
        await(activity, coin + "/" + quote);
        click(coin + "/" + quote);
        await(activity, pair);
        for (int i = 0; Waits.more(i, 40) && toolbarButtons(pair) < 4; i++) frame(activity);
        Layouts.assertNodesPlaced("instant_chart", activity.getWindow().getDecorView());
        press(button(pair, 2));
        Intent started = null;
        for (int i = 0; Waits.more(i, 40) && started == null; i++) {
            frame(activity);
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(OrderHistoryActivity.class.getName(), started.getComponent().getClassName());

        // The hub opens on its History page, which lists the quick buy of the chart's pair, not the other pair's.
        OrderHistoryActivity hub = Robolectric.buildActivity(OrderHistoryActivity.class, started).setup().get();
        OrderHistoryFragment home = (OrderHistoryFragment) hub.getSupportFragmentManager().findFragmentByTag("OrderHistoryFragment");
        OrdersHubTest.idle(2);
        assertEquals(1, home.mBinding.viewPager2.getCurrentItem());
        OrdersHistoryFragment history = OrdersHubTest.page(home, 1);
        RecyclerView list = history.mBinding.rvOrders;
        for (int i = 0; Waits.more(i, 40) && list.getChildCount() == 0; i++) OrdersHubTest.idle(1);
        assertEquals(1, list.getChildCount());
        OrderHistoryItemBinding2 row = ((OrderHistoryViewHolder) list.getChildViewHolder(list.getChildAt(0))).getBinding();
        assertEquals(coin, row.orderHistory.getFromCurrency());
        assertEquals(quote, row.orderHistory.getToCurrency());
        assertTrue(row.orderHistory.getStatus(), "FILLED".equals(row.orderHistory.getStatus()));
    }
}
