package jalterel;

import static jalterel.JalteRelScreens.balance;
import static jalterel.JalteRelScreens.dearestBuyForm;
import static jalterel.JalteRelScreens.formLoaded;
import static jalterel.JalteRelScreens.frame;
import static jalterel.JalteRelScreens.limitTab;
import static jalterel.JalteRelScreens.signedInHome;
import static jalterel.JalteRelScreens.type;
import static jalterel.JalteRelScreens.verifiedQuickTradeUser;
import static jalterel.JalteRelTabTest.await;
import static jalterel.JalteRelTabTest.click;
import static jalterel.JalteRelTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
 * The quick-trade form's Limit tab places a limit buy: an amount typed at the form's limit price (the pair's price)
 * and the tab's Buy tapped; the local server fills the limit order, and the form shows the quantity bought. (Its own
 * class: the app keeps its country and session in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class JalteRelLimitOrderTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVerifiedUserPlacesALimitBuyFromTheLimitTab() throws Exception {
        // A signed-in, verified user with 1000 of the first quote, on the dearest pair's Buy form, its Limit tab.
        String token = verifiedQuickTradeUser();
        MainActivity activity = signedInHome(token);
        JsonObject pair = dearestBuyForm(activity);
        String coin = pair.get("tradeCurrency").getAsString(), quote = pair.get("qc").getAsString();
        String field = limitTab(activity);

        // 100 typed as the amount, and the tab's Buy: the server fills a limit order, taking the quote and adding the coin.
        type(field, "100");
        Layouts.assertNodesPlaced("instant_limit_typed", activity.getWindow().getDecorView());
        formLoaded(activity);
        click(RuntimeEnvironment.getApplication().getString(R.string.credit_fee_title_buy).toUpperCase(Locale.ROOT));
        JsonObject bought = null;
        for (int i = 0; Waits.more(i, 80) && bought == null; i++) {
            frame(activity);
            bought = balance(token, coin);
        }
        assertTrue("no " + coin + " bought: " + texts(), bought != null);
        assertTrue(balance(token, quote).get("balance").getAsBigDecimal().compareTo(new BigDecimal("900")) < 0);
        HttpURLConnection c = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + "api/v1/orders/orderHistory").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        JsonObject order = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("LIMIT", order.get("orderType").getAsString());
        assertEquals(coin, order.get("fromCurrency").getAsString());

        // The form shows what the order bought.
        String result = bought.get("balance").getAsBigDecimal().stripTrailingZeros().toPlainString() + " " + coin;
        List<String> texts = await(activity, result);
        assertTrue(result + " in " + texts, texts.contains(result));
    }
}
