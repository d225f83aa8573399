package ralrevik.application.ui.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.idle;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.waitFor;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.OrderDetailBinding;
import app.databinding.OrderListBaseBinding;
import app.exchange.myorders.MyOrdersFragment;
import app.ui.fees.CancelOrderDialog;
import app.ui.holders.BindingViewHolder;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/** The pair screen's My orders: a verified user cancels a pending limit buy, and the server gives back what it held. */
@RunWith(RobolectricTestRunner.class)
public class CancelOrderTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    /** A call of the local server's REST API as the signed-in user (their bearer token). */
    static JsonObject server(String method, String path, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static JsonObject inr(String token) throws IOException {
        return server("GET", "api/v1/wallet/balance?currency=INR", token).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** Whether the view or one inside it shows the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVerifiedUserCancelsAPendingLimitBuyFromMyOrders() throws Exception {
        LocalExchangeServer.origin("IN");
        // Signed in as a login leaves the app, KYC approved, email verified, with 10,000 INR.
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+91", "9876543210");
        LocalExchangeServer.verifyEmail("+91", "9876543210", "user@example.com");
        LocalExchangeServer.credit("+91", "9876543210", "INR", new BigDecimal("10000"));
        CoinDetailActivityTest.signedIn(token);
        // A limit buy of 0.01 ETH at 200,000 INR rests on the server (as the order form places it), holding 2,004 INR.
        server("POST", "api/v1/orders?trade_pair=ETH-INR&side=bid&tradeType=limit&price=200000&size=0.01", token);
        assertEquals(0, new BigDecimal("2004").compareTo(inr(token).get("pendingTradeBalance").getAsBigDecimal()));

        // The ETH row of the home's Exchange tab opens the pair screen.
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        CoinDetailActivity screen = CoinDetailActivityTest.openEth(MainActivityTest.openFromCountryGate());
        idle();

        // Its My orders page lists the order as pending, with the cancel icon on its row.
        MyOrdersFragment myOrders = CoinDetailActivityTest.myOrders(screen);
        OrderListBaseBinding page = myOrders.getBinding();
        RecyclerView mine = page.ordersList;
        for (int i = 0; Waits.more(i, 40) && mine.getChildCount() == 0; i++) idle();
        assertEquals(1, mine.getChildCount());
        OrderDetailBinding row = (OrderDetailBinding) ((BindingViewHolder) mine.getChildViewHolder(mine.getChildAt(0))).binding;
        assertEquals("200,000.00", row.amountText.getText().toString());
        assertEquals(View.VISIBLE, row.leftIcon.getVisibility());
        Layouts.assertPlaced("my_orders_pending", screen.getWindow().getDecorView());

        // The icon asks to confirm (the order's price in the dialog); Yes cancels it on the server.
        row.leftIcon.performClick();
        idle();
        CancelOrderDialog dialog = (CancelOrderDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("200,000.00", ((TextView) dialog.findViewById(R.id.tv_in_prices)).getText().toString());
        Layouts.assertPlaced("cancel_order_dialog", dialog.getWindow().getDecorView());
        dialog.findViewById(R.id.ll_positive).performClick();
        JsonArray open = null;
        for (int i = 0; Waits.more(i, 40) && (open == null || !open.isEmpty()); i++) {
            idle();
            open = server("GET", "api/v1/orders?trade_pair=ETH-INR&status=pending", token).getAsJsonArray("data");
        }

        // The server closed the order and released its cost and fee to the INR balance.
        assertEquals(open.toString(), 0, open.size());
        JsonObject order = server("GET", "api/v1/orders?trade_pair=ETH-INR&status=completed", token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("cancel", order.get("status").getAsString());
        JsonObject balance = inr(token);
        assertEquals(0, balance.get("pendingTradeBalance").getAsBigDecimal().signum());
        assertEquals(0, new BigDecimal("10000").compareTo(balance.get("balance").getAsBigDecimal()));
        // The screen says so and the dialog is gone.
        waitFor(() -> "\"Order cancelled\" on the screen", () -> shows(screen.getWindow().getDecorView(), "Order cancelled"));
        assertTrue(shows(screen.getWindow().getDecorView(), "Order cancelled"));
        assertTrue(!dialog.isShowing());

        // The Completed tab lists it as closed (no cancel icon); the Pending tab has nothing left.
        page.headerLayout.separatorOne.performClick();
        for (int i = 0; Waits.more(i, 40) && (mine.getChildCount() == 0 || row.leftIcon.getVisibility() == View.VISIBLE); i++) {
            idle();
            if (mine.getChildCount() > 0) row = (OrderDetailBinding) ((BindingViewHolder) mine.getChildViewHolder(mine.getChildAt(0))).binding;
        }
        assertEquals(1, mine.getChildCount());
        assertEquals("200,000.00", row.amountText.getText().toString());
        assertEquals(View.INVISIBLE, row.leftIcon.getVisibility());
        page.headerLayout.pendingTab.performClick();
        for (int i = 0; Waits.more(i, 40) && page.contentLayout.getVisibility() != View.VISIBLE; i++) idle();
        assertEquals(View.VISIBLE, page.contentLayout.getVisibility());
        assertEquals(View.GONE, mine.getVisibility());
    }
}
