package cyravio;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.clevertap.android.sdk.CleverTapAPI;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import ralrevik.application.Waits;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;

/**
 * The app's analytics: the packs tab publishes its events through AnalyticsPublisher, which hands each to the trackers
 * flagged for it; the Firebase tracker logs it to Firebase Analytics (the stand-in writes what it gets to the log), the
 * CleverTap tracker to CleverTap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PacksTabAnalyticsTest {
    @Rule
    public final TestRule session = ComposeTestState.session(true);

    @Test
    public void openingThePacksTabPublishesItsEventsToTheTrackers() throws Exception {
        // CleverTap (served) writes the events it queues to the log at this level.
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.VERBOSE);
        MainActivity activity = CyraVioTabTest.openPacksTab();
        CyraVioTabTest.waitFor(activity, "Majors");
        List<String> firebase = logged("FirebaseAnalytics", "All CyraVio");
        // Both events of the All packs tab reach Firebase, the first with the user's common properties.
        assertTrue(firebase.toString(), firebase.stream().anyMatch(m -> m.startsWith("all_cryptopack ")));
        assertTrue(firebase.toString(), firebase.stream().anyMatch(m -> m.startsWith("All CyraVio ")));
        // CleverTap queues them too (sending them fails offline).
        List<String> cleverTap = logged("CleverTap:CLEVERTAP_ACCOUNT_ID", "\"evtName\":\"All CyraVio\"");
        assertTrue(cleverTap.toString(), cleverTap.stream().anyMatch(m -> m.startsWith("Queued event: ") && m.contains("\"evtName\":\"All CyraVio\"")));
        // MoEngage is off unless an event asks for it.
        assertTrue(logged("MoEngage", null).stream().noneMatch(m -> m.contains("CyraVio") || m.contains("cryptopack")));
    }

    /** The messages logged under the tag, waiting up to 5 s for one that contains the text (null: no wait). */
    public static List<String> logged(String tag, String text) throws InterruptedException {
        List<String> out = new ArrayList<>();
        for (int i = 0; Waits.more(i, 50); i++) {
            out.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) out.add(item.msg);
            if (text == null || out.stream().anyMatch(m -> m.contains(text))) break;
            Thread.sleep(100);
        }
        return out;
    }
}
