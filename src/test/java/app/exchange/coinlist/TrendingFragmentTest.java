package app.exchange.coinlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.exchange.CoinDetailActivity;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/** The Exchange tab: the server's trending coins listed with their prices, each figure in its own column. */
@RunWith(RobolectricTestRunner.class)
public class TrendingFragmentTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @After
    public void stop() {
        // The next test starts signed out, its sockets on its own server (a row's pair screen keeps them in statics).
        CoinDetailActivityTest.reset();
    }

    static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The home's Exchange tab, once its list shows the market's three coins. */
    static TrendingFragment exchangeTab(MainActivity home) throws InterruptedException {
        TrendingFragment fragment = (TrendingFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.homeNavigationBindingImplView4);
        RecyclerView list = fragment.binding.recyclerView;
        CoinDetailActivityTest.waitFor(() -> "the Exchange tab's 3 coins, shown: " + list.getChildCount() + " rows", () -> list.getChildCount() >= 3);
        return fragment;
    }

    @Test
    // A screen tall enough to lay out all three rows under the home toolbar.
    @Config(qualifiers = "h1200dp")
    public void theExchangeTabListsTheServersTrendingCoinsWithTheirPrices() throws InterruptedException {
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        RecyclerView list = exchangeTab(MainActivityTest.openFromCountryGate()).binding.recyclerView;

        // market.json's trending coins (BTC, ETH, SOL), each row with its symbol and a price.
        Set<String> shown = new TreeSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            shown.add(((TextView) row.findViewById(R.id.subtitleLabel2)).getText().toString());
            TextView price = row.findViewById(R.id.swipeItemView12);
            assertEquals(View.VISIBLE, price.getVisibility());
            assertTrue(price.getText().toString(), Double.parseDouble(price.getText().toString()) > 0);
            // At most the quote's (USDT's) 6 decimals: the server sent its raw double ("69987.61326705279").
            assertTrue(price.getText().toString(), new BigDecimal(price.getText().toString()).scale() <= 6);
        }
        assertEquals(Set.of("BTC", "ETH", "SOL"), shown);
    }

    @Test
    public void aCoinRowOpensThePairInTheTabsCurrency() throws InterruptedException {
        // Malta trades USDT pairs (the tab's prices are in USDT); SOL's row opened SOL/INR, the first SOL pair listed.
        LocalExchangeServer.origin("MT");
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        MainActivity home = MainActivityTest.openFromCountryGate();
        RecyclerView list = ((TrendingFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.homeNavigationBindingImplView4)).binding.recyclerView;
        View[] sol = new View[1];
        CoinDetailActivityTest.waitFor(() -> "SOL's row", () -> { list.scrollBy(0, 40); idle(); }, () -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if ("SOL".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.subtitleLabel2)).getText())) sol[0] = list.getChildAt(i);
            return sol[0] != null;
        });
        sol[0].performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CoinDetailActivity screen = Robolectric.buildActivity(CoinDetailActivity.class, started).setup().get();
        assertEquals("SOL/USDT", screen.binding.bottomBar1.titleView.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachRowsPriceKeepsClearOfItsTradedValue() throws InterruptedException {
        // India trades INR pairs, whose traded values run to billions ("1,790,725,889.06 INR").
        LocalExchangeServer.origin("IN");
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        MainActivity home = MainActivityTest.openFromCountryGate();
        RecyclerView list = ((TrendingFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.homeNavigationBindingImplView4)).binding.recyclerView;
        CoinDetailActivityTest.waitFor(() -> "the Exchange tab's rows, shown: " + list.getChildCount(), () -> list.getChildCount() >= 2);

        // Measured with real fonts, BTC's long price wraps in its column instead of running into the 24h volume.
        for (int i = 0; i < list.getChildCount(); i++) {
            View price = list.getChildAt(i).findViewById(R.id.swipeItemView12);
            View volume = list.getChildAt(i).findViewById(R.id.swipeItemView13);
            assertTrue(price.getRight() + " > " + volume.getLeft(), price.getRight() <= volume.getLeft());
        }
        // The sort header's Price and 24h volume stand over the rows' prices and traded values.
        int[] title = new int[2], figure = new int[2];
        for (int[] ids : new int[][]{{R.id.valueText3, R.id.swipeItemView12}, {R.id.titleText15, R.id.swipeItemView13}}) {
            home.findViewById(ids[0]).getLocationInWindow(title);
            list.getChildAt(0).findViewById(ids[1]).getLocationInWindow(figure);
            assertEquals(figure[0], title[0], 1);
        }
        // A guest's tab: the sort header, the sign-up/login prompt and the full-width list, each in its own place, and
        // no figure broken between lines (the traded value took three lines in its 83 px column, broken mid-number).
        Layouts.assertPlaced("exchange_tab", home.getWindow().getDecorView());
        Layouts.assertFiguresWhole("exchange_tab", home.getWindow().getDecorView());
    }
}
