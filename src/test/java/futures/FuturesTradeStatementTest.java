package futures;

import static futures.FuturesScreens.acceptRisk;
import static futures.FuturesScreens.click;
import static futures.FuturesScreens.clickLastIn;
import static futures.FuturesScreens.frame;
import static futures.FuturesScreens.openAccount;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.post;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The futures trade and transaction statements, from the app's futures link: a user who bought
 * 0.005 of a pair at the market and closed it has, on the transactions screen, the Trade history's
 * statement filter narrowed to the Buy side mail the trade statement of the buy fill alone
 * (reports/trades-history); the Transaction history's statement narrowed to Funding Fee finds no
 * records and warns so, mailing nothing, and narrowed to Realized Pnl mails the close's realised PnL
 * (reports/txn-history). (Its own class: the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesTradeStatementTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    /** Opens the statement filter from the toolbar, picks the one option under the heading and applies it. */
    static void statement(MainActivity activity, int title, String heading, String option) throws Exception {
        for (int i = 0; i < 10; i++) frame(activity);
        clickLastIn(activity, activity.getString(R.string.sort_transactions));
        show(activity, activity.getString(title));
        click(activity, heading, false);
        String pick = activity.getString(R.string.multi_selection_sheet_string).toUpperCase(Locale.ROOT);
        show(activity, pick);
        click(activity, option, true);
        click(activity, pick, false);
        click(activity, activity.getString(R.string.filter_sheet_reset_label).toUpperCase(Locale.ROOT), false);
    }

    @Test
    public void theTradeAndTransactionStatementsMailTheRowsPicked() throws Exception {
        // A market buy of 0.005 into a long position, then its close at the market: a buy and a sell fill, one realised PnL.
        String token = signIn(true);
        String symbol = pairs().get(0).getAsJsonObject().get("pair").getAsString();
        openAccount(token);
        post(token, "orders", "{\"pair\":\"" + symbol + "\",\"side\":\"BUY\",\"orderType\":\"MARKET\",\"quantity\":0.005,\"leverage\":10,\"formType\":\"ORDER_FORM\"}");
        JsonObject position = LocalExchangeServer.futuresAccount("+356", "9876543210").getAsJsonArray("positions").get(0).getAsJsonObject();
        post(token, "orders", "{\"pair\":\"" + symbol + "\",\"side\":\"SELL\",\"orderType\":\"MARKET\",\"quantity\":0.005,\"positionId\":\""
                + position.get("positionId").getAsString() + "\",\"formType\":\"ORDER_FORM\"}");
        BigDecimal pnl = LocalExchangeServer.futuresAccount("+356", "9876543210").getAsJsonArray("positions").get(0).getAsJsonObject()
                .get("realizedProfit").getAsBigDecimal();

        MainActivity activity = openFuturesLink("https://v.exchange.example/aa/futures/transaction");
        show(activity, activity.getString(R.string.risk_item_1));
        acceptRisk(activity);
        show(activity, activity.getString(R.string.sort_transactions));

        // Trade history's statement, Buy side only: the server mails the buy fill alone.
        click(activity, activity.getString(R.string.key_trade_history), false);
        statement(activity, R.string.text_trade_date_range_title, activity.getString(R.string.side), "Buy");
        List<String> texts = show(activity, "Statement sent to ada@example.com");
        assertTrue(texts.toString(), texts.contains("Statement sent to ada@example.com"));
        JsonArray sent = LocalExchangeServer.futuresStatements("+356", "9876543210");
        assertEquals(sent.toString(), 1, sent.size());
        assertEquals(sent.toString(), "trades-history", sent.get(0).getAsJsonObject().get("report").getAsString());
        JsonArray rows = sent.get(0).getAsJsonObject().getAsJsonArray("rows");
        assertEquals(sent.toString(), 2, rows.size());
        assertTrue(sent.toString(), rows.get(1).getAsString().contains("," + symbol + ",MARKET,BUY,"));

        // Transaction history's statement, Funding Fee only: none charged, so the screen warns and nothing is mailed.
        click(activity, activity.getString(R.string.key_transactions_history), false);
        statement(activity, R.string.text_transaction_statement_range_title, activity.getString(R.string.text_filter_transaction_type), "Funding Fee");
        texts = show(activity, "No records found for the selected filters");
        assertTrue(texts.toString(), texts.contains("No Records Found") && texts.contains("No records found for the selected filters"));
        assertEquals(1, LocalExchangeServer.futuresStatements("+356", "9876543210").size());

        // Realized Pnl only: the server mails the close's realised PnL.
        statement(activity, R.string.text_transaction_statement_range_title, activity.getString(R.string.text_filter_transaction_type), "Realized Pnl");
        for (int i = 0; Waits.more(i, 80) && LocalExchangeServer.futuresStatements("+356", "9876543210").size() < 2; i++) frame(activity);
        sent = LocalExchangeServer.futuresStatements("+356", "9876543210");
        assertEquals(sent.toString(), 2, sent.size());
        assertEquals(sent.toString(), "txn-history", sent.get(1).getAsJsonObject().get("report").getAsString());
        rows = sent.get(1).getAsJsonObject().getAsJsonArray("rows");
        assertEquals(sent.toString(), 2, rows.size());
        List<String> row = List.of(rows.get(1).getAsString().split(","));
        assertEquals(sent.toString(), List.of(symbol, "REALIZED_PNL", "USDT"), List.of(row.get(2), row.get(3), row.get(5)));
        assertEquals(sent.toString(), 0, pnl.compareTo(new BigDecimal(row.get(4))));
    }

    /**
     * The statement filter opens on its own: the sending sheet, shown while a statement is on its way, is not laid
     * over the filter (it opened with it, on the filter's flag, and its dismissal could not close it).
     */
    @Test
    public void theStatementFilterOpensWithoutTheSendingSheet() throws Exception {
        openAccount(signIn(true));
        MainActivity activity = openFuturesLink("https://v.exchange.example/aa/futures/transaction");
        show(activity, activity.getString(R.string.risk_item_1));
        acceptRisk(activity);
        show(activity, activity.getString(R.string.sort_transactions));
        click(activity, activity.getString(R.string.key_trade_history), false);
        for (int i = 0; i < 10; i++) frame(activity);
        clickLastIn(activity, activity.getString(R.string.sort_transactions));
        List<String> texts = show(activity, activity.getString(R.string.text_trade_date_range_title));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.text_trade_date_range_title)));
        for (int i = 0; i < 5; i++) frame(activity);
        texts = show(activity, "");
        assertFalse(texts.toString(), texts.contains(activity.getString(R.string.balance_header_layout_string)));
    }
}
