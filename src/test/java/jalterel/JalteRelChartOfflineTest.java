package jalterel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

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
 * The app follows the device's connection (app/network/ConnectivityNetworkMonitor, the callbacks it registers with
 * Android): an Instant coin's chart tells the user when the connection is lost, and drops the notice once it is back.
 */
@RunWith(RobolectricTestRunner.class)
public class JalteRelChartOfflineTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCoinsChartShowsTheNoInternetNoticeWhileTheDeviceIsOffline() throws Exception {
        MainActivity activity = JalteRelScreens.instantTab();
        JsonObject coin = JalteRelScreens.dearestPairs().get(0);
        String name = coin.get("currencyName").getAsString();
        String pair = coin.get("tradePairName").getAsString();
        JalteRelTabTest.await(activity, name);
        JalteRelTabTest.click(name);
        JalteRelTabTest.await(activity, pair);
        String notice = RuntimeEnvironment.getApplication().getString(R.string.no_internet_message);
        assertFalse(JalteRelTabTest.texts().contains(notice));

        // The device loses its network: Android tells the callbacks the app registered.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = cm.getActiveNetwork();
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) callback.onLost(network);
        List<String> texts = JalteRelTabTest.await(activity, notice);
        assertTrue(texts.toString(), texts.contains(notice));
        Layouts.assertNodesPlaced("instant_chart_offline", activity.getWindow().getDecorView());

        // The notice has slid in; then the device gets its network back.
        for (int i = 0; i < 10; i++) JalteRelScreens.frame(activity);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) callback.onAvailable(network);
        for (int i = 0; Waits.more(i, 40) && JalteRelTabTest.texts().contains(notice); i++) JalteRelScreens.frame(activity);
        assertFalse(JalteRelTabTest.texts().contains(notice));
    }
}
