package app.portfolio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.prefs.PreferenceStore;
import ralrevik.application.Layouts;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.views.VisibilityToggle;

/** The home toolbar's eye on the Portfolio tab: tapping it hides the balance, tapping it again shows it. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioHideAmountsTest {
    @Rule
    public final TestRule session = PortfolioTabTest.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEyeHidesAndShowsTheBalance() throws InterruptedException {
        String token = PortfolioTabTest.verifiedUser("BTC", "0.5");
        PortfolioFragment portfolio = PortfolioTabTest.portfolioTab(token);
        VisibilityToggle eye = ((MainActivity) portfolio.requireActivity()).getHomeBinding().toolbar.visibilityToggle;
        TextView balance = portfolio.fragmentPortfolioBinding.headerInclude.valueView;
        // The Portfolio tab shows the eye in the home toolbar (its search and eye).
        assertEquals(View.VISIBLE, eye.getVisibility());
        // Let the page settle: a late state redraw reads the stored choice and would mask the balance on its own.
        for (int i = 0; i < 5; i++) PortfolioTabTest.idle();
        assertEquals("1,000.00", balance.getText().toString());

        // The open eye hides the amounts: the choice is stored and the balance masked.
        assertEquals(View.VISIBLE, eye.getShowView().getVisibility());
        // The tap itself redraws the page (checked before any background refresh could).
        eye.getShowView().performClick();
        assertTrue(PreferenceStore.getBoolean("PREF_IS_HIDE_PORTFOLIO_VALUES"));
        assertEquals(View.VISIBLE, eye.getHideView().getVisibility());
        assertEquals("*****", balance.getText().toString());
        Layouts.assertPlaced("portfolio_hidden", portfolio.requireActivity().getWindow().getDecorView());

        // The closed eye shows them again.
        eye.getHideView().performClick();
        assertEquals("1,000.00", balance.getText().toString());
    }
}
