package app.exchange.coinlist;

import static app.exchange.coinlist.TrendingFragmentTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.databinding.IconLabelBinding;
import app.portfolio.ui.PortfolioStatusSheet;
import app.prefs.PreferenceStore;
import app.ui.holders.BindingViewHolder;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import ralrevik.application.ui.user.verifymobile.VerifyMobileActivity;
import server.LocalExchangeServer;

/**
 * A guest's star on the Exchange list: no favourite is kept; the account status sheet (PortfolioStatusSheet, not
 * signed in) asks them to log in or sign up, and its Login opens the mobile number screen.
 */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough to lay out all three rows under the home toolbar.
@Config(qualifiers = "h1200dp")
public class GuestFavouriteTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    public void aGuestsStarAsksThemToLogIn() throws Exception {
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        MainActivity activity = MainActivityTest.openFromCountryGate();
        RecyclerView list = TrendingFragmentTest.exchangeTab(activity).binding.recyclerView;
        ((IconLabelBinding) ((BindingViewHolder) list.getChildViewHolder(list.getChildAt(0))).binding).iconThree.performClick();
        PortfolioStatusSheet sheet = null;
        for (int i = 0; Waits.more(i, 20) && sheet == null; i++) {
            idle();
            sheet = (PortfolioStatusSheet) activity.getSupportFragmentManager().findFragmentByTag("PortfolioStatusSheet");
        }
        assertNotNull(sheet);
        Layouts.assertPlaced("guest_status_sheet", Layouts.sheet(sheet.getDialog()));
        assertTrue(PreferenceStore.appPrefs.getStringSet("pref_fav_coins", java.util.Set.of()).isEmpty());

        sheet.mBinding.btnLogin.performClick();
        idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(VerifyMobileActivity.class.getName(), started.getComponent().getClassName());
    }
}
