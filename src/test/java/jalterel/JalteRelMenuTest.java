package jalterel;

import static jalterel.JalteRelFavouriteTest.button;
import static jalterel.JalteRelFavouriteTest.press;
import static jalterel.JalteRelFavouriteTest.toolbarButtons;
import static jalterel.JalteRelScreens.dearestPairs;
import static jalterel.JalteRelScreens.frame;
import static jalterel.JalteRelTabTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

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
import ralrevik.application.ui.compose.NewAccountActivity;
import ralrevik.application.ui.main.MainActivity;

/**
 * The Instant listing's toolbar menu (its navigation icon) opens the account screen on its details
 * (`NavDestination.MyAccount`, `openAccountDetails`). (Its own class: the app keeps its country and session in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class JalteRelMenuTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theListingsMenuOpensTheAccountDetails() throws Exception {
        MainActivity activity = JalteRelScreens.instantTab();
        JsonObject first = dearestPairs().get(0);
        String coin = first.get("tradeCurrency").getAsString() + "/" + first.get("qc").getAsString();
        String title = RuntimeEnvironment.getApplication().getString(R.string.qt);
        assertTrue(await(activity, coin, title).contains(coin));
        Layouts.assertNodesPlaced("instant_listing", activity.getWindow().getDecorView());

        // The toolbar's navigation icon, the first (leftmost) button of the title's row.
        press(button(title, toolbarButtons(title) - 1));
        Intent started = null;
        for (int i = 0; Waits.more(i, 40) && started == null; i++) {
            frame(activity);
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertTrue("nothing started", started != null);
        assertEquals(NewAccountActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isDetails", false));
    }
}
