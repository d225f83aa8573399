package jalterel;

import static jalterel.JalteRelScreens.dearestBuyForm;
import static jalterel.JalteRelScreens.frame;
import static jalterel.JalteRelScreens.limitTab;
import static jalterel.JalteRelScreens.signedInHome;
import static jalterel.JalteRelScreens.verifiedQuickTradeUser;
import static jalterel.JalteRelTabTest.click;
import static jalterel.JalteRelTabTest.semanticsRoots;
import static jalterel.JalteRelTabTest.texts;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;

/**
 * The quick-trade form's Limit tab: the limit price's +1% raises the price by 1%, which the form takes, as it lies
 * within the band around the current price that the pair allows (the server's circuit percentages). (Its own class:
 * the app keeps its country and session in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class JalteRelLimitPriceTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLimitPricesPlusOnePercentRaisesThePriceWithinThePairsBand() throws Exception {
        // A signed-in, verified user on the dearest pair's Buy form, its Limit tab showing the current price.
        String token = verifiedQuickTradeUser();
        MainActivity activity = signedInHome(token);
        dearestBuyForm(activity);
        limitTab(activity);
        double before = Double.parseDouble(limitPrice());

        // +1%: the price field shows the price 1% higher (the server's prices move with the clock) and no band error.
        click("+1%");
        String[] error = RuntimeEnvironment.getApplication().getString(R.string.rate_message, "\u0000", "\u0000", "\u0000", "\u0000").split("\u0000");
        double after = 0;
        for (int i = 0; Waits.more(i, 40) && Math.abs(after / before - 1.01) > 0.002; i++) {
            frame(activity);
            after = Double.parseDouble(limitPrice());
        }
        assertTrue(before + " then " + after, Math.abs(after / before - 1.01) <= 0.002);
        Layouts.assertNodesPlaced("instant_limit_price", activity.getWindow().getDecorView());
        for (int i = 0; i < 5; i++) frame(activity);
        for (String t : texts()) assertTrue(t + " after +1% of " + before, !t.startsWith(error[0]));
    }

    /** The limit price field's text: the Limit tab's first editable field. */
    private static String limitPrice() throws Exception {
        for (SemanticsNode root : semanticsRoots()) {
            SemanticsNode field = firstEditable(root);
            if (field != null) return SemanticsConfigurationKt.getOrNull(field.getConfig(), SemanticsProperties.INSTANCE.getEditableText()).getText();
        }
        throw new AssertionError("no limit price field in " + texts());
    }

    private static SemanticsNode firstEditable(SemanticsNode node) {
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = firstEditable(child);
            if (found != null) return found;
        }
        return null;
    }
}
