package app.lending;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.prefs.PreferenceStore;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/** The home's Lend tab, where the country offers lending: the exchange's lending page, signed with a fresh token. */
@RunWith(RobolectricTestRunner.class)
public class LendingFragmentTest {
    @Before
    public void start() throws ReflectiveOperationException {
        ComposeTestState.reset();
        PreferenceStore.appPrefs.edit().clear().commit();
        PreferenceStore.defaultPrefs.edit().clear().commit();
    }

    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLendTabLoadsTheLendingPageWithTheUsersFreshToken() throws InterruptedException {
        // The user is in India, which offers lending; signed in, with no access token stored yet.
        LocalExchangeServer.origin("IN");
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        ActivityScreens.storeLogin("+91", "9876543210");
        PreferenceStore.putString("prefUserNumber", "9876543210");
        PreferenceStore.putString("prefUserE164Number", "+919876543210");
        PreferenceStore.putString("PublicGuid", "guid-1");
        ComposeTestState.online();
        MainActivity activity = MainActivityTest.openFromCountryGate();

        // The gate stored the country's features, so the home has its Lend tab (81001).
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(81001);
        String loaded = null;
        for (int i = 0; Waits.more(i, 80) && loaded == null; i++) {
            CoinDetailActivityTest.idle();
            LendingFragment shown = (LendingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.homeNavigationBindingImplView4);
            WebView page = shown == null ? null : shown.getWebView();
            loaded = page == null ? null : shadowOf(page).getLastLoadedUrl();
        }
        // The token comes from the server's auth-token call and is kept for the next page.
        assertEquals("https://exchange.example/app/lend-mobile?country=IN&device_platform=android&token=" + token, loaded);
        assertEquals(token, PreferenceStore.getString("accessToken"));
        Layouts.assertPlaced("lend_tab", activity.getWindow().getDecorView());

        // The page's bridge (Ralrevik): its quick-buy opens the home's Instant tab on the coin and quote it names, and it hides
        // the tab bar while the page shows its own.
        LendingFragment shown = (LendingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.homeNavigationBindingImplView4);
        LendingFragment.WebAppInterface bridge = (LendingFragment.WebAppInterface) shadowOf(shown.getWebView()).getJavascriptInterface("Ralrevik");
        bridge.qtBuy("btc-inr");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("mainActivityInstantTab", started.getStringExtra("intentMainActivitySelectTab"));
        assertEquals("BTC", started.getStringExtra("coinCode"));
        assertEquals("INR", started.getStringExtra("quoteCurrency"));
        bridge.navBarStatus(false);
        CoinDetailActivityTest.idle();
        assertEquals(View.GONE, tabs.getVisibility());
    }
}
