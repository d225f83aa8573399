package cyravio;

import static cyravio.CyraVioTabTest.frame;
import static cyravio.CyraVioTabTest.verifiedUser;
import static cyravio.CyraVioTabTest.waitForAll;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.util.List;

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
 * My packs' amount toggle (the top bar's action beside back, shown once the user holds a pack) hides the amounts of
 * the value card and the held packs, and a second tap shows them again. Its own class: a second home opened through
 * the country gate in one JVM meets the first one's statics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CyraVioHideAmountsTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAmountToggleHidesAndShowsMyPacksAmounts() throws Exception {
        // A user holding the Majors pack (100 USDT invested) on My packs: the value card shows the amounts.
        MainActivity activity = CyraVioOverviewTest.openMyPacksHoldingMajors(verifiedUser());
        String value = activity.getString(R.string.current_value_label);
        List<String> texts = waitForAll("100.00");
        Layouts.assertNodesPlaced("my_packs", activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(value) && texts.contains("100.00"));

        // The toggle hides them (the stored choice reaches the list after the view model's debounce); the labels stay.
        CyraVioTabTest.click(toggle());
        for (int i = 0; Waits.more(i, 40) && texts.contains("100.00"); i++) {
            frame();
            texts = CyraVioTabTest.allTexts();
        }
        assertTrue(texts.toString(), !texts.contains("100.00") && texts.contains(value) && texts.contains("Majors"));

        // A second tap shows them again.
        CyraVioTabTest.click(toggle());
        texts = waitForAll("100.00");
        assertTrue(texts.toString(), texts.contains("100.00"));
    }

    /** The top bar's last action (its row is the first that holds two or more icon buttons: back and the toggle). */
    private static SemanticsNode toggle() throws Exception {
        SemanticsNode best = null;
        for (View w : ComposeTestState.windows()) {
            SemanticsNode bar = bar(w);
            if (bar != null) best = bar;
        }
        if (best == null) throw new AssertionError("no top bar in " + CyraVioTabTest.allTexts());
        SemanticsNode last = null;
        for (SemanticsNode b : best.getChildren())
            if (button(b) && (last == null || b.getBoundsInRoot().getLeft() > last.getBoundsInRoot().getLeft())) last = b;
        return last;
    }

    private static SemanticsNode bar(View v) {
        SemanticsNode found = null;
        if (v instanceof ViewRootForTest) found = bar(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount() && found == null; i++) found = bar(((ViewGroup) v).getChildAt(i));
        return found;
    }

    private static SemanticsNode bar(SemanticsNode n) {
        int buttons = 0;
        for (SemanticsNode c : n.getChildren()) if (button(c)) buttons++;
        if (buttons >= 2) return n;
        for (SemanticsNode c : n.getChildren()) {
            SemanticsNode found = bar(c);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean button(SemanticsNode n) {
        return SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null
                && SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText()) == null
                && n.getChildren().isEmpty() && !n.getBoundsInRoot().isEmpty();
    }
}
