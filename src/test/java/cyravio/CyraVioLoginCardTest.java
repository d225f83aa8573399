package cyravio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import jalterel.JalteRelScreens;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;

/**
 * The packs tab's All packs list puts the "Log in or sign up to trade!" card above the packs for a guest only: once the
 * user has signed in, the tab made again lists the packs without it. One home, so both halves share its statics.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen: the listing orders the packs by their drifting returns, and both must be laid out below the card.
@Config(qualifiers = "h1200dp")
public class CyraVioLoginCardTest {
    @Rule
    public final TestRule session = ComposeTestState.session(true);

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLoginCardShowsForAGuestOnly() throws Exception {
        MainActivity activity = CyraVioTabTest.openPacksTab();
        String card = activity.getString(R.string.login_or_sign_up_to_trade) + "!";
        List<String> texts = CyraVioTabTest.waitFor(activity, card);
        Layouts.assertNodesPlaced("packs_guest", activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(card) && texts.contains("Payments"));

        // The user signs in (as a login leaves the app, which hands the token on after half a second) and comes back to
        // the packs tab.
        JalteRelScreens.signedIn(CyraVioTabTest.verifiedUser());
        Thread.sleep(1500);
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tabIds);
        CyraVioTabTest.frame();
        tabs.setSelectedItemId(R.id.tabIds2);
        texts = CyraVioTabTest.waitFor(activity, "Payments");
        for (int i = 0; Waits.more(i, 20) && texts.contains(card); i++) {
            CyraVioTabTest.frame();
            texts = CyraVioTabTest.texts(activity.getWindow().getDecorView());
        }
        assertTrue(texts.toString(), texts.contains("Payments"));
        assertFalse(texts.toString(), texts.contains(card));
    }
}
