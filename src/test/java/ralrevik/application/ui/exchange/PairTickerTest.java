package ralrevik.application.ui.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.idle;

import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ralrevik.application.Waits;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/** The pair screen's live ticker: the header shows the pair's last price from the local server's socket, tick by tick. */
@RunWith(RobolectricTestRunner.class)
public class PairTickerTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    /** Waits for the pair screen's header to show the ticker's last price, and returns it. */
    static String lastPrice(CoinDetailActivity screen) throws InterruptedException {
        TextView last = screen.binding.drawer.emptyState.titleView;
        for (int i = 0; Waits.more(i, 100) && last.length() == 0; i++) idle();
        return last.getText().toString();
    }

    @Test
    public void thePairScreenShowsTheLiveLastPrice() throws InterruptedException {
        LocalExchangeServer.origin("IN");
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        CoinDetailActivity screen = CoinDetailActivityTest.openEth(MainActivityTest.openFromCountryGate());
        TextView last = screen.binding.drawer.emptyState.titleView;

        // ETH's last price in INR: the server's price (265,000 at its seed, drifting by at most 6%), the ticker the
        // order form reads.
        String shown = lastPrice(screen);
        assertTrue(shown, shown.endsWith(" INR"));
        BigDecimal price = new BigDecimal(shown.substring(0, shown.length() - 4).replace(",", ""));
        assertTrue(shown, price.compareTo(new BigDecimal("249000")) > 0 && price.compareTo(new BigDecimal("281000")) < 0);
        assertEquals(price, CoinDetailActivity.currentTicker.getMarketPrice().setScale(price.scale(), RoundingMode.HALF_UP));

        // The socket's next ticks move it with the market.
        for (int i = 0; Waits.more(i, 40) && shown.contentEquals(last.getText()); i++) idle();
        assertNotEquals(shown, last.getText().toString());
    }
}
