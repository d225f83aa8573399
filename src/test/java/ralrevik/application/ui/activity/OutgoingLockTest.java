package ralrevik.application.ui.activity;

import static org.junit.Assert.assertTrue;
import static ralrevik.application.ui.activity.ActivityScreens.idle;
import static ralrevik.application.ui.activity.ActivityScreens.launch;

import android.widget.CompoundButton;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import app.prefs.PreferenceStore;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

@RunWith(RobolectricTestRunner.class)
/** The security centre's outgoing-transactions switch locks them on the server (its own class: the app's statics). */
public class OutgoingLockTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    public void aSignedInUserLocksOutgoingTransactions() throws Exception {
        String token = ActivityScreens.signIn(true);
        ActivityScreens.openLink("https://v.exchange.example/aa/security");
        launch(MainActivity.class);
        SecurityCenterActivity security = launch(SecurityCenterActivity.class);

        // The outgoing-transactions switch asks first; Confirm sends the lock (ApiCallTask 1).
        CompoundButton toggle = security.findViewById(R.id.secondToggle);
        toggle.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelLayout).performClick();
        for (int i = 0; Waits.more(i, 80) && !PreferenceStore.getBoolean("prefRestrictOutgoingTransasction"); i++) idle(1);
        assertTrue("the app did not store the server's lock", PreferenceStore.getBoolean("prefRestrictOutgoingTransasction"));
        assertTrue("the switch is off", toggle.isChecked());
        HttpURLConnection get = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + "api/v1/user/status").openConnection();
        get.setRequestMethod("POST");
        get.setDoOutput(true);
        get.setRequestProperty("Authorization", "Bearer " + token);
        get.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        String status;
        try (InputStream in = get.getInputStream()) { status = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        assertTrue(status, status.contains("\"isOutgoingTransactionLocked\":true"));
    }
}
