package futures;

import static futures.FuturesScreens.acceptRisk;
import static futures.FuturesScreens.click;
import static futures.FuturesScreens.clickLastIn;
import static futures.FuturesScreens.openAccount;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.post;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The futures wallet's CSV statement, from the app's futures link: a user whose futures wallet got
 * 500 USDT from spot and sent 200 back opens the wallet from the listing's toolbar; its statement
 * button opens the statement filter, and with only "Transfer from Fiat" picked, Apply has the server
 * mail the statement of the deposit alone (reports/walletBalance).
 * (Its own class: the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesWalletStatementTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    /** A few frames: the filter sheet lays out in its window's draw. */
    static void frames(MainActivity activity) throws Exception {
        for (int i = 0; i < 3; i++) FuturesScreens.frame(activity);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWalletStatementMailsTheTransfersPicked() throws Exception {
        String token = signIn(true);
        openAccount(token);
        post(token, "wallet/transfer", "{\"type\":2,\"amount\":200}");
        MainActivity activity = openFuturesLink();
        show(activity, activity.getString(R.string.risk_item_1));
        acceptRisk(activity);
        show(activity, pairs().get(0).getAsJsonObject().get("pair").getAsString());

        // The listing toolbar's wallet button opens the wallet; its statement row's button opens the filter sheet.
        clickLastIn(activity, activity.getString(R.string.premium_futures));
        String button = activity.getString(R.string.retry).toUpperCase(Locale.ROOT);
        show(activity, button);
        click(activity, button, false);
        frames(activity);
        // Only "Transfer from Fiat" (DEPOSIT) picked as the transaction type; Apply asks for the statement.
        click(activity, activity.getString(R.string.text_filter_transaction_type), false);
        frames(activity);
        click(activity, "Transfer from Fiat", true);
        Layouts.assertNodesPlaced("futures_wallet_statement_filter", ComposeTestState.windows().get(ComposeTestState.windows().size() - 1));
        click(activity, activity.getString(R.string.multi_selection_sheet_string).toUpperCase(Locale.ROOT), false);
        frames(activity);
        click(activity, activity.getString(R.string.apply).toUpperCase(Locale.ROOT), false);

        // The server mailed the wallet statement of the deposit alone, and the wallet says so.
        List<String> texts = show(activity, "Statement sent to ada@example.com");
        assertTrue(texts.toString(), texts.contains("Statement sent to ada@example.com"));
        JsonArray sent = LocalExchangeServer.futuresStatements("+356", "9876543210");
        assertEquals(sent.toString(), 1, sent.size());
        JsonObject statement = sent.get(0).getAsJsonObject();
        assertEquals(sent.toString(), "walletBalance", statement.get("report").getAsString());
        JsonArray rows = statement.getAsJsonArray("rows");
        assertEquals(sent.toString(), 2, rows.size());
        assertTrue(sent.toString(), rows.get(1).getAsString().endsWith(",DEPOSIT,500,USDT,SUCCESS"));
    }
}
