package ralrevik.application.ui.ratealert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.idle;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.openEth;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.waitFor;
import static ralrevik.application.ui.ratealert.RateAlertTest.signIn;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.PreferenceStore;
import ralrevik.application.Layouts;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.exchange.CoinDetailActivity;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/**
 * The screens on BaseActivity2 follow the connection while resumed: the rate alerts screen lays the Offline bar over its
 * top when the device loses its network, and an Online bar in its place when the network is back.
 */
@RunWith(RobolectricTestRunner.class)
public class RateAlertOfflineTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    /** The status bar's text on the screen's content, or null while none shows. */
    private static String bar(RateAlertListActivity screen) {
        TextView text = ((ViewGroup) screen.findViewById(android.R.id.content)).findViewById(android.R.id.message);
        return text == null || !text.isShown() ? null : text.getText().toString();
    }

    /** The device's connection changes: Android broadcasts CONNECTIVITY_ACTION. */
    private static void network(NetworkInfo info) throws InterruptedException {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(info);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    @Test
    public void theRateAlertsScreenShowsTheOfflineBarWhileTheDeviceIsOffline() throws Exception {
        signIn();
        // The ETH pair screen's rate-alert action opens the coin's alerts.
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        CoinDetailActivity pair = openEth(MainActivityTest.openFromCountryGate());
        waitFor(() -> "the pair screen's rate-alert pairs (rateAlertCoinTradePair)", () -> !PreferenceStore.getString("rateAlertCoinTradePair").isEmpty());
        pair.binding.bottomBar1.rightAction.performClick();
        Intent started = shadowOf(pair).getNextStartedActivity();
        assertNotNull(started);
        RateAlertListActivity screen = Robolectric.buildActivity(RateAlertListActivity.class, started).setup().get();
        idle();
        assertNull(bar(screen));
        Layouts.assertPlaced("rate_alert_list_online", screen.getWindow().getDecorView());

        NetworkInfo connected = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network(null);
        assertEquals("Offline", bar(screen));

        network(connected);
        assertEquals("Online", bar(screen));
    }
}
