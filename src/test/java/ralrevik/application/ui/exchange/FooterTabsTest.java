package ralrevik.application.ui.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.idle;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.openEth;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.verifiedUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.exchange.myorders.OrderTypeFragment;
import ralrevik.application.Layouts;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/** The pair screen's footer: a signed-in user's five tabs turn its pager, and the first brings back the order form. */
@RunWith(RobolectricTestRunner.class)
public class FooterTabsTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSignedInUsersFooterTabsTurnThePagesAndTheFirstReturnsToTheOrderForm() throws Exception {
        verifiedUser();
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        CoinDetailActivity screen = openEth(MainActivityTest.openFromCountryGate());
        idle();
        // With credentials the pager has five pages, the order form first, and footer item n+1 marks page n.
        assertEquals(5, screen.mExchangePagerAdapter.getCount());
        assertTrue(screen.mExchangePagerAdapter.getItem(0) instanceof OrderTypeFragment);

        // The book's tab (the third item) turns to the order book; the chart's (the fifth) to the chart.
        screen.binding.drawer.footer.item3Layout.performClick();
        idle();
        assertEquals(2, screen.binding.drawer.pager.getCurrentItem());
        screen.binding.drawer.footer.item5Layout.performClick();
        idle();
        assertEquals(4, screen.binding.drawer.pager.getCurrentItem());

        // The first item turns back to the order form and marks its tab; the user stays on the pair screen.
        screen.binding.drawer.footer.item1Layout.performClick();
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertEquals(0, screen.binding.drawer.pager.getCurrentItem());
        assertTrue(screen.binding.drawer.footer.item1Layout.isSelected());
        assertFalse(screen.binding.drawer.footer.item5Layout.isSelected());

        // The second item turns to My orders.
        screen.binding.drawer.footer.item2Layout.performClick();
        idle();
        assertEquals(1, screen.binding.drawer.pager.getCurrentItem());
        assertTrue(screen.binding.drawer.footer.item2Layout.isSelected());
        Layouts.assertPlaced("pair_my_orders_empty", screen.getWindow().getDecorView());
    }
}
