package futures;

import static futures.FuturesScreens.acceptRisk;
import static futures.FuturesScreens.click;
import static futures.FuturesScreens.editable;
import static futures.FuturesScreens.frame;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.openPair;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.priced;
import static futures.FuturesScreens.setText;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static futures.FuturesScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function0;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The futures trade screen's leverage job: a signed-in, verified user with a futures account taps
 * the form's leverage row (the pair's maximum until one is set), whose sheet opens at that leverage, types a
 * leverage in the sheet (one above the pair's maximum is refused, and Set then sends nothing) and sets it; the server stores it for the pair, the
 * form shows it, and a limit order then holds the order's value over that leverage as margin.
 * (Its own class: the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough to lay out the futures screens under the home toolbar.
@Config(qualifiers = "h1200dp")
public class FuturesLeverageTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aUserSetsThePairsLeverageAndAnOrderHoldsMarginByIt() throws Exception {
        signIn(true);
        MainActivity activity = openFuturesLink();
        JsonObject pair = pairs().get(0).getAsJsonObject();
        String symbol = pair.get("pair").getAsString();
        int max = pair.get("maxLeverage").getAsInt();

        // Risk declaration, the pair's detail screen and chart, Buy/Long, and a new futures account with USDT in it.
        List<String> texts = show(activity, activity.getString(R.string.risk_item_1));
        for (int i = 0; Waits.more(i, 80) && !priced(texts, symbol); i++) texts = show(activity, "");
        assertTrue(texts.toString(), priced(texts, symbol));
        BigDecimal market = new BigDecimal(texts.get(texts.indexOf(symbol) + 1).replace(",", ""));
        acceptRisk(activity);
        openPair(activity, pair);
        click(activity, activity.getString(R.string.txtBuyLong).toUpperCase(Locale.ROOT), false);
        String open = activity.getString(R.string.action_buttons_text).toUpperCase(Locale.ROOT);
        show(activity, open);
        click(activity, open, false);
        click(activity, open, true);
        String done = activity.getString(R.string.funds_actions_section_text_3).toUpperCase(Locale.ROOT);
        show(activity, done);
        LocalExchangeServer.transferToFutures("+356", "9876543210", new BigDecimal("500"));
        click(activity, done, false);
        // Back on the chart, Buy/Long opens the trade screen again, which loads the funded wallet.
        activity.getOnBackPressedDispatcher().onBackPressed();
        for (int i = 0; i < 3; i++) frame(activity);
        click(activity, activity.getString(R.string.txtBuyLong).toUpperCase(Locale.ROOT), false);

        // With none set, the form's leverage row shows the pair's maximum; tapping it opens the sheet.
        texts = show(activity, max + "x");
        assertTrue(texts.toString(), texts.contains(max + "x"));
        assertNull(LocalExchangeServer.futuresLeverage("+356", "9876543210", symbol));
        click(activity, max + "x", false);
        String set = activity.getString(R.string.set_leverage).toUpperCase(Locale.ROOT);
        show(activity, set);
        for (int i = 0; Waits.more(i, 80) && editable().size() < 3; i++) frame(activity);
        List<SemanticsNode> fields = editable(); // the limit price, the quantity, then the sheet's leverage
        // The sheet opens at the form's leverage: -1x makes it one below the maximum (it opened at 1x, where -1x stays).
        click(activity, "-1x", false);
        for (int i = 0; Waits.more(i, 80) && !typed(fields.size() - 1).startsWith((max - 1) + "."); i++) frame(activity);
        assertTrue(typed(fields.size() - 1), typed(fields.size() - 1).startsWith((max - 1) + "."));
        SemanticsNode leverageField = editable().get(fields.size() - 1);
        // Ten digits, past Int's range, are refused too (they threw NumberFormatException and crashed the app).
        setText(activity, leverageField, "9999999999");
        texts = show(activity, "Max leverage can be " + max + "x");
        assertTrue(texts.toString(), texts.contains("Max leverage can be " + max + "x"));
        setText(activity, leverageField, (max + 50) + "");
        texts = show(activity, "Max leverage can be " + max + "x");
        assertTrue(texts.toString(), texts.contains("Max leverage can be " + max + "x"));
        Layouts.assertNodesPlaced("futures_leverage_sheet", ComposeTestState.windows().get(ComposeTestState.windows().size() - 1));
        // While the field shows its error, Set sends nothing (it sent the last leverage accepted) and the sheet stays.
        click(activity, set, true);
        assertNull(LocalExchangeServer.futuresLeverage("+356", "9876543210", symbol));
        assertFalse(texts().toString(), texts().contains("Leverage Updated Successfully"));
        setText(activity, editable().get(fields.size() - 1), "10");
        // The keyboard's Next on the leverage field hides the keyboard and keeps the sheet and the typed leverage.
        ((AccessibilityAction<Function0<Boolean>>) editable().get(fields.size() - 1).getConfig().get(SemanticsActions.INSTANCE.getOnImeAction())).getAction().invoke();
        frame(activity);
        assertTrue(typed(fields.size() - 1), typed(fields.size() - 1).startsWith("10"));
        click(activity, set, true);
        texts = show(activity, "Leverage Updated Successfully");
        assertTrue(texts.toString(), texts.contains("Leverage has been adjusted 10x."));
        assertEquals(Integer.valueOf(10), LocalExchangeServer.futuresLeverage("+356", "9876543210", symbol));
        // The form refreshes the user's leverages from the server and shows the new one.
        texts = show(activity, "10x");
        for (int i = 0; Waits.more(i, 80) && texts.contains(max + "x"); i++) { frame(activity); texts = texts(); } // the sheet closing
        assertTrue(texts.toString(), texts.contains("10x") && !texts.contains(max + "x"));
        // The stored leverage stays open to change: its row opens the sheet again, whose Cancel closes it.
        click(activity, "10x", false);
        assertTrue(texts().toString(), show(activity, set).contains(set));
        click(activity, activity.getString(R.string.cancel).toUpperCase(Locale.ROOT), true);
        for (int i = 0; Waits.more(i, 10) && texts().contains(set); i++) frame(activity);
        assertFalse(texts().toString(), texts().contains(set));

        // A limit buy below the market now holds the order's value over 10 as margin.
        fields = FuturesOrderTest.toForm(activity);
        BigDecimal price = market.multiply(new BigDecimal("0.9")).setScale(0, RoundingMode.DOWN), quantity = new BigDecimal("0.005");
        setText(activity, fields.get(0), price.toPlainString());
        setText(activity, fields.get(1), quantity.toPlainString());
        click(activity, activity.getString(R.string.BUY_SELL).toUpperCase(Locale.ROOT), false);
        texts = show(activity, "Order Placed Successfully");
        assertTrue(texts.toString(), texts.contains(symbol + " pair has been placed successfully."));
        JsonObject order = LocalExchangeServer.futuresAccount("+356", "9876543210").getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(0, price.compareTo(order.get("price").getAsBigDecimal()));
        assertEquals(0, quantity.multiply(price).divide(BigDecimal.TEN, 8, RoundingMode.UP).compareTo(order.get("lockedMargin").getAsBigDecimal()));
    }

    /** The text typed in the text field of the index (in screen order). */
    static String typed(int field) throws Exception {
        AnnotatedString text = SemanticsConfigurationKt.getOrNull(editable().get(field).getConfig(), SemanticsProperties.INSTANCE.getEditableText());
        return text == null ? "" : text.getText();
    }
}
