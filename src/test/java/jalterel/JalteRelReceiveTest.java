package jalterel;

import static jalterel.JalteRelFavouriteTest.button;
import static jalterel.JalteRelFavouriteTest.press;
import static jalterel.JalteRelFavouriteTest.toolbarButtons;
import static jalterel.JalteRelScreens.dearestPairs;
import static jalterel.JalteRelScreens.frame;
import static jalterel.JalteRelScreens.signedInHome;
import static jalterel.JalteRelScreens.verifiedQuickTradeUser;
import static jalterel.JalteRelTabTest.await;
import static jalterel.JalteRelTabTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.ui.wallet.WalletActivity;

/**
 * A verified user's coin chart in the Instant tab: its menu opens the coin's sheet, whose Receive (enabled by the pair's
 * quick-trade listing) opens the wallet's receive page for the coin. (Its own class: the app keeps its country and
 * session in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class JalteRelReceiveTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVerifiedUsersChartMenuReceiveOpensTheWalletsReceivePageForTheCoin() throws Exception {
        MainActivity activity = signedInHome(verifiedQuickTradeUser());
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tabIds);
        JsonObject first = dearestPairs().get(0);
        String coin = first.get("tradeCurrency").getAsString(), shown = coin + "/" + first.get("qc").getAsString();
        String pair = first.get("tradePairName").getAsString();
        await(activity, shown);
        click(shown);
        await(activity, pair);

        // The signed-in chart's toolbar (back, history, favourite, menu): its menu opens the coin's sheet.
        for (int i = 0; Waits.more(i, 40) && toolbarButtons(pair) < 4; i++) frame(activity);
        Layouts.assertNodesPlaced("instant_chart_signed_in", activity.getWindow().getDecorView());
        press(button(pair, 0));
        String receive = activity.getString(R.string.receive);
        List<String> texts = await(activity, receive, activity.getString(R.string.crypto_history));
        assertTrue(texts.toString(), texts.contains(receive));

        // Its Receive row opens the wallet on the coin's receive page.
        click(receive);
        Intent started = null;
        for (int i = 0; Waits.more(i, 40) && started == null; i++) {
            frame(activity);
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(WalletActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ralrevik://wallet/sendReceive/2?pairId=" + coin, started.getStringExtra("deeplink"));
    }
}
