package app.exchange.coinlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;

/** The Exchange tab's price header sorts the market list by the prices its rows show; a second tap reverses it. */
@RunWith(RobolectricTestRunner.class)
public class MarketSortTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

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
        MainActivity activity = MainActivityTest.openFromCountryGate();
        TrendingFragment fragment = (TrendingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.homeNavigationBindingImplView4);
        RecyclerView list = fragment.binding.recyclerView;
        for (int i = 0; i < 100 && list.getChildCount() < 3; i++) idle();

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
    }
}
