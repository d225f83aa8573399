package cyravio;

import static cyravio.CyraVioTabTest.allTexts;
import static cyravio.CyraVioTabTest.click;
import static cyravio.CyraVioTabTest.frame;
import static cyravio.CyraVioTabTest.lastNode;
import static cyravio.CyraVioTabTest.waitForAll;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The packs listing's coach marks (the server's cyraVio section of coachmarks): the first visit shows them in a sheet,
 * Next pages to the second and its last button closes the sheet; the completion is stored, so the tab opened again
 * shows no sheet, and the top bar's guide button (the action after back) shows the marks again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CyraVioCoachMarksTest {
    @Rule
    public final TestRule session = ComposeTestState.session(true);

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCoachMarksShowOnceAndAgainFromTheGuideButton() throws Exception {
        LocalExchangeServer.packCoachMarks(true);
        MainActivity activity = CyraVioTabTest.openPacksTab();
        List<String> texts = waitForAll("Pick a pack");
        Layouts.assertNodesPlaced("packs_coach_marks", ComposeTestState.windows().get(ComposeTestState.windows().size() - 1));
        assertTrue(texts.toString(), texts.contains("Each pack holds a few coins.") && texts.contains("Majors"));

        // The sheet's Next (coach_mark_container_string_2), then the last page's button (coach_mark_container_string).
        click(lastNode(activity.getString(R.string.coach_mark_container_string_2)));
        assertTrue(waitForAll("Sort the packs").toString(), allTexts().contains("By their return over a period."));
        click(lastNode(activity.getString(R.string.coach_mark_container_string)));
        for (int i = 0; i < 6; i++) frame();
        assertFalse(allTexts().toString(), allTexts().contains("Pick a pack"));

        // Away to another tab and back: the listing comes up again without the sheet.
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tab);
        for (int i = 0; i < 4; i++) frame();
        tabs.setSelectedItemId(R.id.tabIds2);
        waitForAll("Majors");
        for (int i = 0; i < 6; i++) frame();
        assertTrue(allTexts().toString(), allTexts().contains("Majors") && !allTexts().contains("Pick a pack"));

        click(guideButton(lastNode("ALL PACKS")));
        assertTrue(waitForAll("Pick a pack").toString(), allTexts().contains("Each pack holds a few coins."));
    }

    /** The top bar above the tab buttons: its second icon button (back, then the guide, then sort). */
    private static SemanticsNode guideButton(SemanticsNode allPacks) {
        for (SemanticsNode n = allPacks; n != null; n = n.getParent()) {
            List<SemanticsNode> buttons = new ArrayList<>();
            for (SemanticsNode c : n.getChildren()) if (iconButton(c)) buttons.add(c);
            if (buttons.size() >= 2) {
                buttons.sort((a, b) -> Float.compare(a.getBoundsInRoot().getLeft(), b.getBoundsInRoot().getLeft()));
                return buttons.get(1);
            }
        }
        throw new AssertionError("no top bar");
    }

    private static boolean iconButton(SemanticsNode n) {
        return SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null
                && SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText()) == null
                && n.getChildren().isEmpty() && !n.getBoundsInRoot().isEmpty();
    }
}
