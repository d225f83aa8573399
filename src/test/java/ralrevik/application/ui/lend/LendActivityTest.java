package ralrevik.application.ui.lend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static profile.home.AccountScreens.click;
import static profile.home.AccountScreens.idle;
import static profile.home.AccountScreens.openAccount;
import static profile.home.AccountScreens.session;

import android.view.View;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.lending.LendingFragment;
import app.prefs.PreferenceStore;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.activity.CountrySelectionActivity;
import ralrevik.application.ui.compose.KycMainActivityTest;
import server.LocalExchangeServer;

/**
 * The account screen's Lend opportunities row opens the Lend screen (LendActivity), which hosts the exchange's lending
 * page (LendingFragment) under its toolbar.
 */
@RunWith(RobolectricTestRunner.class)
public class LendActivityTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLendRowOpensTheLendingPageOnItsOwnScreen() throws Exception {
        // A signed-in Indian user (India offers lending) taps the account screen's Lend opportunities row.
        LocalExchangeServer.origin("IN");
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        ActivityScreens.storeLogin("+91", "9876543210");
        PreferenceStore.putString("prefUserNumber", "9876543210");
        PreferenceStore.putString("prefCountryCode", "+91");
        // The country gate, which every start passes, stores the country's configuration and hands on to the home.
        Robolectric.buildActivity(CountrySelectionActivity.class).setup();
        ActivityScreens.next();
        session(token);
        openAccount();
        click("Lend opportunities");
        LendActivity lend = ActivityScreens.launch(LendActivity.class);

        // The screen puts the lending page in its layout's container (its binding's fragmentContainer; it crashed looking
        // for another id), and the page loads for the user's country with the user's token.
        LendingFragment page = (LendingFragment) lend.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        String loaded = null;
        for (int i = 0; Waits.more(i, 60) && loaded == null; i++) {
            idle(1);
            WebView view = page.getWebView();
            loaded = view == null ? null : shadowOf(view).getLastLoadedUrl();
        }
        assertSame(lend.findViewById(R.id.fragmentContainer), (View) page.getView().getParent());
        assertEquals("https://exchange.example/app/lend-mobile?country=IN&device_platform=android&token=" + token, loaded);
        // The toolbar's back arrow and title, and the page under them.
        Layouts.assertPlaced("lend", lend.getWindow().getDecorView());

        // The page's bridge asks to hide the home's tab bar: on this screen, which has none, it does nothing (it crashed casting
        // the screen to the home).
        Throwable[] crash = new Throwable[1];
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        ((LendingFragment.WebAppInterface) shadowOf(page.getWebView()).getJavascriptInterface("Ralrevik")).navBarStatus(false);
        idle(1);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertNull(String.valueOf(crash[0]), crash[0]);
    }
}
