package ralrevik.application.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.math.BigDecimal;
import java.time.Duration;

import jalterel.JalteRelScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.ui.compose.KycMainActivityTest;
import server.LocalExchangeServer;

/**
 * The home opened on the Instant tab (the exchange offers quick trade): once the user goes on to Portfolio and
 * Exchange, the home toolbar's eye and search are on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class HomeToolbarAfterInstantTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    @Test
    public void theToolbarIsBackAfterTheInstantTab() throws Exception {
        String token = JalteRelScreens.verifiedQuickTradeUser();
        // A balance, so that the portfolio shows its holdings and the toolbar's extra actions (the eye).
        LocalExchangeServer.credit("+356", "9876543210", "USDT", new BigDecimal("1000"));
        JalteRelScreens.signedIn(token);
        MainActivity activity = MainActivityTest.openFromCountryGate();
        for (int i = 0; i < 80 && Ralrevik.getInstance().appComponent.getSessionManager().getData() == null; i++) idle();
        idle();
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        // A fresh install has no instant pairs stored yet, so the home opens on the Instant tab (showInitialTab).
        assertEquals(R.id.tabIds, tabs.getSelectedItemId());

        // Portfolio: the toolbar's eye.
        tabs.setSelectedItemId(R.id.selectedItemId);
        idle();
        idle();
        assertEquals("Portfolio", activity.homeBinding.toolbar.tvTitle.getText().toString());
        assertTrue("the eye is on screen", activity.homeBinding.toolbar.visibilityToggle.isShown());

        // Exchange: the toolbar's search, which opens the search bar.
        tabs.setSelectedItemId(R.id.tab);
        idle();
        assertEquals("Exchange", activity.homeBinding.toolbar.tvTitle.getText().toString());
        assertTrue("the search is on screen", activity.homeBinding.toolbar.imgSearch.isShown());
        activity.homeBinding.toolbar.imgSearch.performClick();
        assertTrue("the search bar is on screen", activity.homeBinding.toolbar.etSearch.isShown());
    }
}
