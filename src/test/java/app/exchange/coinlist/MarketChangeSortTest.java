package app.exchange.coinlist;

import static app.exchange.coinlist.TrendingFragmentTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.content.ContextCompat;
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

import app.databinding.IconLabelBinding;
import app.ui.holders.BindingViewHolder;
import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/**
 * The Exchange tab's 24h change header sorts the market list by the changes its rows show, smallest first; a second tap
 * reverses it. (A class of its own: the tab's coin lists are static, so a second test in one class sees a stale list.)
 */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough to lay out all three rows under the home toolbar.
@Config(qualifiers = "h1200dp")
public class MarketChangeSortTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    /** The 24h changes the list's rows show, top to bottom: the row shows the size, and red marks a fall. */
    private static List<Double> changes(RecyclerView list) {
        List<Double> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            IconLabelBinding row = (IconLabelBinding) ((BindingViewHolder) list.getChildViewHolder(list.getChildAt(i))).binding;
            String text = row.labelOne.getText().toString();
            // To two decimals, as the screen's other figures (it read the raw double, "9.228066707721059"), and a percent sign.
            assertTrue(text, text.matches("\\d+\\.\\d{2}%"));
            double size = Double.parseDouble(text.replace("%", ""));
            boolean fall = row.labelOne.getCurrentTextColor() == ContextCompat.getColor(list.getContext(), R.color.red);
            shown.add(fall ? -size : size);
        }
        return shown;
    }

    @Test
    public void theChangeHeaderSortsTheCoinsByTheir24hChangeAndASecondTapReversesIt() throws InterruptedException {
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        MainActivity activity = MainActivityTest.openFromCountryGate();
        TrendingFragment fragment = TrendingFragmentTest.exchangeTab(activity);
        RecyclerView list = fragment.binding.recyclerView;

        // Before, the header only flipped the stored direction and rebuilt the rows in the order they had.
        fragment.binding.topBar.middleContainer.performClick();
        idle();
        List<Double> shown = changes(list), sorted = new ArrayList<>(shown);
        Collections.sort(sorted);
        assertEquals(3, shown.size());
        assertEquals(sorted, shown);

        fragment.binding.topBar.middleContainer.performClick();
        idle();
        shown = changes(list);
        sorted = new ArrayList<>(shown);
        sorted.sort(Collections.reverseOrder());
        assertEquals(3, shown.size());
        assertEquals(sorted, shown);
        Layouts.assertPlaced("exchange_change_sorted", activity.getWindow().getDecorView());
    }
}
