package jalterel;

import static jalterel.JalteRelScreens.balance;
import static jalterel.JalteRelScreens.dearestPairs;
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
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The Instant tab's quick-trade form as a signed-in, verified user uses it: an amount typed in and a market buy
 * placed; the server fills it at its price and the form shows what was bought. (Its own class: the app keeps its
 * country and session in statics, so it runs in a JVM of its own, apart from JalteRelTabTest's guest.)
 */
@RunWith(RobolectricTestRunner.class)
public class JalteRelOrderTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVerifiedUserPlacesAMarketBuyFromTheQuickTradeForm() throws Exception {
        // A signed-in, verified user with 1000 USDT on the exchange.
        String token = verifiedQuickTradeUser();
        LocalExchangeServer.credit("+356", "9876543210", "USDT", new BigDecimal("1000"));
        MainActivity activity = signedInHome(token);

        // The listing's dearest coin in the first quote, its chart's Buy, then the form's market order.
        JsonObject first = dearestPairs().get(0);
        String coin = first.get("tradeCurrency").getAsString();
        openForm(activity, first, R.string.buy);
        // The form's action row (FeeActionRow) under the amount field, once the form has loaded.
        String place = RuntimeEnvironment.getApplication().getString(R.string.credit_fee_title_buy).toUpperCase(Locale.ROOT);
        String field = RuntimeEnvironment.getApplication().getString(R.string.coin_price);
        List<String> texts = await(activity, place, field);
        assertTrue(texts.toString(), texts.contains(place) && texts.contains(field));

        // 100 USDT typed in and the order placed: the server fills it at its price, debiting USDT and crediting the coin.
        type(field, "100");
        // A user's pause before the tap: the pair's details reach the trade gateway a moment after the form opens.
        formLoaded(activity);
        click(place);
        JsonObject bought = null;
        for (int i = 0; Waits.more(i, 80) && bought == null; i++) {
            frame(activity);
            bought = balance(token, coin);
        }
        assertTrue("no " + coin + " bought: " + texts(), bought != null);
        assertTrue(balance(token, "USDT").get("balance").getAsBigDecimal().compareTo(new BigDecimal("900")) < 0);
        // The form shows what the order bought.
        String result = bought.get("balance").getAsBigDecimal().stripTrailingZeros().toPlainString() + " " + coin;
        texts = await(activity, result);
        assertTrue(result + " in " + texts, texts.contains(result));
        Layouts.assertNodesPlaced("instant_form_bought", activity.getWindow().getDecorView());
    }
}
