package jalterel;

import static jalterel.JalteRelScreens.balance;
import static jalterel.JalteRelScreens.dearestBuyForm;
import static jalterel.JalteRelScreens.formLoaded;
import static jalterel.JalteRelScreens.frame;
import static jalterel.JalteRelScreens.signedInHome;
import static jalterel.JalteRelScreens.type;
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

/**
 * The quick-trade form's own balance check: a buy of more than the user holds of the quote currency shows the form's
 * error under the amount, with the balance the server reports, and Buy places no order. (Its own class: the app keeps
 * its country and session in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class JalteRelBalanceCheckTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBuyAboveTheBalanceShowsTheFormsErrorAndPlacesNoOrder() throws Exception {
        // A signed-in, verified user with 1000 of the first quote currency, on the dearest pair's Buy form.
        String token = verifiedQuickTradeUser();
        MainActivity activity = signedInHome(token);
        JsonObject pair = dearestBuyForm(activity);
        String coin = pair.get("tradeCurrency").getAsString(), quote = pair.get("qc").getAsString();
        String place = RuntimeEnvironment.getApplication().getString(R.string.credit_fee_title_buy).toUpperCase(Locale.ROOT);
        String field = RuntimeEnvironment.getApplication().getString(R.string.coin_price);
        List<String> texts = await(activity, field);
        assertTrue(texts.toString(), texts.contains(field));
        formLoaded(activity);

        // 5000 typed in: the form says the amount is more than the 1000 held, in the pair's price precision.
        type(field, "5000");
        String held = new BigDecimal("1000").setScale(pair.get("pricePrecision").getAsInt()).toPlainString();
        String error = RuntimeEnvironment.getApplication().getString(R.string.please_enter_a_valid_investable_amount, quote, held, quote);
        texts = await(activity, error);
        assertTrue(error + " not in " + texts, texts.contains(error));
        Layouts.assertNodesPlaced("instant_form_error", activity.getWindow().getDecorView());

        // Buy places no order: the balance stays and no coin is bought.
        click(place);
        for (int i = 0; i < 10; i++) frame(activity);
        assertTrue(balance(token, quote).get("balance").getAsBigDecimal().compareTo(new BigDecimal("1000")) == 0);
        assertTrue(balance(token, coin) == null);
    }
}
