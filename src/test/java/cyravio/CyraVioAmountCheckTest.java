package cyravio;

import static cyravio.CyraVioTabTest.enter;
import static cyravio.CyraVioTabTest.get;
import static cyravio.CyraVioTabTest.lastNode;
import static cyravio.CyraVioTabTest.openMajors;
import static cyravio.CyraVioTabTest.verifiedUser;
import static cyravio.CyraVioTabTest.waitForAll;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;

/**
 * The pack trade form's amount checks (BuySellScreenState): a buy over the user's USDT balance shows the balance as the most,
 * and the order goes nowhere; a sale under the pack's least amount shows that least. Its own class: a second home opened through
 * the country gate in one JVM meets the first one's statics (the app's session and preferences).
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen: the listing orders the packs by their drifting returns, and both packs must be laid out.
@Config(qualifiers = "h1200dp")
public class CyraVioAmountCheckTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTradeFormRefusesAmountsOverTheBalanceOrUnderThePacksLeast() throws Exception {
        String token = verifiedUser();
        // The user holds the Majors pack (100 of the 1000 USDT bought it), so 900 USDT are left.
        assertTrue(CyraVioSellTest.post("api/v1/cryptopack/trade", token,
                "{\"CryptoPackId\":3,\"InvestmentAmount\":100,\"Side\":\"buy\",\"Platform\":\"Android\",\"IsFullSell\":false}").contains("done"));
        MainActivity activity = openMajors(token);
        CyraVioTabTest.waitFor(activity, "TRADE");
        CyraVioTabTest.click(CyraVioTabTest.node(activity.getWindow().getDecorView(), "TRADE"));
        waitForAll("Platform fee");

        // 2000 USDT is more than the 900 held: the field says so, and its Buy opens no order summary and places no order.
        enter(CyraVioTabTest.node(activity.getWindow().getDecorView(), "Amount"), "2000");
        String over = "2000 is above the maximum of 900.00";
        List<String> texts = waitForAll(over);
        Layouts.assertNodesPlaced("pack_form_over_balance", activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(over));
        CyraVioTabTest.click(lastNode("BUY"));
        for (int i = 0; i < 5; i++) CyraVioTabTest.frame();
        texts = CyraVioTabTest.allTexts();
        assertTrue(texts.toString(), texts.contains(over) && !texts.contains("Quantity"));
        String balance = get("api/v1/wallet/balance?currency=USDT", token);
        assertTrue(balance, balance.contains("\"balance\":900"));
        String history = get("api/v1/cryptopack/myallpackhistory", token);
        assertFalse(history, history.contains("2000"));

        // Back on the pack's detail, its Sell opens the sell form: 5 USDT is under the pack's least amount of 10.
        activity.getOnBackPressedDispatcher().onBackPressed();
        String sell = activity.getString(R.string.sell).toUpperCase(Locale.ROOT);
        waitForAll("TRADE");
        CyraVioTabTest.click(CyraVioTabTest.node(activity.getWindow().getDecorView(), sell));
        texts = waitForAll("Platform fee");
        for (int i = 0; Waits.more(i, 60) && !(texts.contains("Platform fee") && texts.get(texts.size() - 1).equals(sell)); i++) {
            CyraVioTabTest.frame();
            texts = CyraVioTabTest.allTexts();
        }
        enter(CyraVioTabTest.node(activity.getWindow().getDecorView(), "Amount"), "5");
        String under = "5 is below the minimum of 10.00";
        texts = waitForAll(under);
        assertTrue(texts.toString(), texts.contains(under));
    }
}
