package app.exchange.coinlist;

import static app.exchange.coinlist.TrendingFragmentTest.idle;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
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

/** The Exchange tab's price header sorts the market list by the prices its rows show; a second tap reverses it. */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough to lay out all three rows under the home toolbar.
@Config(qualifiers = "h1200dp")
public class MarketSortTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    /** The prices the list's rows show, top to bottom. */
    private static List<Double> prices(RecyclerView list) {
        List<Double> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView price = list.getChildAt(i).findViewById(R.id.swipeItemView12);
            shown.add(Double.parseDouble(price.getText().toString()));
        }
        return shown;
    }

    @Test
    public void thePriceHeaderSortsTheCoinsCheapestFirstAndASecondTapDearestFirst() throws InterruptedException {
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        MainActivity activity = MainActivityTest.openFromCountryGate();
        TrendingFragment fragment = TrendingFragmentTest.exchangeTab(activity);
        RecyclerView list = fragment.binding.recyclerView;

        fragment.binding.topBar.bottomContainer.performClick();
        idle();
        List<Double> shown = prices(list), sorted = new ArrayList<>(shown);
        Collections.sort(sorted);
        assertEquals(3, shown.size());
        assertEquals(sorted, shown);

        fragment.binding.topBar.bottomContainer.performClick();
        idle();
        shown = prices(list);
        sorted = new ArrayList<>(shown);
        sorted.sort(Collections.reverseOrder());
        assertEquals(3, shown.size());
        assertEquals(sorted, shown);
        Layouts.assertPlaced("exchange_price_sorted", activity.getWindow().getDecorView());
    }
}
