package ralrevik.application.ui.exchange;

import static org.junit.Assert.assertEquals;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.idle;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.openEth;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.orderForm;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.verifiedUser;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.exchange.myorders.OrderFragment;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivityTest;

/** The pair screen's order book: a tapped row turns the pager to the order form, on the row's side, with its price. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class BookTapFillTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    private static BigDecimal price(View row) {
        return new BigDecimal(((TextView) row.findViewById(R.id.depth_book_price)).getText().toString().replace(",", ""));
    }

    @Test
    public void aTappedBookRowFillsTheOrderFormWithItsPriceAndSide() throws Exception {
        verifiedUser();
        CoinDetailActivity screen = openEth(MainActivityTest.openFromCountryGate());
        idle();
        // The footer's book tab turns to the order book; the server's socket fills both sides.
        screen.binding.drawer.footer.item3Layout.performClick();
        RecyclerView asks = screen.findViewById(R.id.book_view_ask), bids = screen.findViewById(R.id.book_view_bid);
        for (int i = 0; i < 100 && (asks.getChildCount() == 0 || bids.getChildCount() == 0); i++) idle();
        assertEquals(2, screen.binding.drawer.pager.getCurrentItem());

        // The lowest ask (the ask list's last row): the pager turns to the form, on Sell, with the ask's price.
        View bestAsk = asks.getChildAt(asks.getChildCount() - 1);
        BigDecimal askPrice = price(bestAsk);
        bestAsk.performClick();
        idle();
        assertEquals(0, screen.binding.drawer.pager.getCurrentItem());
        OrderFragment form = orderForm(screen, 0);
        assertEquals(1, form.tradeMode);
        assertEquals("Sell", form.binding.header.getText().toString());
        assertEquals(askPrice + " " + form.binding.input1.getText(), 0, askPrice.compareTo(new BigDecimal(form.binding.input1.getText().toString())));

        // Back on the book, the highest bid (the bid list's first row) turns it to Buy with the bid's price.
        screen.binding.drawer.footer.item3Layout.performClick();
        idle();
        View bestBid = bids.getChildAt(0);
        BigDecimal bidPrice = price(bestBid);
        bestBid.performClick();
        idle();
        assertEquals(0, screen.binding.drawer.pager.getCurrentItem());
        assertEquals(0, form.tradeMode);
        assertEquals("Buy", form.binding.header.getText().toString());
        assertEquals(bidPrice + " " + form.binding.input1.getText(), 0, bidPrice.compareTo(new BigDecimal(form.binding.input1.getText().toString())));
    }
}
