package futures;

import static futures.FuturesScreens.acceptRisk;
import static futures.FuturesScreens.click;
import static futures.FuturesScreens.marketOrder;
import static futures.FuturesScreens.openAccount;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static futures.FuturesScreens.tradeScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The futures position job, from the app's futures link: a signed-in user with a funded futures
 * account places a market buy from a pair's trade screen, which the local server fills into a long
 * position holding its margin; the transactions screen's Positions tab lists it, and closing it at
 * the market returns its margin and realised PnL to the futures wallet; the Transaction history tab
 * then lists that realised PnL. (Its own class: the app
 * keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough to lay out the futures screens under the home toolbar.
@Config(qualifiers = "h1200dp")
public class FuturesCloseTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    public void aUserOpensAPositionWithAMarketOrderAndClosesIt() throws Exception {
        // A signed-in, verified user with a futures account and 500 USDT in its futures wallet.
        String token = signIn(true);
        JsonObject pair = pairs().get(0).getAsJsonObject();
        String symbol = pair.get("pair").getAsString();
        openAccount(token);

        // The futures tab, past the risk declaration, then the pair's detail screen, its chart and its Buy/Long trade screen.
        MainActivity activity = tradeScreen(pair);

        // A market buy of 0.005: the server fills it at its ask into a long position that holds its margin.
        List<String> texts = marketOrder(activity, "0.005");
        assertTrue(texts.toString(), texts.contains(symbol + " pair has been placed successfully."));
        JsonObject account = LocalExchangeServer.futuresAccount("+356", "9876543210");
        assertEquals(0, account.getAsJsonArray("orders").size());
        JsonObject position = account.getAsJsonArray("positions").get(0).getAsJsonObject();
        assertEquals(symbol + " LONG OPEN", position.get("contractPair").getAsString() + " " + position.get("positionType").getAsString()
                + " " + position.get("positionStatus").getAsString());
        BigDecimal quantity = new BigDecimal("0.005"), entry = position.get("entryPrice").getAsBigDecimal();
        BigDecimal margin = position.get("margin").getAsBigDecimal();
        int leverage = position.get("leverage").getAsInt();
        assertEquals(0, quantity.compareTo(position.get("quantity").getAsBigDecimal()));
        assertEquals(0, entry.multiply(quantity).divide(BigDecimal.valueOf(leverage), 8, RoundingMode.UP).compareTo(margin));
        assertEquals(0, margin.compareTo(account.getAsJsonObject("balance").get("lockedBalance").getAsBigDecimal()));
        assertEquals(0, new BigDecimal("500").subtract(margin).compareTo(account.getAsJsonObject("balance").get("availableBalance").getAsBigDecimal()));

        // The futures link to the transactions screen (opened over the running app, as a tapped notification would):
        // its Positions tab counts the position and shows it, long, with its leverage and entry.
        activity = openFuturesLink("https://v.exchange.example/aa/futures/transaction");
        show(activity, activity.getString(R.string.risk_item_1));
        acceptRisk(activity);
        String tab = activity.getString(R.string.key_positions) + " (1)";
        texts = show(activity, tab);
        assertTrue(texts.toString(), texts.contains(tab));
        click(activity, tab, false);
        texts = show(activity, pair.get("baseAsset").getAsString() + "-" + pair.get("quoteAsset").getAsString());
        int card = texts.indexOf(pair.get("baseAsset").getAsString() + "-" + pair.get("quoteAsset").getAsString());
        assertTrue(texts.toString(), card >= 0);
        assertEquals(texts.toString(), List.of("Long", leverage + "x"), texts.subList(card + 1, card + 3));
        double shown = Double.parseDouble(texts.get(texts.indexOf(activity.getString(R.string.entry)) + 1).replace(",", ""));
        assertEquals(texts.toString(), entry.doubleValue(), shown, 0.1);
        // Its PnL shows the percentage with one sign at most, as "0.63 (-19.543%)" (whichever way the price has moved).
        String pnlShown = texts.get(texts.indexOf(activity.getString(R.string.realized_pnl)) + 1);
        assertTrue(texts.toString(), pnlShown.matches("-?[\\d.,]+ \\(-?[\\d.,]+%\\)"));

        // Close Position, then Market on its sheet and the close sheet's button: the server sells the whole
        // position at its bid, and its margin with the realised PnL goes back to the futures wallet.
        click(activity, activity.getString(R.string.label_close_position), false);
        String market = activity.getString(R.string.checkout_views_text).toUpperCase(Locale.ROOT);
        String held = texts.get(texts.indexOf(activity.getString(R.string.qty)) + 1) + " " + pair.get("baseAsset").getAsString();
        texts = show(activity, market);
        // The sheet is titled for what it does, and the position's value is labelled Size, as on its card.
        assertTrue(texts.toString(), texts.contains("Close position") && "USDT".equals(texts.get(texts.lastIndexOf("Size") + 2)));
        // Its sheet's unrealised PnL percentage, too, carries one sign at most.
        String percent = texts.get(texts.indexOf(activity.getString(R.string.checkout_views_label_3)) + 1);
        assertTrue(texts.toString(), percent.matches("\\(-?[\\d.,]+%\\)"));
        click(activity, market, false);
        String close = activity.getString(R.string.order_tabs_close_market).toUpperCase(Locale.ROOT);
        // The close sheet offers the position's whole quantity.
        texts = show(activity, close);
        assertTrue(texts.toString(), texts.contains(held));
        click(activity, close, false);
        String none = activity.getString(R.string.key_positions) + " (0)";
        texts = show(activity, none);
        assertTrue(texts.toString(), texts.contains(none) && texts.containsAll(List.of("Close order placed", "Your market close order was placed.")));
        account = LocalExchangeServer.futuresAccount("+356", "9876543210");
        position = account.getAsJsonArray("positions").get(0).getAsJsonObject();
        assertEquals("CLOSED", position.get("positionStatus").getAsString());
        assertEquals(0, position.get("quantity").getAsBigDecimal().signum());
        BigDecimal pnl = position.get("realizedProfit").getAsBigDecimal();
        assertEquals(0, account.getAsJsonObject("balance").get("lockedBalance").getAsBigDecimal().signum());
        assertEquals(0, new BigDecimal("500").add(pnl).compareTo(account.getAsJsonObject("balance").get("availableBalance").getAsBigDecimal()));

        // The Transaction history tab lists the close's realised PnL: the pair, its type and the signed
        // amount the server realised (whichever way the price moved), in USDT.
        click(activity, activity.getString(R.string.key_transactions_history), false);
        String pnlType = activity.getString(R.string.feed_content_text_2);
        texts = show(activity, pnlType);
        int row = texts.indexOf(pnlType);
        assertTrue(texts.toString(), row > 0 && texts.subList(0, row).contains(pair.get("baseAsset").getAsString() + "-" + pair.get("quoteAsset").getAsString()));
        String amount = texts.get(row + 1);
        assertTrue(texts.toString(), amount.matches("[+-]?\\d+\\.\\d+ USDT"));
        assertEquals(texts.toString(), pnl.doubleValue(), Double.parseDouble(amount.replace(" USDT", "")), 0.01);
    }
}
