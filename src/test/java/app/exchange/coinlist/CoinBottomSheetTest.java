package app.exchange.coinlist;

import static app.exchange.coinlist.TrendingFragmentTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.databinding.IconLabelBinding;
import app.ui.holders.BindingViewHolder;
import ralrevik.application.Layouts;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.exchange.CoinDetailActivity;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/** The Exchange tab's express-listed coin: its row's express icon opens the coin's action sheet, whose Trade opens the pair. */
@RunWith(RobolectricTestRunner.class)
public class CoinBottomSheetTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anExpressCoinsSheetTradesItsPair() throws Exception {
        // The exchange lists SOL under express listing; a signed-in Indian user opens the home.
        LocalExchangeServer.origin("IN");
        LocalExchangeServer.expressListing("SOL");
        CoinDetailActivityTest.signedIn(LocalExchangeServer.signIn("+91", "9876543210", "1234"));
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        MainActivity home = MainActivityTest.openFromCountryGate();
        TrendingFragment fragment = TrendingFragmentTest.exchangeTab(home);
        RecyclerView list = fragment.binding.recyclerView;
        List<String> shown = ExchangeSearchTest.symbols(list);
        assertTrue(shown.toString(), shown.contains("SOL"));
        IconLabelBinding sol = (IconLabelBinding) ((BindingViewHolder) list.getChildViewHolder(
                list.getChildAt(shown.indexOf("SOL")))).binding;

        // Only the express-listed row shows the express icon; it opens SOL's sheet.
        assertEquals(View.VISIBLE, sol.iconTwo.getVisibility());
        sol.iconTwo.performClick();
        idle();
        CoinBottomSheet sheet = (CoinBottomSheet) fragment.getChildFragmentManager().findFragmentByTag("Custom Bottom Sheet");
        assertNotNull(sheet);
        assertEquals("Enter the Solana amount", sheet.getBinding().amount.getText().toString());
        Layouts.assertPlaced("coin_sheet", Layouts.sheet(sheet.getDialog()));

        // Trade opens SOL's pair screen in the country's quote currency.
        sheet.getBinding().primaryText.performClick();
        idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CoinDetailActivity.class.getName(), started.getComponent().getClassName());
        CoinDetailActivity screen = Robolectric.buildActivity(CoinDetailActivity.class, started).setup().get();
        assertEquals("SOL/INR", screen.binding.bottomBar1.titleView.getText().toString());
    }
}
