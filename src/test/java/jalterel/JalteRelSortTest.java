package jalterel;

import static jalterel.JalteRelScreens.dearestPairs;
import static jalterel.JalteRelScreens.frame;
import static jalterel.JalteRelScreens.instantTab;
import static jalterel.JalteRelScreens.shown;
import static jalterel.JalteRelTabTest.await;
import static jalterel.JalteRelTabTest.click;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;

/**
 * The Instant tab's sort: the listing opens dearest first, and the sort sheet's "Price: low to high" re-orders the
 * coins cheapest first. Orders are checked against the prices the listing itself shows (the local server's prices
 * drift); a tall screen lays out every coin of the quote.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class JalteRelSortTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void priceLowToHighListsTheCheapestCoinFirst() throws Exception {
        MainActivity activity = instantTab();

        // The listing opens on its default sort (new coins, then the dearest): prices fall down the list.
        List<JsonObject> pairs = dearestPairs();
        String quote = pairs.get(0).get("qc").getAsString();
        String dearest = pairs.get(0).get("tradeCurrency").getAsString() + "/" + quote;
        await(activity, dearest);
        Map<String, BigDecimal> before = rows(quote);
        assertTrue(before.toString(), before.size() >= 3 && isSorted(new ArrayList<>(before.values()), false));
        Layouts.assertNodesPlaced("instant_listing_sort", activity.getWindow().getDecorView());

        // The toolbar's Sort by opens the sheet; its "Price: low to high" re-orders the coins, cheapest first.
        click(RuntimeEnvironment.getApplication().getString(R.string.sort_by));
        String lowToHigh = RuntimeEnvironment.getApplication().getString(R.string.price_low_to_high);
        List<String> texts = await(activity, lowToHigh);
        assertTrue(texts.toString(), texts.contains(lowToHigh));
        click(lowToHigh);
        Map<String, BigDecimal> rows = rows(quote);
        for (int i = 0; Waits.more(i, 80) && (rows.isEmpty() || rows.keySet().iterator().next().equals(dearest)); i++) {
            frame(activity);
            rows = rows(quote);
        }
        assertTrue(before + " then " + rows, rows.keySet().equals(before.keySet()) && isSorted(new ArrayList<>(rows.values()), true));
    }

    /** The listing's rows laid out on screen, in order: each pair ("BTC/INR") with the price its row shows. */
    private static Map<String, BigDecimal> rows(String quote) throws Exception {
        List<String> shown = shown();
        Map<String, BigDecimal> rows = new LinkedHashMap<>();
        for (int i = 0; i < shown.size(); i++) {
            if (!shown.get(i).endsWith("/" + quote)) continue;
            // The row's texts: the pair, its marks (favourite, new, express), the coin's name, the price, the change.
            for (int j = i + 1; j < shown.size() && !shown.get(j).endsWith("/" + quote); j++) {
                if (shown.get(j).matches("-?[0-9]+(\\.[0-9]+)?")) {
                    rows.put(shown.get(i), new BigDecimal(shown.get(j)));
                    break;
                }
            }
        }
        return rows;
    }

    private static boolean isSorted(List<BigDecimal> prices, boolean ascending) {
        for (int i = 1; i < prices.size(); i++) {
            int c = prices.get(i - 1).compareTo(prices.get(i));
            if (ascending ? c > 0 : c < 0) return false;
        }
        return true;
    }
}
