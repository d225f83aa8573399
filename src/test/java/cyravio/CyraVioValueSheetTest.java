package cyravio;

import static cyravio.CyraVioTabTest.lastNode;
import static cyravio.CyraVioTabTest.verifiedUser;
import static cyravio.CyraVioTabTest.waitForAll;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;

/**
 * A user who holds a pack taps My packs' value card: the profit and loss sheet (ProfitBottomSheet) opens over the listing with the
 * total of the user's packs from the server (mypack). Its own class: a second home opened through the country gate in one JVM meets
 * the first one's statics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CyraVioValueSheetTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    public void theValueCardOpensTheProfitAndLossSheet() throws Exception {
        MainActivity activity = CyraVioOverviewTest.openMyPacksHoldingMajors(verifiedUser());
        String value = activity.getString(R.string.current_value_label);
        waitForAll(value);

        // The value card opens the sheet: the current amount, the amount invested (the 100 USDT of the buy) and the total P&L.
        CyraVioTabTest.click(lastNode(value));
        List<String> texts = waitForAll(activity.getString(R.string.profit_and_loss));
        int at = texts.indexOf(activity.getString(R.string.amount_invested));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.profit_and_loss)) && texts.contains(activity.getString(R.string.current_amount))
                && texts.contains(activity.getString(R.string.total_profit_and_loss)) && at > 0 && texts.get(at + 1).equals("100") && texts.get(at + 2).equals("USDT"));
    }
}
