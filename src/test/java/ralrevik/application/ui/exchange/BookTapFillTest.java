package ralrevik.application.ui.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.idle;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.openEth;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.orderForm;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.verifiedUser;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.waitFor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.exchange.myorders.OrderFragment;
import app.orders.OrdersHubTest;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/**
 * The pair screen's order book: a tapped row turns the pager to the order form, on the row's side, with its price; a
 * sale there is checked against the coin held and rests on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class BookTapFillTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    private static BigDecimal price(View row) {
        return new BigDecimal(((TextView) row.findViewById(R.id.depth_book_price)).getText().toString().replace(",", ""));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTappedBookRowFillsTheOrderFormWithItsPriceAndSide() throws Exception {
        LocalExchangeServer.origin("IN");
        String token = verifiedUser();
        LocalExchangeServer.credit("+91", "9876543210", "ETH", new BigDecimal("0.05"));
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        CoinDetailActivity screen = openEth(MainActivityTest.openFromCountryGate());
        idle();
        // The footer's book tab turns to the order book; the server's socket fills both sides.
        screen.binding.drawer.footer.item3Layout.performClick();
        RecyclerView asks = screen.findViewById(R.id.book_view_ask), bids = screen.findViewById(R.id.book_view_bid);
        for (int i = 0; Waits.more(i, 100) && (asks.getChildCount() == 0 || bids.getChildCount() == 0); i++) idle();
        assertEquals(2, screen.binding.drawer.pager.getCurrentItem());
        Layouts.assertPlaced("pair_book_user", screen.getWindow().getDecorView());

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

        CoinDetailActivityTest.amountInEth(form);
        // The user holds 0.05 ETH: Max fills the amount with it (a second tap lets the amount be typed); a sale of 0.1 is
        // refused by the form; 0.02, confirmed, rests on the server as an ask holding the 0.02 ETH.
        form.binding.valueFour.performClick();
        waitFor(() -> "Max to fill the amount", () -> form.binding.input2.length() > 0);
        assertEquals(0, new BigDecimal("0.05").compareTo(new BigDecimal(form.binding.input2.getText().toString())));
        form.binding.input2.setText("");
        form.binding.valueFour.performClick();
        waitFor(() -> "Max, off, to fill the amount again", () -> form.binding.input2.length() > 0 && form.binding.input2.isEnabled());
        form.binding.input2.setText("0.1");
        form.binding.cardThree.performClick();
        waitFor(() -> "the form to refuse the sale, its last error: " + form.getLastError(),
                () -> form.getString(R.string.insufficient_funds).equals(form.getLastError()));
        Thread.sleep(1100); // the button lets one tap a second through
        form.binding.input2.setText("0.02");
        CoinDetailActivityTest.confirmSheet(form).getBinding().summaryRoot.performClick();
        JsonArray open = new JsonArray();
        for (int i = 0; Waits.more(i, 40) && open.isEmpty(); i++) {
            idle();
            open = OrdersHubTest.server("GET", "api/v1/orders?trade_pair=ETH-INR&status=pending", token).getAsJsonArray("data");
        }
        assertEquals(open.toString(), 1, open.size());
        assertEquals("ask", open.get(0).getAsJsonObject().get("side").getAsString());
        assertEquals(0, new BigDecimal("0.02").compareTo(open.get(0).getAsJsonObject().get("open_size").getAsBigDecimal()));
        JsonObject eth = OrdersHubTest.server("GET", "api/v1/wallet/balance?currency=ETH", token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(0, new BigDecimal("0.02").compareTo(eth.get("pendingTradeBalance").getAsBigDecimal()));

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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void maxOnTheSellSideOfACoinNotHeldShowsNoAmount() throws Exception {
        LocalExchangeServer.origin("IN");
        verifiedUser();
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        OrderFragment form = orderForm(openEth(MainActivityTest.openFromCountryGate()), 0);
        // The server answers both of the pair's balances, ETH at 0 as none is held: on Sell (the user picks the
        // switch's sell side, its ETH balance), Max refuses, leaving the amount empty and the sell balance at 0 ETH.
        form.binding.buySellSelector.sellBalanceTextView.performClick();
        idle();
        assertEquals(1, form.tradeMode);
        assertEquals("Sell", form.binding.header.getText().toString());
        Layouts.assertPlaced("pair_sell_form", form.requireActivity().getWindow().getDecorView());
        form.binding.valueFour.performClick();
        idle();
        assertFalse(form.isMaxSelected());
        assertEquals("", form.binding.input2.getText().toString());
        assertEquals("0 ETH", form.binding.buySellSelector.sellBalanceTextView.getText().toString());
    }
}
