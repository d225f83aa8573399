package futures;

import static futures.FuturesFavouriteTest.shown;
import static futures.FuturesScreens.acceptRisk;
import static futures.FuturesScreens.click;
import static futures.FuturesScreens.editable;
import static futures.FuturesScreens.frame;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.openPair;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.priced;
import static futures.FuturesScreens.setText;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The futures tab's order job, from the app's futures link: a signed-in, verified user accepts the
 * risk declaration, opens a futures account from a pair's trade screen, and places a limit order
 * that holds its margin in the futures wallet on the local server. (Its own class: the app keeps
 * the server address and Compose state in statics, so a second test of the tab in one JVM breaks.)
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesOrderTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVerifiedUserOpensAFuturesAccountAndPlacesALimitOrder() throws Exception {
        // A signed-in user whose KYC, email and bank are verified, with USDT in the spot wallet.
        signIn(true);
        MainActivity activity = openFuturesLink();
        JsonObject pair = pairs().get(0).getAsJsonObject();
        String symbol = pair.get("pair").getAsString();

        // Signed in, the tab first asks to accept the futures risk declaration.
        List<String> texts = show(activity, activity.getString(R.string.risk_item_1));
        for (int i = 0; Waits.more(i, 80) && !priced(texts, symbol); i++) texts = show(activity, "");
        assertTrue(texts.toString(), priced(texts, symbol));
        BigDecimal market = new BigDecimal(texts.get(texts.indexOf(symbol) + 1).replace(",", ""));
        acceptRisk(activity);

        // The pair's detail screen and its chart, then Buy/Long: with no futures account, the trade screen offers to open one.
        // Its buttons trade the chart's pair once it has loaded.
        openPair(activity, pair);
        click(activity, activity.getString(R.string.txtBuyLong).toUpperCase(Locale.ROOT), false);
        String open = activity.getString(R.string.action_buttons_text).toUpperCase(Locale.ROOT);
        texts = show(activity, open);
        // The card and its button say what is missing and what the tap does (they read as their strings' names).
        assertTrue(texts.toString(), texts.containsAll(List.of("No futures account yet", "OPEN ACCOUNT")));
        assertNull(LocalExchangeServer.futuresAccount("+356", "9876543210"));
        click(activity, open, false);
        click(activity, open, true); // the sheet's own button, after the screen's
        String done = activity.getString(R.string.funds_actions_section_text_3).toUpperCase(Locale.ROOT);
        texts = show(activity, done);
        assertTrue(texts.toString(), texts.containsAll(List.of("Account opened", "START TRADING")));
        JsonObject account = LocalExchangeServer.futuresAccount("+356", "9876543210");
        assertEquals("9876543210", account.getAsJsonObject("profile").get("phone").getAsString());
        assertEquals("ada@example.com", account.getAsJsonObject("profile").get("email").getAsString());

        // With USDT moved to the futures wallet, a limit buy below the market holds its margin there.
        LocalExchangeServer.transferToFutures("+356", "9876543210", new BigDecimal("500"));
        click(activity, done, false);
        // Back on the chart, Buy/Long opens the trade screen again, which loads the funded wallet.
        activity.getOnBackPressedDispatcher().onBackPressed();
        for (int i = 0; i < 3; i++) frame(activity);
        click(activity, activity.getString(R.string.txtBuyLong).toUpperCase(Locale.ROOT), false);
        List<SemanticsNode> fields = toForm(activity); // the limit price, then the quantity
        BigDecimal price = market.multiply(new BigDecimal("0.9")).setScale(0, RoundingMode.DOWN), quantity = new BigDecimal("0.005");
        setText(activity, fields.get(0), price.toPlainString());
        setText(activity, fields.get(1), quantity.toPlainString());
        // Each field shows its digits beside its label and unit (the price field's label, a sentence, took its width).
        for (SemanticsNode field : editable()) assertTrue(field.getBoundsInRoot().toString(), field.getBoundsInRoot().getWidth() > 0);
        assertTrue(shown().toString(), shown().containsAll(List.of(activity.getString(R.string.pay_contact_button_with_icon_left), "USDT", pair.get("baseAsset").getAsString())));
        click(activity, activity.getString(R.string.BUY_SELL).toUpperCase(Locale.ROOT), false);
        texts = show(activity, "Order Placed Successfully");
        assertTrue(texts.toString(), texts.contains(symbol + " pair has been placed successfully."));
        account = LocalExchangeServer.futuresAccount("+356", "9876543210");
        JsonObject order = account.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(1, account.getAsJsonArray("orders").size());
        assertEquals(symbol + " BUY LIMIT", order.get("symbol").getAsString() + " " + order.get("side").getAsString() + " " + order.get("type").getAsString());
        assertEquals(0, quantity.compareTo(order.get("orderAmount").getAsBigDecimal()));
        assertEquals(0, price.compareTo(order.get("price").getAsBigDecimal()));
        // The margin is the order's value over a whole leverage the pair allows.
        BigDecimal value = quantity.multiply(price), margin = order.get("lockedMargin").getAsBigDecimal();
        BigDecimal leverage = value.divide(margin, 0, RoundingMode.HALF_UP);
        assertTrue(leverage.toString(), leverage.compareTo(BigDecimal.ONE) >= 0 && leverage.intValue() <= pair.get("maxLeverage").getAsInt());
        assertEquals(0, value.divide(leverage, 8, RoundingMode.UP).compareTo(margin));
        JsonObject balance = account.getAsJsonObject("balance");
        assertEquals(0, margin.compareTo(balance.get("lockedBalance").getAsBigDecimal()));
        assertEquals(0, new BigDecimal("500").subtract(margin).compareTo(balance.get("availableBalance").getAsBigDecimal()));

        // The order placed, the screen went back to the chart; Buy/Long again, and the form's Fees row (its eighth item)
        // opens the pair's fees, named, in percent: the server's 0.001 and 0.002 (the sheet showed "0.001%" and "0.002%").
        click(activity, activity.getString(R.string.txtBuyLong).toUpperCase(Locale.ROOT), false);
        SemanticsNode list = toForm(activity).get(0);
        while (!list.getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex())) list = list.getParent();
        ((AccessibilityAction<Function1<Integer, Boolean>>) list.getConfig().get(SemanticsActions.INSTANCE.getScrollToIndex())).getAction().invoke(7);
        String fees = activity.getString(R.string.action_buttons_label);
        show(activity, fees);
        Rect row = ComposeTestState.node(activity.getWindow().getDecorView(), fees).getBoundsInWindow();
        assertTrue(row.toString(), row.getWidth() > 0 && row.getHeight() > 0 && row.getBottom() <= 470);
        click(activity, fees, false);
        texts = show(activity, "Taker: 0.2%");
        assertTrue(texts.toString(), texts.containsAll(List.of("Maker: 0.1%", "Taker: 0.2%")));
        for (int i = 0; i < 6; i++) frame(activity); // the sheet slides up
        Layouts.assertNodesPlaced("futures_order_fees", ComposeTestState.windows().get(ComposeTestState.windows().size() - 1));
    }

    /**
     * Scrolls the trade screen's list to its order card (its fifth item) until the card's price and quantity fields are
     * laid out, and returns them: at 320x470 the ticker, book, type and leverage rows fill the screen above it.
     */
    @SuppressWarnings("unchecked")
    static List<SemanticsNode> toForm(MainActivity activity) throws Exception {
        for (int i = 0; Waits.more(i, 80) && editable().size() < 2; i++) {
            SemanticsNode node = null;
            for (View root : ComposeTestState.windows()) if (node == null) node = ComposeTestState.node(root, activity.getString(R.string.last_trades));
            while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex())) node = node.getParent();
            if (node != null) ((AccessibilityAction<Function1<Integer, Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getScrollToIndex())).getAction().invoke(4);
            frame(activity);
        }
        return editable();
    }
}
