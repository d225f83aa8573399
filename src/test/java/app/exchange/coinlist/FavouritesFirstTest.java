package app.exchange.coinlist;

import static app.exchange.coinlist.TrendingFragmentTest.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import app.databinding.IconLabelBinding;
import app.prefs.PreferenceStore;
import app.ui.holders.BindingViewHolder;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import ralrevik.application.utils.AppVersion;
import server.LocalExchangeServer;

/** The Exchange tab's filter popup: Favourites lists the user's favourite coins first. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesFirstTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFiltersFavouritesPutsTheFavouriteCoinAheadOfTheHeldOne() throws Exception {
        // Signed in, holding ETH; the list opens in the market's order (BTC, ETH, SOL).
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        LocalExchangeServer.credit("+91", "9876543210", "ETH", new BigDecimal("1"));
        CoinDetailActivityTest.signedIn(token);
        // The number a login stores; an app updated from an earlier version refreshes the balances as the home opens.
        PreferenceStore.putString("prefUserNumber", "9876543210");
        PreferenceStore.setIntPreferences(AppVersion.getVersionCode() - 1, "prefeAppVersionCode");
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        MainActivity activity = MainActivityTest.openFromCountryGate();
        TrendingFragment fragment = TrendingFragmentTest.exchangeTab(activity);
        RecyclerView list = fragment.binding.recyclerView;
        assertEquals(List.of("BTC", "ETH", "SOL"), ExchangeSearchTest.symbols(list));

        // SOL's star makes it a favourite.
        ((IconLabelBinding) ((BindingViewHolder) list.getChildViewHolder(list.getChildAt(2))).binding).iconThree.performClick();
        idle();

        activity.homeBinding.toolbar.imgFilter.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Layouts.assertPlaced("home_filter_popup", popup.getContentView());
        popup.getContentView().findViewById(R.id.tv_sort_favourite).performClick();
        // The list re-sorts on the market feed's next update.
        for (int i = 0; Waits.more(i, 60) && !ExchangeSearchTest.symbols(list).get(0).equals("SOL"); i++) idle();
        List<String> shown = ExchangeSearchTest.symbols(list);
        assertEquals(shown.toString(), "SOL", shown.get(0));
    }
}
