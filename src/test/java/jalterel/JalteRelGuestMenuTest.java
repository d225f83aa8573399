package jalterel;

import static jalterel.JalteRelFavouriteTest.button;
import static jalterel.JalteRelFavouriteTest.press;
import static jalterel.JalteRelScreens.dearestPairs;
import static jalterel.JalteRelScreens.frame;
import static jalterel.JalteRelTabTest.await;
import static jalterel.JalteRelTabTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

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
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import ralrevik.application.ui.main.MainActivity;

/**
 * A guest's coin chart in the Instant tab: its menu (the toolbar's only action for a guest) asks the guest to log in,
 * and the sheet's Log in / Sign up opens the account screen, where a guest signs in. (Its own class: the app keeps its
 * country and session in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class JalteRelGuestMenuTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGuestsChartMenuAsksToLogInAndOpensTheAccountScreen() throws Exception {
        MainActivity activity = JalteRelScreens.instantTab();
        JsonObject first = dearestPairs().get(0);
        String coin = first.get("tradeCurrency").getAsString() + "/" + first.get("qc").getAsString();
        String pair = first.get("tradePairName").getAsString();
        await(activity, coin);
        click(coin);
        await(activity, pair);

        // The menu opens the login sheet rather than the coin's sheet.
        String title = RuntimeEnvironment.getApplication().getString(R.string.login_signup_required_title);
        String login = RuntimeEnvironment.getApplication().getString(R.string.login_signup_button).toUpperCase(Locale.ROOT);
        press(button(pair, 0));
        List<String> texts = await(activity, title, login);
        assertTrue(texts.toString(), texts.contains(title) && texts.contains(login)
                && !texts.contains(RuntimeEnvironment.getApplication().getString(R.string.crypto_history)));
                Layouts.assertNodesPlaced("instant_login_sheet", ComposeTestState.windows().get(ComposeTestState.windows().size() - 1));

        // Its Log in / Sign up opens the account screen.
        click(login);
        Intent started = null;
        for (int i = 0; Waits.more(i, 40) && started == null; i++) {
            frame(activity);
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(NewAccountActivity.class.getName(), started.getComponent().getClassName());
    }
}
