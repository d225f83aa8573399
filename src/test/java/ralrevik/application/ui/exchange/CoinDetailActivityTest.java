package ralrevik.application.ui.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppConfig;
import app.exchange.coinlist.TrendingFragment;
import ralrevik.application.R;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/** The pair trade screen, opened from a coin row of the Exchange tab: its pair and the server's order book. */
@RunWith(RobolectricTestRunner.class)
public class CoinDetailActivityTest {
    @After
    public void stop() {
        AppConfig.setLocal(null);
        LocalExchangeServer.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static BigDecimal price(RecyclerView book, int row) {
        String text = ((TextView) book.getChildAt(row).findViewById(R.id.depth_book_price)).getText().toString();
        return new BigDecimal(text.replace(",", ""));
    }

    @Test
    public void aCoinRowOpensItsPairWithTheServersOrderBook() throws InterruptedException {
        MainActivity home = MainActivityTest.openFromCountryGate();
        TrendingFragment fragment = (TrendingFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.homeNavigationBindingImplView4);
        RecyclerView list = fragment.binding.recyclerView;
        for (int i = 0; i < 100 && list.getChildCount() < 3; i++) idle();
        View eth = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("ETH".contentEquals(((TextView) row.findViewById(R.id.subtitleLabel2)).getText())) eth = row;
        }
        eth.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);

        CoinDetailActivity screen = Robolectric.buildActivity(CoinDetailActivity.class, started).setup().get();
        RecyclerView asks = screen.findViewById(R.id.book_view_ask), bids = screen.findViewById(R.id.book_view_bid);
        for (int i = 0; i < 100 && (asks.getChildCount() == 0 || bids.getChildCount() == 0); i++) idle();

        // The ETH pair of the country's quote currency, its book priced in that currency.
        assertEquals("ETH/INR", screen.binding.bottomBar1.titleView.getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.txt_book_label_price)).getText().toString().contains("INR"));
        // Asks above bids: the lowest ask (the ask list's last row) tops the highest bid (the bid list's first).
        assertTrue(bids.getChildCount() > 0 && asks.getChildCount() > 0);
        BigDecimal bestBid = price(bids, 0), bestAsk = price(asks, asks.getChildCount() - 1);
        assertTrue(bestBid + " < " + bestAsk, bestBid.signum() > 0 && bestAsk.compareTo(bestBid) > 0);
        String spread = ((TextView) screen.findViewById(R.id.book_spread)).getText().toString().trim();
        assertTrue(spread, spread.endsWith("INR") && new BigDecimal(spread.split(" ")[0].replace(",", "")).signum() > 0);
    }
}
