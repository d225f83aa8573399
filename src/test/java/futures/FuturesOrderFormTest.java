package futures;

import static futures.FuturesScreens.acceptRisk;
import static futures.FuturesScreens.click;
import static futures.FuturesScreens.editable;
import static futures.FuturesScreens.frame;
import static futures.FuturesScreens.limitOrder;
import static futures.FuturesScreens.openAccount;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.openPair;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.priced;
import static futures.FuturesScreens.setText;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static futures.FuturesScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The futures order form's rules, its quantity percentage buttons and the wallet it follows: on a pair's trade
 * screen (500 USDT in the futures wallet, shown at the quote's two places, and the pair's maximum leverage as none is
 * set), a market quantity worth more than the balance times the leverage shows "Insufficient USDT Balance" under the
 * field and its Buy sends nothing; 25% fills a quarter of the balance times the leverage over the price, to the
 * pair's quantity precision, and clears the error; and when an order placed elsewhere has meanwhile held most of the
 * wallet, the form's balance follows the wallet, and that quantity shows the error and sends nothing. (Its own class:
 * the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough to lay out the futures screens under the home toolbar.
@Config(qualifiers = "h1200dp")
public class FuturesOrderFormTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    public void theFormHoldsBackAnOrderTheBalanceCannotCoverAndFollowsTheWallet() throws Exception {
        String token = signIn(true);
        JsonObject pair = pairs().get(0).getAsJsonObject();
        String symbol = pair.get("pair").getAsString(), quote = pair.get("quoteAsset").getAsString();
        int precision = pair.get("quantityPrecision").getAsInt(), leverage = pair.get("maxLeverage").getAsInt();
        openAccount(token);

        // The futures tab past the risk declaration, once its listing prices the pair; then the pair's Buy/Long form.
        MainActivity activity = openFuturesLink();
        List<String> texts = show(activity, activity.getString(R.string.risk_item_1));
        for (int i = 0; Waits.more(i, 80) && !priced(texts, symbol); i++) texts = show(activity, "");
        assertTrue(texts.toString(), priced(texts, symbol));
        double market = Double.parseDouble(texts.get(texts.indexOf(symbol) + 1).replace(",", ""));
        acceptRisk(activity);
        openPair(activity, pair);
        click(activity, activity.getString(R.string.txtBuyLong).toUpperCase(Locale.ROOT), false);
        show(activity, leverage + "x");
        click(activity, "Market", false);
        for (int i = 0; Waits.more(i, 80) && editable().isEmpty(); i++) frame(activity);
        // The form shows the wallet's balance at the quote's two places and the quantity's placeholder at the pair's
        // quantity precision (both had the leverage's: 100 places).
        texts = show(activity, "500.00");
        assertTrue(texts.toString(), Collections.indexOfSubList(texts, List.of("500.00", quote)) >= 0);
        assertTrue(texts.toString(), texts.contains(BigDecimal.ZERO.setScale(precision).toPlainString()));

        // Twice what 500 USDT at the leverage buys: the field shows the error, and Buy sends no order.
        String insufficient = "Insufficient " + quote + " Balance", buy = activity.getString(R.string.BUY_SELL).toUpperCase(Locale.ROOT);
        BigDecimal over = BigDecimal.valueOf(2 * 500.0 * leverage / market).setScale(precision, RoundingMode.DOWN);
        setText(activity, editable().get(0), over.toPlainString());
        texts = show(activity, insufficient);
        assertTrue(texts.toString(), texts.contains(insufficient));
        click(activity, buy, false);
        for (int i = 0; i < 10; i++) frame(activity);
        JsonObject account = LocalExchangeServer.futuresAccount("+356", "9876543210");
        assertFalse(texts().toString(), texts().contains("Order Placed Successfully"));
        assertEquals(0, account.getAsJsonArray("orders").size() + account.getAsJsonArray("positions").size());

        // 25% fills a quarter of 500 USDT times the leverage over the price, to the pair's quantity precision
        // (the price moves with the clock: within 2 %), and the error goes.
        click(activity, "25%", false);
        String quantity = over.toPlainString();
        for (int i = 0; Waits.more(i, 80) && quantity.equals(over.toPlainString()); i++) {
            frame(activity);
            AnnotatedString typed = SemanticsConfigurationKt.getOrNull(editable().get(0).getConfig(), SemanticsProperties.INSTANCE.getEditableText());
            quantity = typed.getText();
        }
        BigDecimal quarter = new BigDecimal(quantity.replace(",", ""));
        assertEquals(quantity, precision, quarter.scale());
        assertEquals(quantity, 0.25 * 500 * leverage / market, quarter.doubleValue(), 0.02 * quarter.doubleValue());
        for (int i = 0; Waits.more(i, 20) && texts().contains(insufficient); i++) frame(activity);
        assertFalse(texts().toString(), texts().contains(insufficient));

        // An order placed elsewhere now holds 475 USDT of the wallet (a limit buy at 5x below the market): the form's
        // balance follows the wallet to the 25 USDT left, so the quarter typed again is more than it covers and Buy sends
        // nothing (the form kept the balance it had loaded, let the quarter through, and the server refused it).
        BigDecimal price = BigDecimal.valueOf(market * 0.9).setScale(pair.get("pricePrecision").getAsInt(), RoundingMode.DOWN);
        limitOrder(token, symbol, "BUY", new BigDecimal("2375").divide(price, precision, RoundingMode.DOWN).toPlainString(), price.toPlainString());
        texts = show(activity, "25.00");
        assertTrue(texts.toString(), Collections.indexOfSubList(texts, List.of("25.00", quote)) >= 0);
        setText(activity, editable().get(0), "");
        setText(activity, editable().get(0), quantity);
        texts = show(activity, insufficient);
        assertTrue(texts.toString(), texts.contains(insufficient));
        click(activity, buy, false);
        for (int i = 0; i < 10; i++) frame(activity);
        assertFalse(texts().toString(), texts().contains("Insufficient balance"));
        account = LocalExchangeServer.futuresAccount("+356", "9876543210");
        assertEquals(account.toString(), 1, account.getAsJsonArray("orders").size());
        assertEquals(account.toString(), 0, account.getAsJsonArray("positions").size());
    }
}
