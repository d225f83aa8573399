package jalterel;

import static jalterel.JalteRelScreens.balance;
import static jalterel.JalteRelScreens.formLoaded;
import static jalterel.JalteRelScreens.frame;
import static jalterel.JalteRelScreens.openForm;
import static jalterel.JalteRelScreens.signedInHome;
import static jalterel.JalteRelScreens.type;
import static jalterel.JalteRelScreens.verifiedQuickTradeUser;
import static jalterel.JalteRelTabTest.await;
import static jalterel.JalteRelTabTest.click;
import static jalterel.JalteRelTabTest.get;
import static jalterel.JalteRelTabTest.texts;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.data.managers.CountryManager;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The Instant tab's quick-trade form's Sell side as a signed-in, verified user who holds a coin uses it: a quantity
 * typed in and a market sell placed; the server fills it at its price and the form shows what was sold. (Its own
 * class: the app keeps its country and session in statics, so it runs in a JVM of its own.)
 */
@RunWith(RobolectricTestRunner.class)
public class JalteRelSellTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aUserWhoHoldsACoinSellsItFromTheQuickTradeForm() throws Exception {
        // A signed-in, verified user; the coin, the listing's dearest in its first quote, is credited once it is known.
        String token = verifiedQuickTradeUser();
        MainActivity activity = signedInHome(token);
        JsonObject coins = get("api/v1/qtcoins/" + CountryManager.getInstance().getConfigHolder().getCountryCode());
        String quote = coins.getAsJsonArray("quoteCurrencies").get(0).getAsJsonObject().get("code").getAsString();
        JsonObject first = null;
        for (JsonElement e : coins.getAsJsonArray("tradePairs"))
            if (e.getAsJsonObject().get("qc").getAsString().equals(quote)
                    && (first == null || e.getAsJsonObject().get("sellPrice").getAsDouble() > first.get("sellPrice").getAsDouble())) first = e.getAsJsonObject();
        String coin = first.get("tradeCurrency").getAsString();
        LocalExchangeServer.credit("+356", "9876543210", coin, new BigDecimal("2"));

        // The coin's chart, its Sell, then the form's market sell, typed in the coin.
        openForm(activity, first, R.string.sell);
        String place = RuntimeEnvironment.getApplication().getString(R.string.credit_fee_title_sell).toUpperCase(Locale.ROOT);
        String field = RuntimeEnvironment.getApplication().getString(R.string.zashi_hint_amount);
        List<String> texts = await(activity, place, field);
        assertTrue(texts.toString(), texts.contains(place) && texts.contains(field));

        // All 2 of the coin are worth more than the day's quick-trade limit (the server's, in the quote): after a user's
        // pause (the balance and limit reach the form a moment after it opens), the form refuses the sale itself, saying
        // how much of the coin the limit leaves (at the drifting price), Sell places nothing, and the coin stays.
        formLoaded(activity);
        type(field, "2");
        String[] limit = RuntimeEnvironment.getApplication().getString(R.string.maximum_daily_limit_is_value_token, "\u0000", coin).split("\u0000");
        boolean refused = false;
        for (int i = 0; Waits.more(i, 40) && !refused; i++) {
            frame(activity);
            for (String t : texts()) refused |= t.startsWith(limit[0]) && t.endsWith(limit[1]);
        }
        assertTrue(limit[0] + "... not in " + texts(), refused);
        click(place);
        for (int i = 0; i < 10; i++) frame(activity);
        assertTrue(balance(token, coin).get("balance").getAsBigDecimal().compareTo(new BigDecimal("2")) == 0);

        // 0.1 of the coin sold: the server fills it at its price, taking the coin and crediting the quote less the fee.
        BigDecimal quoteBefore = balance(token, quote) == null ? BigDecimal.ZERO : balance(token, quote).get("balance").getAsBigDecimal();
        type("2", "0.1"); // the field now shows the 2 typed before
        for (int i = 0; i < 10; i++) frame(activity); // the form checks the new amount before Sell takes it
        click(place);
        JsonObject left = balance(token, coin);
        for (int i = 0; Waits.more(i, 80) && left.get("balance").getAsBigDecimal().compareTo(new BigDecimal("2")) == 0; i++) {
            frame(activity);
            left = balance(token, coin);
        }
        assertTrue("no " + coin + " sold: " + texts(), left.get("balance").getAsBigDecimal().compareTo(new BigDecimal("1.9")) == 0);
        BigDecimal value = new BigDecimal("0.1").multiply(first.get("sellPrice").getAsBigDecimal());
        BigDecimal credited = balance(token, quote).get("balance").getAsBigDecimal().subtract(quoteBefore);
        // (The fill is at the server's price at the time, which drifts a little from the listing's, less the fee.)
        assertTrue(credited + " of " + value, credited.compareTo(value.multiply(new BigDecimal("0.95"))) > 0
                && credited.compareTo(value.multiply(new BigDecimal("1.05"))) < 0);
        // The form shows what the order sold.
        String result = "0.1 " + coin;
        texts = await(activity, result);
        assertTrue(result + " in " + texts, texts.contains(result));
        Layouts.assertNodesPlaced("instant_form_sold", activity.getWindow().getDecorView());
    }
}
