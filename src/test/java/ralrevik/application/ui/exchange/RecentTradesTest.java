package ralrevik.application.ui.exchange;

import static org.junit.Assert.assertEquals;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.idle;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.openEth;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.exchange.myorders.TradeHistoryFragment;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/** The pair screen's trade history page: the fills the local server makes on the pair, as its socket sends them. */
@RunWith(RobolectricTestRunner.class)
public class RecentTradesTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    /** A form POST to the local server's REST API as a trader signed in there (their bearer token). */
    private static JsonObject post(String path, String token, String form) throws IOException {
        HttpURLConnection post = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + path).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Authorization", "Bearer " + token);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = post.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static BigDecimal number(View row, int id) {
        return new BigDecimal(((TextView) row.findViewById(id)).getText().toString().replace(",", ""));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMarketBuyFilledOnTheServerIsListedInThePairsTradeHistory() throws Exception {
        LocalExchangeServer.origin("IN");
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        CoinDetailActivity screen = openEth(MainActivityTest.openFromCountryGate());
        // The footer's trades item turns a guest's pager (book, trades, chart) to the trade history page.
        screen.binding.drawer.footer.item4Layout.performClick();
        assertEquals(1, screen.binding.drawer.pager.getCurrentItem());
        TradeHistoryFragment page = (TradeHistoryFragment) screen.mExchangePagerAdapter.getItem(1);
        idle();
        assertEquals("Trade history (INR)", page.tradeTitle.getText().toString());
        RecyclerView trades = page.binding.recyclerView;
        assertEquals(0, trades.getChildCount());

        // A trader with INR on the server buys 0.05 ETH at the market; the server fills it at its price.
        String token = LocalExchangeServer.signIn("+91", "9123456780", "1234");
        LocalExchangeServer.credit("+91", "9123456780", "INR", new BigDecimal("100000"));
        JsonObject order = post("api/v1/orders", token, "trade_pair=ETH-INR&side=buy&tradeType=market&size=0.05").getAsJsonObject("data");
        assertEquals("filled", order.get("status").getAsString());
        BigDecimal price = order.get("price").getAsBigDecimal();

        // The socket sends the fill, and the page lists it: its price, quantity and total in INR.
        for (int i = 0; Waits.more(i, 40) && trades.getChildCount() == 0; i++) idle();
        assertEquals(1, trades.getChildCount());
        View row = trades.getChildAt(0);
        BigDecimal shown = number(row, R.id.textview_trade_list_row_price1);
        assertEquals(0, price.setScale(shown.scale(), RoundingMode.HALF_UP).compareTo(shown));
        assertEquals(0, new BigDecimal("0.05").compareTo(number(row, R.id.textview_trade_list_row_amount1)));
        BigDecimal total = number(row, R.id.textview_trade_list_row_trade_total_price);
        assertEquals(0, price.multiply(new BigDecimal("0.05")).setScale(total.scale(), RoundingMode.HALF_UP).compareTo(total));
        Layouts.assertPlaced("pair_trades", screen.getWindow().getDecorView());
    }
}
