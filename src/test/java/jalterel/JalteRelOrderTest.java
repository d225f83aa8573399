package jalterel;

import static jalterel.JalteRelScreens.balance;
import static jalterel.JalteRelScreens.dearestPairs;
import static jalterel.JalteRelScreens.frame;
import static jalterel.JalteRelScreens.quickTradeUser;
import static jalterel.JalteRelScreens.signedInHome;
import static jalterel.JalteRelScreens.type;
import static jalterel.JalteRelTabTest.await;
import static jalterel.JalteRelTabTest.click;
import static jalterel.JalteRelTabTest.get;
import static jalterel.JalteRelTabTest.texts;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.core.AppConfig;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The Instant tab's quick-trade form as a signed-in, verified user uses it: an amount typed in and a market buy
 * placed; the server fills it at its price and the form shows what was bought. (Its own class: the app keeps its
 * country and session in statics, so it runs in a JVM of its own, apart from JalteRelTabTest's guest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class JalteRelOrderTest {
    @Before
    public void start() throws ReflectiveOperationException {
        ComposeTestState.reset();
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stop() {
        AppConfig.setLocal(null);
        LocalExchangeServer.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aVerifiedUserPlacesAMarketBuyFromTheQuickTradeForm() throws Exception {
        // A signed-in, verified user with 1000 USDT on the exchange.
        String token = quickTradeUser();
        LocalExchangeServer.approveKyc("+356", "9876543210");
        // Its bank account verified too: the form loads the day's quick-trade limit for such a user only.
        LocalExchangeServer.approveBank("+356", "9876543210");
        LocalExchangeServer.credit("+356", "9876543210", "USDT", new BigDecimal("1000"));
        MainActivity activity = signedInHome(token);
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tabIds);

        // The listing's dearest coin in the first quote, its chart's Buy, then the form's market order.
        JsonObject first = dearestPairs().get(0);
        String quote = first.get("qc").getAsString();
        String coin = first.get("tradeCurrency").getAsString();
        List<String> texts = await(activity, coin + "/" + quote);
        assertTrue(texts.toString(), texts.contains(coin + "/" + quote));
        click(coin + "/" + quote);
        String buy = RuntimeEnvironment.getApplication().getString(R.string.buy).toUpperCase(Locale.ROOT);
        texts = await(activity, first.get("tradePairName").getAsString(), buy);
        assertTrue(texts.toString(), texts.contains(buy));
        click(buy);
        // The form's action row (FeeActionRow) under the amount field, once the form has loaded.
        String place = RuntimeEnvironment.getApplication().getString(R.string.credit_fee_title_buy).toUpperCase(Locale.ROOT);
        String field = RuntimeEnvironment.getApplication().getString(R.string.coin_price);
        texts = await(activity, place, field);
        assertTrue(texts.toString(), texts.contains(place) && texts.contains(field));

        // 100 USDT typed in and the order placed: the server fills it at its price, debiting USDT and crediting the coin.
        type(field, "100");
        // A user's pause before the tap: the pair's details reach the trade gateway a moment after the form opens.
        for (int i = 0; i < 10; i++) frame(activity);
        click(place);
        JsonObject bought = null;
        for (int i = 0; i < 80 && bought == null; i++) {
            frame(activity);
            bought = balance(token, coin);
        }
        assertTrue("no " + coin + " bought: " + texts(), bought != null);
        assertTrue(balance(token, "USDT").get("balance").getAsBigDecimal().compareTo(new BigDecimal("900")) < 0);
        // The form shows what the order bought.
        String result = bought.get("balance").getAsBigDecimal().stripTrailingZeros().toPlainString() + " " + coin;
        texts = await(activity, result);
        assertTrue(result + " in " + texts, texts.contains(result));
    }
}
