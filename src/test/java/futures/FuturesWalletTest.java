package futures;

import static futures.FuturesScreens.acceptRisk;
import static futures.FuturesScreens.click;
import static futures.FuturesScreens.clickLastIn;
import static futures.FuturesScreens.editable;
import static futures.FuturesScreens.frame;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.openPair;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.setText;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static futures.FuturesScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import kotlin.jvm.functions.Function0;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The futures wallet's transfer job, from the app's futures link: a verified user who has opened a
 * futures account opens the wallet from the listing's toolbar and moves USDT into it from the spot
 * wallet through its transfer sheet; the local server debits spot and credits futures, and the
 * wallet shows the new balance and the transfer in its history; its toolbar's eye hides and shows those amounts; a
 * withdrawal moves some back and says so.
 * (Its own class: the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesWalletTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFuturesUserTransfersUsdtFromSpotToTheFuturesWallet() throws Exception {
        signIn(true);
        MainActivity activity = openFuturesLink();
        JsonObject pair = pairs().get(0).getAsJsonObject();
        String symbol = pair.get("pair").getAsString();

        // Signed in, the tab first asks to accept the futures risk declaration; then the listing shows.
        show(activity, activity.getString(R.string.risk_item_1));
        acceptRisk(activity);
        show(activity, symbol);

        // A futures account opened from a pair's trade screen, as in FuturesOrderTest; then back to the listing.
        openPair(activity, pair);
        click(activity, activity.getString(R.string.txtBuyLong).toUpperCase(Locale.ROOT), false);
        String open = activity.getString(R.string.action_buttons_text).toUpperCase(Locale.ROOT);
        show(activity, open);
        click(activity, open, false);
        click(activity, open, true);
        String done = activity.getString(R.string.funds_actions_section_text_3).toUpperCase(Locale.ROOT);
        show(activity, done);
        assertNotNull(LocalExchangeServer.futuresAccount("+356", "9876543210"));
        click(activity, done, false);
        for (int i = 0; i < 3; i++) { // the trade screen, the chart, the detail screen
            activity.getOnBackPressedDispatcher().onBackPressed();
            for (int j = 0; j < 3; j++) frame(activity);
        }
        show(activity, symbol);

        // The listing toolbar's wallet button (its last action) opens the futures wallet: an empty futures balance.
        clickLastIn(activity, activity.getString(R.string.premium_futures));
        String banner = activity.getString(R.string.banner_available_balance);
        List<String> texts = show(activity, banner);
        assertEquals(texts.toString(), "0.00", texts.get(texts.indexOf(banner) + 1));
        Layouts.assertNodesPlaced("futures_wallet", activity.getWindow().getDecorView());

        // Its transfer sheet deposits from the spot wallet (1000 USDT there) into the futures wallet.
        String transfer = activity.getString(R.string.funds_actions_section_text_5).toUpperCase(Locale.ROOT);
        click(activity, transfer, false);
        String send = activity.getString(R.string.transfer_fund).toUpperCase(Locale.ROOT);
        String spot = activity.getString(R.string.balance_section_text);
        texts = show(activity, send);
        assertEquals(texts.toString(), "1000.00", texts.get(texts.indexOf(spot) + 1));
        List<SemanticsNode> fields = editable();
        setText(activity, fields.get(fields.size() - 1), "500");
        assertFalse(texts().toString(), disabled(send));
        click(activity, send, true);

        // The server moved it: the wallet shows the new balance and the transfer in its history.
        texts = show(activity, activity.getString(R.string.transfer_success));
        for (int i = 0; Waits.more(i, 20) && texts.indexOf("500.00") == texts.lastIndexOf("500.00"); i++) texts = show(activity, "");
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.transfer_deposit_success, "500", "USDT")));
        assertEquals(texts.toString(), "500.00", texts.get(texts.indexOf(banner) + 1));
        assertTrue(texts.toString(), texts.lastIndexOf("500.00") > texts.indexOf(banner) + 1);
        JsonObject balance = LocalExchangeServer.futuresAccount("+356", "9876543210").getAsJsonObject("balance");
        assertEquals(0, new BigDecimal("500").compareTo(balance.get("availableBalance").getAsBigDecimal()));
        // The toolbar's eye (its one action) hides the amounts, the balance's and the history's; tapped again, it shows them.
        String title = activity.getString(R.string.wallet_title);
        clickLastIn(activity, title);
        for (int i = 0; Waits.more(i, 20) && texts.contains("500.00"); i++) texts = show(activity, "");
        assertFalse(texts.toString(), texts.contains("500.00"));
        clickLastIn(activity, title);
        for (int i = 0; Waits.more(i, 20) && texts.indexOf("500.00") == texts.lastIndexOf("500.00"); i++) texts = show(activity, "");
        assertEquals(texts.toString(), "500.00", texts.get(texts.indexOf(banner) + 1));
        assertTrue(texts.toString(), texts.lastIndexOf("500.00") > texts.indexOf(banner) + 1);
        // Taken from the spot wallet: the sheet, opened again, shows what is left there.
        click(activity, transfer, false);
        texts = show(activity, send);
        assertEquals(texts.toString(), "500.00", texts.get(texts.lastIndexOf(spot) + 1));

        // Toggled to withdraw (the button beside the balance), it moves 150.4 USDT back to spot and says so.
        clickAfter(activity, spot);
        fields = editable();
        setText(activity, fields.get(fields.size() - 1), "150.4");
        // The wallet shows a result once its transfer state changes: the server answers slowly enough here for the
        // screen to see this transfer's Loading between the deposit's Success and its own, as a network would.
        LocalExchangeServer.latency(1000);
        click(activity, send, true);
        String withdrawn = activity.getString(R.string.transfer_withdrawal_success, "150.4", "USDT");
        texts = show(activity, withdrawn);
        LocalExchangeServer.latency(0);
        assertTrue(texts.toString(), texts.contains(withdrawn));
        balance = LocalExchangeServer.futuresAccount("+356", "9876543210").getAsJsonObject("balance");
        assertEquals(0, new BigDecimal("349.6").compareTo(balance.get("availableBalance").getAsBigDecimal()));
    }

    /** Clicks the clickable that follows the one holding the (last) node with the text: a button beside a row. */
    private static void clickAfter(MainActivity activity, String text) throws Exception {
        SemanticsNode node = null;
        for (View root : ComposeTestState.windows()) {
            SemanticsNode n = ComposeTestState.node(root, text);
            if (n != null) node = n;
        }
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
        List<SemanticsNode> clickable = new ArrayList<>();
        for (SemanticsNode up = node.getParent(); clickable.size() < 2; up = up.getParent()) {
            clickable.clear();
            FuturesScreens.clickables(up, clickable);
        }
        int row = 0;
        while (clickable.get(row).getId() != node.getId()) row++;
        ((AccessibilityAction<Function0<Boolean>>) clickable.get(row + 1).getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        for (int i = 0; i < 3; i++) frame(activity);
    }

    /** Whether the nearest clickable node holding the (last) node with the text is disabled. */
    private static boolean disabled(String text) throws Exception {
        SemanticsNode node = null;
        for (View root : ComposeTestState.windows()) {
            SemanticsNode n = ComposeTestState.node(root, text);
            if (n != null) node = n;
        }
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
        return node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
    }
}
