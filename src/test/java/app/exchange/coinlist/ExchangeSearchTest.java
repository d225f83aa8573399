package app.exchange.coinlist;

import static app.exchange.coinlist.TrendingFragmentTest.idle;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/** The home toolbar's search narrows the Exchange tab's list to the coins matching what is typed. */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough to lay out all three rows under the home toolbar.
@Config(qualifiers = "h1200dp")
public class ExchangeSearchTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    /** The symbols the list's rows show, top to bottom. */
    static List<String> symbols(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.subtitleLabel2)).getText().toString());
        }
        return shown;
    }

    @Test
    public void typingInTheToolbarsSearchLeavesTheMatchingCoins() throws InterruptedException {
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        MainActivity activity = MainActivityTest.openFromCountryGate();
        TrendingFragment fragment = TrendingFragmentTest.exchangeTab(activity);
        RecyclerView list = fragment.binding.recyclerView;
        assertEquals(3, list.getChildCount());

        activity.homeBinding.toolbar.imgSearch.performClick();
        // "sola" is part of Solana's name, not of its symbol.
        activity.homeBinding.toolbar.etSearch.setText("sola");
        idle();
        assertEquals(List.of("SOL"), symbols(list));
        Layouts.assertPlaced("exchange_search", activity.getWindow().getDecorView());
    }
}
