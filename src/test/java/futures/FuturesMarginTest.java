package futures;

import static futures.FuturesScreens.click;
import static futures.FuturesScreens.editable;
import static futures.FuturesScreens.openLong;
import static futures.FuturesScreens.positionsTab;
import static futures.FuturesScreens.setText;
import static futures.FuturesScreens.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The futures margin job: on the transactions screen's Positions tab, an open position's Margin
 * button opens the adjust-margin sheet; Add moves margin from the futures wallet into the
 * position and Reduce moves it back, and the server moves the position's liquidation price with
 * it. (Its own class: the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesMarginTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    public void aUserAddsMarginToAPositionAndRemovesSome() throws Exception {
        // A long position of 0.005 at 10x, its margin held from the 500 USDT in the futures wallet.
        JsonObject pair = openLong();
        double step = Math.pow(10, -pair.get("pricePrecision").getAsInt());
        JsonObject position = position();
        BigDecimal margin = position.get("margin").getAsBigDecimal();
        double liquidation = position.get("liquidationPrice").getAsDouble();
        MainActivity activity = positionsTab();
        List<String> texts = show(activity, pair.get("baseAsset").getAsString() + "-" + pair.get("quoteAsset").getAsString());
        assertEquals(texts.toString(), liquidation, liquidationShown(texts), step);

        // Margin opens the adjust-margin sheet on the position in its Add mode, offering the futures wallet's
        // balance; 20 USDT typed, it previews the liquidation price, and its button adds them: the server moves
        // them from the wallet into the position, whose liquidation price moves away (a long's falls) to the
        // one previewed, and the card shows it.
        String adjust = activity.getString(R.string.Adjust_margin), button = adjust.toUpperCase(Locale.ROOT);
        click(activity, activity.getString(R.string.label_margin).toUpperCase(Locale.ROOT), false);
        texts = show(activity, button);
        BigDecimal available = new BigDecimal("500").subtract(margin);
        assertEquals(texts.toString(), available.doubleValue(), maximumShown(activity, texts), 0.01);
        setText(activity, editable().get(0), "20");
        texts = FuturesScreens.texts();
        double preview = Double.parseDouble(texts.get(texts.lastIndexOf(activity.getString(R.string.liq_price)) + 1).replace(",", ""));
        click(activity, button, false);
        position = settled(activity, margin.add(new BigDecimal("20")));
        assertEquals(0, available.subtract(new BigDecimal("20")).compareTo(balance().get("availableBalance").getAsBigDecimal()));
        double added = position.get("liquidationPrice").getAsDouble();
        assertTrue(added + " < " + liquidation, added < liquidation);
        assertEquals(preview, added, step);
        texts = show(activity, "");
        for (int i = 0; Waits.more(i, 80) && Math.abs(added - liquidationShown(texts)) > step; i++) texts = show(activity, "");
        assertEquals(texts.toString(), added, liquidationShown(texts), step);

        // Reduce switches the sheet to removal, whose limit is what the position can release (at least the 10
        // asked for); 10 USDT goes back to the wallet, and the liquidation price rises again.
        click(activity, activity.getString(R.string.label_margin).toUpperCase(Locale.ROOT), false);
        show(activity, button);
        click(activity, "REDUCE", false);
        texts = show(activity, "");
        for (int i = 0; Waits.more(i, 80) && !(maximumShown(activity, texts) >= 10); i++) texts = show(activity, "");
        assertTrue(texts.toString(), maximumShown(activity, texts) >= 10);
        setText(activity, editable().get(0), "10");
        click(activity, button, false);
        position = settled(activity, margin.add(new BigDecimal("10")));
        assertEquals(0, available.subtract(new BigDecimal("10")).compareTo(balance().get("availableBalance").getAsBigDecimal()));
        double reduced = position.get("liquidationPrice").getAsDouble();
        assertTrue(added + " < " + reduced + " < " + liquidation, added < reduced && reduced < liquidation);
        texts = show(activity, "");
        for (int i = 0; Waits.more(i, 80) && Math.abs(reduced - liquidationShown(texts)) > step; i++) texts = show(activity, "");
        assertEquals(texts.toString(), reduced, liquidationShown(texts), step);
    }

    /** The user's one position as the server holds it. */
    private static JsonObject position() {
        return LocalExchangeServer.futuresAccount("+356", "9876543210").getAsJsonArray("positions").get(0).getAsJsonObject();
    }

    /** The futures wallet as the server holds it. */
    private static JsonObject balance() {
        return LocalExchangeServer.futuresAccount("+356", "9876543210").getAsJsonObject("balance");
    }

    /** Draws frames until the server holds the margin in the position and the sheet has closed; returns the position. */
    private static JsonObject settled(MainActivity activity, BigDecimal margin) throws Exception {
        for (int i = 0; Waits.more(i, 40) && (margin.compareTo(position().get("margin").getAsBigDecimal()) != 0
                || FuturesScreens.texts().contains(activity.getString(R.string.Adjust_margin))); i++) show(activity, "");
        for (int i = 0; i < 5; i++) show(activity, "");
        JsonObject position = position();
        assertEquals(0, margin.compareTo(position.get("margin").getAsBigDecimal()));
        return position;
    }

    /** The maximum amount the margin sheet shows (its currency after it); NaN while it shows none. */
    private static double maximumShown(MainActivity activity, List<String> texts) {
        String label = activity.getString(R.string.maximum_amount, "", "").trim();
        String shown = texts.stream().filter(t -> t.startsWith(label)).findFirst().orElse(label + " -");
        String amount = shown.substring(label.length()).trim().split(" ")[0].replace(",", "");
        return amount.matches("[0-9.]+") ? Double.parseDouble(amount) : Double.NaN;
    }

    /** The liquidation price the position card shows. */
    private static double liquidationShown(List<String> texts) {
        return Double.parseDouble(texts.get(texts.indexOf(RuntimeEnvironment.getApplication().getString(R.string.liq_price)) + 1).replace(",", ""));
    }
}
