package app.portfolio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.databinding.ListItemBinding;
import ralrevik.application.Layouts;
import ralrevik.application.ui.compose.KycMainActivityTest;

/** The Portfolio tab's coins page lists a user's holdings sorted by their current value, the largest first. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioCoinsOrderTest {
    @Rule
    public final TestRule session = PortfolioTabTest.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCoinsPageListsHoldingsByCurrentValueLargestFirst() throws InterruptedException {
        // A verified user with USDT (the country's quote currency, not listed as a coin) and four coins, credited,
        // and held by the server in name order, in orders other than that of their values.
        String token = PortfolioTabTest.verifiedUser("XRP", "100", "BTC", "0.01", "SOL", "2", "ETH", "1");
        PortfolioCoinsFragment coins = PortfolioCoinActionsTest.coinsPage(token);
        assertNotNull(coins);
        RecyclerView list = coins.portfolioCoinsBinding.itemList;
        List<String> names = new ArrayList<>();
        List<BigDecimal> values = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ListItemBinding row = ((PortfolioCoinAdapter.CoinViewHolder) list.getChildViewHolder(list.getChildAt(i))).getBinding();
            names.add(row.subtitleLabel.getText().toString());
            // The row's current value, as the screen shows it.
            values.add(new BigDecimal(row.rateLabel.getText().toString().replace(",", "")));
        }
        assertEquals(names + " " + values, 4, names.size());
        assertTrue(names.toString(), names.containsAll(List.of("BTC", "ETH", "SOL", "XRP")));
        Layouts.assertPlaced("portfolio_coins_four", coins.requireActivity().getWindow().getDecorView());
        for (int i = 1; i < values.size(); i++) {
            assertTrue(names + " " + values, values.get(i - 1).compareTo(values.get(i)) >= 0);
        }
    }
}
