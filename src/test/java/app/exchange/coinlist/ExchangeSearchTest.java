package app.exchange.coinlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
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

/** The home toolbar's search narrows the Exchange tab's list to the coins matching what is typed. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeSearchTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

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
        MainActivity activity = MainActivityTest.openFromCountryGate();
        TrendingFragment fragment = (TrendingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.homeNavigationBindingImplView4);
        RecyclerView list = fragment.binding.recyclerView;
        for (int i = 0; i < 100 && list.getChildCount() < 3; i++) idle();
        assertEquals(3, list.getChildCount());

        activity.homeBinding.toolbar.imgSearch.performClick();
        // "sola" is part of Solana's name, not of its symbol.
        activity.homeBinding.toolbar.etSearch.setText("sola");
        idle();
        assertEquals(List.of("SOL"), symbols(list));
    }
}
