package jalterel;

import static jalterel.JalteRelScreens.balance;
import static jalterel.JalteRelScreens.dearestBuyForm;
import static jalterel.JalteRelScreens.frame;
import static jalterel.JalteRelScreens.limitTab;
import static jalterel.JalteRelScreens.signedInHome;
import static jalterel.JalteRelScreens.type;
import static jalterel.JalteRelScreens.verifiedQuickTradeUser;
import static jalterel.JalteRelTabTest.await;
import static jalterel.JalteRelTabTest.click;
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

/**
 * The quick-trade form's Limit tab checks a buy against the quote balance: an amount above what the user holds shows
 * the form's error under the amount, with the balance, and no order is placed. (Its own class: the app keeps its
 * country and session in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class JalteRelLimitCheckTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLimitBuyAboveTheBalanceShowsTheFormsErrorAndPlacesNoOrder() throws Exception {
        // A signed-in, verified user (bank too, so the day's limit loads) with 1000 of the first quote, on the dearest
        // pair's Buy form.
        String token = verifiedQuickTradeUser();
        MainActivity activity = signedInHome(token);
        JsonObject pair = dearestBuyForm(activity);
        String coin = pair.get("tradeCurrency").getAsString(), quote = pair.get("qc").getAsString();

        // The Limit tab: the limit price, quantity and amount fields.
        String field = limitTab(activity);

        // 5000 typed as the amount: the form says it is more than the 1000 the user can spend (the coin quantity the
        // balance buys at the price, valued back at it: 1000 to the last place shown).
        type(field, "5000");
        String[] error = RuntimeEnvironment.getApplication().getString(R.string.amount_greater_sell, coin, "\u0000", quote).split("\u0000");
        String shown = null;
        for (int i = 0; Waits.more(i, 40) && shown == null; i++) {
            frame(activity);
            for (String t : texts()) if (t.startsWith(error[0]) && t.endsWith(error[1])) shown = t;
        }
        assertTrue(error[0] + "... not in " + texts(), shown != null);
        Layouts.assertNodesPlaced("instant_limit_error", activity.getWindow().getDecorView());
        BigDecimal held = new BigDecimal(shown.substring(error[0].length(), shown.length() - error[1].length()));
        assertTrue(shown, held.subtract(new BigDecimal("1000")).abs().compareTo(BigDecimal.ONE.movePointLeft(pair.get("pricePrecision").getAsInt())) <= 0);

        // No order: the balance stays and no coin is bought.
        for (int i = 0; i < 10; i++) frame(activity);
        assertTrue(balance(token, quote).get("balance").getAsBigDecimal().compareTo(new BigDecimal("1000")) == 0);
        assertTrue(balance(token, coin) == null);
    }
}
