package ralrevik.application.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.ui.dialog2.EarningsDialog;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.earnings.EarningsActivity;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import server.LocalExchangeServer;
import text.StringUtils;

/**
 * The earnings popup: while the exchange's settings promote earnings on the home (settings/earning isHomePopup), the
 * home of a signed-in user who has not seen the earnings screen shows it, with the best yearly rate the exchange pays,
 * once a run of the app: closed, it does not come back when the home resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class EarningsPopupTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
        // A new run of the app starts with the popup not yet shown.
        StringUtils.popupShown = false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHomeShowsTheEarningsPopupWhichOpensTheEarningsScreen() throws Exception {
        MainActivity home = popupShown();
        EarningsDialog popup = home.getEarningsDialog();
        assertEquals(View.VISIBLE, home.homeBinding.toolbar.imgEarningsBadge.getVisibility());
        Layouts.assertPlaced("earnings_popup", popup.getWindow().getDecorView());

        // Its title closes it and opens the earnings screen.
        popup.findViewById(R.id.header_title).performClick();
        assertFalse(popup.isShowing());
        Intent next = ActivityScreens.next();
        assertEquals(EarningsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aClosedPopupStaysClosedWhenTheHomeResumes() throws Exception {
        MainActivity home = popupShown();
        EarningsDialog popup = home.getEarningsDialog();
        popup.findViewById(R.id.close_icon).performClick();
        assertFalse(popup.isShowing());

        // The user leaves the home and comes back: the popup is shown once a run of the app.
        new Instrumentation().callActivityOnPause(home);
        new Instrumentation().callActivityOnResume(home);
        CoinDetailActivityTest.idle();
        assertFalse(popup.isShowing());
    }

    /** A signed-in user's home (from the country gate) with the popup shown, with the best yearly rate. */
    private static MainActivity popupShown() throws Exception {
        // The exchange pays 6% a year on USDT, 5.25% on ETH and 4.5% on BTC.
        LocalExchangeServer.earningPopup(true);
        CoinDetailActivityTest.signedIn(LocalExchangeServer.signIn("+91", "9876543210", "1234"));
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        MainActivity home = MainActivityTest.openFromCountryGate();
        TextView amount = null;
        for (int i = 0; Waits.more(i, 50) && (amount == null || !amount.getText().toString().contains("6%")); i++) {
            CoinDetailActivityTest.idle();
            if (home.getEarningsDialog() != null) amount = home.getEarningsDialog().findViewById(R.id.amount_text);
        }
        assertNotNull(home.getEarningsDialog());
        assertTrue(home.getEarningsDialog().isShowing());
        assertEquals("Earn up to 6% a year", amount.getText().toString());
        return home;
    }
}
