package futures;

import static futures.FuturesScreens.click;
import static futures.FuturesScreens.editable;
import static futures.FuturesScreens.frame;
import static futures.FuturesScreens.openAccount;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.setText;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static futures.FuturesScreens.tradeScreen;
import static futures.FuturesScreens.transactionsTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The order form's take-profit: a limit buy placed from the trade screen with a take-profit rests
 * on the server linked (by its linkId) to its take-profit leg; the Open orders tab lists it with
 * Add TP/SL, which opens its linked orders: the buy and its take profit, waiting, at the trigger
 * typed. (Its own class: the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough to lay out the futures screens under the home toolbar.
@Config(qualifiers = "h1200dp")
public class FuturesOrderTpSlTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    public void aLimitBuyWithATakeProfitShowsItsTakeProfit() throws Exception {
        String token = signIn(true);
        JsonObject pair = pairs().get(0).getAsJsonObject();
        openAccount(token);

        // On the trade screen: a limit buy of 0.01 at 1000, and in the TP/SL card a take profit at 1500.
        MainActivity trade = tradeScreen(pair);
        for (int i = 0; Waits.more(i, 80) && editable().size() < 2; i++) frame(trade);
        setText(trade, editable().get(0), "1000");
        setText(trade, editable().get(1), "0.01");
        scroll(trade, "25%", 1000f); // the TP/SL card lies below the form
        click(trade, "Take profit / Stop loss", false); // the card's title (it read "Profit loss editor label")
        for (int i = 0; Waits.more(i, 40) && editable().size() < 3; i++) frame(trade);
        setText(trade, editable().get(2), "1500");
        click(trade, trade.getString(R.string.BUY_SELL).toUpperCase(Locale.ROOT), false);
        List<String> texts = show(trade, "Order Placed Successfully");
        assertTrue(texts.toString(), texts.contains("Order Placed Successfully"));
        // The server holds the buy as the one open order, linked to a take profit.
        JsonArray orders = LocalExchangeServer.futuresAccount("+356", "9876543210").getAsJsonArray("orders");
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals(orders.toString(), "1 BUY LIMIT ORDER_TP", orders.size() + " " + order.get("side").getAsString() + " "
                + order.get("type").getAsString() + " " + order.get("linkType").getAsString());

        // The transactions screen's Open orders tab lists it at its price, with Add TP/SL.
        MainActivity activity = transactionsTab(R.string.key_open_orders);
        String addTpSl = activity.getString(R.string.label_add_tp_sl).toUpperCase(Locale.ROOT);
        texts = show(activity, addTpSl);
        assertTrue(texts.toString(), texts.contains("1000.0") && texts.contains(addTpSl));

        // Add TP/SL opens the linked orders: after the buy, its take profit, waiting, its order value at the trigger.
        click(activity, addTpSl, false);
        String takeProfit = activity.getString(R.string.order_list_items_lambda_stop_string_resources_2);
        texts = show(activity, takeProfit);
        for (int i = 0; Waits.more(i, 40) && !texts.contains("Waiting"); i++) texts = show(activity, "");
        int leg = texts.lastIndexOf(takeProfit);
        assertTrue(texts.toString(), leg > texts.indexOf(activity.getString(R.string.text_linked_order)) && texts.get(leg + 1).equals("Waiting"));
        String value = texts.get(texts.lastIndexOf(activity.getString(R.string.order_value)) + 1);
        assertEquals(texts.toString(), 1500, Double.parseDouble(value.replace(",", "").replace(" USDT", "")), 1e-9);
    }

    /** Scrolls the list that holds the text by the pixels (down for a positive count), as a swipe would. */
    static void scroll(MainActivity activity, String text, float by) throws Exception {
        SemanticsNode node = null;
        for (View root : ComposeTestState.windows()) if (node == null) node = ComposeTestState.node(root, text);
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())) node = node.getParent();
        ((AccessibilityAction<Function2<Float, Float, Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getScrollBy())).getAction().invoke(0f, by);
        for (int i = 0; i < 3; i++) frame(activity);
    }
}
