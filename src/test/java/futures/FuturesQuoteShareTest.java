package futures;

import static futures.FuturesScreens.click;
import static futures.FuturesScreens.editable;
import static futures.FuturesScreens.frame;
import static futures.FuturesScreens.openAccount;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.signIn;
import static futures.FuturesScreens.texts;
import static futures.FuturesScreens.tradeScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ralrevik.application.Waits;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;

/**
 * The futures order form in the quote asset: 100% fills the 500 USDT futures wallet times the pair's maximum leverage,
 * less its margin buffer, cut down (never rounded up) to the pair's price places, so the form shows no balance error
 * (ui2.formatWithRounding's extension form: only the decimals given). XRP's price places (5) are the ones where
 * rounding half-up would have gone above the balance. (Its own class: the app keeps the server address and Compose
 * state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough to lay out the futures screens under the home toolbar.
@Config(qualifiers = "h1200dp")
public class FuturesQuoteShareTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    public void fullShareInTheQuoteStaysWithinTheBalance() throws Exception {
        String token = signIn(true);
        JsonObject pair = null;
        for (JsonElement p : pairs()) if ("XRP".equals(p.getAsJsonObject().get("baseAsset").getAsString())) pair = p.getAsJsonObject();
        openAccount(token);
        MainActivity activity = tradeScreen(pair);
        click(activity, "Market", false);
        for (int i = 0; Waits.more(i, 80) && editable().isEmpty(); i++) frame(activity);
        // The quantity's unit opens the sheet of units; the quote's row puts the form in USDT.
        tapLast(activity, "XRP");
        click(activity, "Tether (USDT)", false);
        click(activity, "100%", false);
        String value = "";
        for (int i = 0; Waits.more(i, 80) && value.isEmpty(); i++) {
            frame(activity);
            AnnotatedString typed = SemanticsConfigurationKt.getOrNull(editable().get(0).getConfig(), SemanticsProperties.INSTANCE.getEditableText());
            value = typed == null ? "" : typed.getText();
        }
        double max = 500.0 * pair.get("maxLeverage").getAsInt() / (1.0 + pair.get("marginBufferPercentage").getAsDouble() / 100.0);
        assertEquals(texts().toString(), new BigDecimal(max).setScale(pair.get("pricePrecision").getAsInt(), RoundingMode.DOWN).toPlainString(), value);
        for (int i = 0; i < 5; i++) frame(activity);
        assertFalse(texts().toString(), texts().stream().anyMatch(t -> t.startsWith("Insufficient")));
    }

    /** Taps the clickable node holding the last node with the text (the toolbar names the base asset first). */
    static void tapLast(MainActivity activity, String text) throws Exception {
        List<SemanticsNode> roots = new ArrayList<>(), found = new ArrayList<>();
        for (View root : ComposeTestState.windows()) FuturesScreens.roots(root, roots);
        for (SemanticsNode root : roots) find(root, text, found);
        SemanticsNode node = found.get(found.size() - 1);
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
        ((AccessibilityAction<Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        for (int i = 0; i < 3; i++) frame(activity);
    }

    static void find(SemanticsNode n, String text, List<SemanticsNode> out) {
        List<AnnotatedString> t = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (t != null && t.stream().anyMatch(s -> s.getText().equals(text))) out.add(n);
        for (SemanticsNode c : n.getChildren()) find(c, text, out);
    }
}
