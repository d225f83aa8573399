package futures;

import static futures.FuturesScreens.click;
import static futures.FuturesScreens.editable;
import static futures.FuturesScreens.openLong;
import static futures.FuturesScreens.positionsTab;
import static futures.FuturesScreens.setText;
import static futures.FuturesScreens.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsNode;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The futures TP/SL job: on the transactions screen's Positions tab, an open position's Add TP/SL
 * opens the TP/SL sheet with the position's mark price and the quantity its take-profit orders leave; a take-profit trigger and
 * quantity placed there rest on the server as the position's take-profit order (a stop-market
 * close that holds no margin), which the Open orders tab lists, and the sheet then offers no more
 * quantity to cover. (Its own class: the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesTpSlTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    public void aUserAddsATakeProfitToAPosition() throws Exception {
        // A long position of 0.005 at 10x, its margin held from the 500 USDT in the futures wallet.
        JsonObject pair = openLong();
        String base = pair.get("baseAsset").getAsString();
        JsonObject account = LocalExchangeServer.futuresAccount("+356", "9876543210");
        JsonObject position = account.getAsJsonArray("positions").get(0).getAsJsonObject();
        BigDecimal locked = account.getAsJsonObject("balance").get("lockedBalance").getAsBigDecimal();
        MainActivity activity = positionsTab();
        show(activity, base + "-" + pair.get("quoteAsset").getAsString());

        // Add TP/SL opens the sheet on its Take profit page, with the position's whole quantity to cover (to the
        // pair's quantity precision) and, where it says Mark price, the position's mark price from the server's
        // futures socket, as the position's card shows it, in the user's currency (the stand-in's mark moves with the
        // clock, so the sheet's later update may be a few seconds ahead of the card's: within 0.05 %).
        int qtyPrecision = pair.get("quantityPrecision").getAsInt();
        String available = activity.getString(R.string.banner_available_balance) + ": ";
        click(activity, activity.getString(R.string.label_add_tp_sl), false);
        List<String> texts = show(activity, activity.getString(R.string.txt_take_profit));
        assertTrue(texts.toString(), texts.contains(available + new BigDecimal("0.005").setScale(qtyPrecision).toPlainString() + " " + base));
        String mark = activity.getString(R.string.mark_price) + ": ", quote = " " + pair.get("quoteAsset").getAsString();
        String sheetMark = texts.stream().filter(t -> t.startsWith(mark) && t.endsWith(quote)).findFirst().orElse(mark + "-" + quote);
        double cardMark = Double.parseDouble(texts.get(texts.indexOf(activity.getString(R.string.mark_price)) + 1).replace(",", ""));
        assertEquals(texts.toString(), cardMark, Double.parseDouble(sheetMark.substring(mark.length(), sheetMark.length() - quote.length())
                .replace(",", "")), cardMark * 5e-4);
        // Its prices are at the pair's price precision, as the card shows them (they were at the quote's two places).
        assertEquals(texts.toString(), texts.get(texts.indexOf(activity.getString(R.string.entry)) + 1),
                texts.get(texts.indexOf(activity.getString(R.string.checkout_views_title)) + 1));
        assertEquals(sheetMark, pair.get("pricePrecision").getAsInt(),
                new BigDecimal(sheetMark.substring(mark.length(), sheetMark.length() - quote.length()).replace(",", "")).scale());

        // A trigger half again above the entry, for the whole quantity: the server keeps it as the position's
        // take-profit order, a stop-market sell of 0.005 that holds no margin, and the sheet closes.
        long trigger = Math.round(position.get("entryPrice").getAsDouble() * 1.5);
        List<SemanticsNode> fields = editable(); // the trigger price, then the quantity
        // A price begun with its decimal point is no number yet: the sheet waits for the rest (it crashed on it).
        setText(activity, fields.get(0), ".");
        setText(activity, fields.get(0), String.valueOf(trigger));
        setText(activity, fields.get(1), "0.005");
        click(activity, activity.getString(R.string.trade_composables_text_4).toUpperCase(Locale.ROOT), false);
        texts = show(activity, activity.getString(R.string.position_view_text_9));
        for (int i = 0; Waits.more(i, 40) && texts.contains(activity.getString(R.string.txt_take_profit)); i++) texts = show(activity, "");
        assertTrue(texts.toString(), texts.contains("Take profit set") // the toast's title (it read "Position view text 9")
                && !texts.contains(activity.getString(R.string.txt_take_profit)));
        account = LocalExchangeServer.futuresAccount("+356", "9876543210");
        JsonObject order = account.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(order.toString(), "TAKE_PROFIT STOP_MARKET SELL " + position.get("positionId").getAsString(), order.get("subType").getAsString()
                + " " + order.get("type").getAsString() + " " + order.get("side").getAsString() + " " + order.get("positionId").getAsString());
        assertEquals(0, BigDecimal.valueOf(trigger).compareTo(order.get("price").getAsBigDecimal()));
        assertEquals(0, new BigDecimal("0.005").compareTo(order.get("orderAmount").getAsBigDecimal()));
        assertEquals(0, locked.compareTo(account.getAsJsonObject("balance").get("lockedBalance").getAsBigDecimal()));

        // The Open orders tab lists it as the position's take profit at its trigger.
        String tab = activity.getString(R.string.key_open_orders) + " (1)";
        texts = show(activity, tab);
        click(activity, tab, false);
        texts = show(activity, trigger + ".0");
        assertTrue(texts.toString(), texts.contains(trigger + ".0") && texts.stream().anyMatch(t -> t.startsWith(activity.getString(R.string.txt_take_profit))));

        // Back on the position, Add TP/SL now has no quantity left to cover with a take profit.
        click(activity, activity.getString(R.string.key_positions) + " (1)", false);
        show(activity, activity.getString(R.string.label_add_tp_sl));
        click(activity, activity.getString(R.string.label_add_tp_sl), false);
        String none = available + BigDecimal.ZERO.setScale(qtyPrecision).toPlainString() + " " + base;
        texts = show(activity, none);
        assertTrue(texts.toString(), texts.contains(none));
    }
}
