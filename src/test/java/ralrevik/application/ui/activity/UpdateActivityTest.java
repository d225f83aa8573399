package ralrevik.application.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.prefs.PreferenceStore;
import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import ralrevik.application.utils.AppVersion;
import server.LocalExchangeServer;

/** The exchange's forced update: a build below the version its settings require cannot reach the home. */
@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    public void aBuildBelowTheRequiredVersionIsSentToTheStore() throws InterruptedException {
        LocalExchangeServer.forceUpdate(AppVersion.getVersionCode() + 1, "Faster charts");
        MainActivity home = MainActivityTest.openFromCountryGate();

        // The home finishes and the update screen takes its place, with the settings' what's-new text kept.
        assertTrue(home.isFinishing());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent next;
        do next = app.getNextStartedActivity(); while (next != null && !UpdateActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue("the update screen opens", next != null);
        assertEquals("Faster charts", PreferenceStore.getString("prefAppForceUpdateText"));

        // Its store link opens the app's page in the store.
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, next).setup().get();
        Layouts.assertPlaced("update", update.getWindow().getDecorView());
        update.findViewById(R.id.google_play_link_action).performClick();
        assertEquals("market://details?id=" + update.getPackageName(), app.getNextStartedActivity().getDataString());
    }
}
