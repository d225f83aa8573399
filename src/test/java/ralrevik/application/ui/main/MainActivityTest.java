package ralrevik.application.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import app.core.AppConfig;
import app.portfolio.ui.PortfolioTabTest;
import jalterel.JalteRelScreens;
import app.exchange.coinlist.TrendingFragment;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.activity.CountrySelectionActivity;
import server.LocalExchangeServer;

/** The home shell, as the country gate opens it: the tab it opens on and its toolbar's search. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final TestRule session = ralrevik.application.ui.compose.ComposeTestState.session();

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** Sets the local server, runs the country gate and opens the home screen it starts. */
    public static MainActivity openFromCountryGate() throws InterruptedException {
        AppConfig.setLocal(new AppConfig.Local(LocalExchangeServer.start(), LocalExchangeServer.socketUrl()));
        Robolectric.buildActivity(CountrySelectionActivity.class).setup();
        Intent home = null;
        for (int i = 0; Waits.more(i, 80) && home == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return Robolectric.buildActivity(MainActivity.class, home).setup().get();
    }

    @Test
    public void theHomeOpensOnTheExchangeAndItsSearchTakesTheTabsPlace() throws InterruptedException {
        // An exchange without quick trade: the home hides its Instant tab.
        LocalExchangeServer.quickTrade(false);
        MainActivity activity = openFromCountryGate();
        idle();
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        assertEquals(R.id.tab, tabs.getSelectedItemId());
        assertTrue(shown(activity) instanceof TrendingFragment);
        assertEquals("Exchange", activity.homeBinding.toolbar.tvTitle.getText().toString());

        // The toolbar's search swaps the tabs for the search bar; its clear button brings them back.
        activity.homeBinding.toolbar.imgSearch.performClick();
        assertEquals(View.VISIBLE, activity.homeBinding.toolbar.layoutSearchBar.getVisibility());
        assertEquals(View.GONE, tabs.getVisibility());
        Layouts.assertPlaced("home_search_bar", activity.getWindow().getDecorView());
        activity.homeBinding.toolbar.imgClearSearch.performClick();
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(View.GONE, activity.homeBinding.toolbar.layoutSearchBar.getVisibility());
    }

    /**
     * A signed-in user's home, on its first open, opens on the Instant tab (showInitialTab) and keeps its toolbar: the
     * Exchange tab shows the search, filter and profile icons (showInitialTab hid the whole toolbar).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSignedInUsersHomeShowsItsToolbarOnItsFirstOpen() throws Exception {
        // A fresh install (the other test's instant pairs, stored without quick trade, would open the home on Exchange).
        PortfolioTabTest.freshInstall();
        ShadowChoreographer.setPaused(true);
        MainActivity activity = JalteRelScreens.signedInHome(JalteRelScreens.quickTradeUser());
        idle();
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        assertEquals(R.id.tabIds, tabs.getSelectedItemId());
        assertTrue(activity.homeBinding.toolbar.imgProfile.isShown());

        tabs.setSelectedItemId(R.id.tab);
        idle();
        assertTrue(activity.homeBinding.toolbar.imgSearch.isShown());
        assertTrue(activity.homeBinding.toolbar.imgFilter.isShown());
        assertTrue(activity.homeBinding.toolbar.imgProfile.isShown());
        Layouts.assertPlaced("home_toolbar", activity.homeBinding.toolbar.layoutDefaultToolbar);
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.homeNavigationBindingImplView4);
    }
}
