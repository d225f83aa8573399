package jalterel;

import static jalterel.JalteRelScreens.dearestBuyForm;
import static jalterel.JalteRelScreens.formLoaded;
import static jalterel.JalteRelScreens.signedInHome;
import static jalterel.JalteRelScreens.verifiedQuickTradeUser;
import static jalterel.JalteRelTabTest.await;
import static jalterel.JalteRelTabTest.click;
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
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The quick-trade form's market tab shows the balance of what its side spends, as the server reports it, and the
 * balance link under the amount field loads it again. (Its own class: the app keeps its country and session in
 * statics, so a second signed-in test in one JVM finds the listing empty.)
 */
@RunWith(RobolectricTestRunner.class)
public class JalteRelBalanceLinkTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMarketFormShowsTheBalanceItSpendsAndItsBalanceLinkLoadsItAgain() throws Exception {
        // A signed-in, verified user with 1000 of the first quote currency, on the dearest pair's Buy form.
        String token = verifiedQuickTradeUser();
        MainActivity activity = signedInHome(token);
        JsonObject pair = dearestBuyForm(activity);
        String quote = pair.get("qc").getAsString();
        int precision = pair.get("pricePrecision").getAsInt();
        formLoaded(activity);

        // Beside the amount's label, the quote balance the server reports, in the pair's price precision.
        String held = new BigDecimal("1000").setScale(precision).toPlainString() + " " + quote;
        List<String> texts = await(activity, held);
        assertTrue(held + " not in " + texts, texts.contains(held));
        Layouts.assertNodesPlaced("instant_form_balance", activity.getWindow().getDecorView());

        // 500 more reach the account: the balance link under the field ("USDT BALANCE") loads the balance again.
        LocalExchangeServer.credit("+356", "9876543210", quote, new BigDecimal("500"));
        click(RuntimeEnvironment.getApplication().getString(R.string.coin_balance_label, quote).toUpperCase(Locale.ROOT));
        String now = new BigDecimal("1500").setScale(precision).toPlainString() + " " + quote;
        texts = await(activity, now);
        assertTrue(now + " not in " + texts, texts.contains(now));
    }
}
