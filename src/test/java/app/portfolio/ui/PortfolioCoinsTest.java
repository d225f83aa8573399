package app.portfolio.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.ui.compose.KycMainActivityTest;

/** The Portfolio tab's second page, COINS TOKENS: the user's coins, and a coin's detail sheet. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioCoinsTest {
    @Rule
    public final TestRule session = PortfolioTabTest.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVerifiedUserListsTheirCoinsAndOpensOne() throws InterruptedException {
        String token = PortfolioTabTest.verifiedUser("BTC", "0.5");
        PortfolioCoinsFragment coins = PortfolioCoinActionsTest.coinsPage(token);
        assertNotNull(coins);
        RecyclerView list = coins.portfolioCoinsBinding.itemList;
        RecyclerView.ViewHolder btc = null;
        List<String> row = new ArrayList<>();
        for (int i = 0; i < list.getChildCount() && btc == null; i++) {
            row.clear();
            PortfolioTabTest.visibleTexts(list.getChildAt(i), row);
            if (row.contains("BTC")) btc = list.getChildViewHolder(list.getChildAt(i));
        }
        assertNotNull("rows: " + list.getChildCount() + " " + row, btc);
        // The row shows the amount held, then its current value at the server's rate.
        assertTrue(row.toString(), row.contains("0.5"));
        assertTrue(row.toString(), row.get(row.indexOf("0.5") + 1).matches("[1-9][0-9,]*\\.[0-9]{2}"));
        Layouts.assertPlaced("portfolio_coins", coins.requireActivity().getWindow().getDecorView());
        btc.itemView.performClick();
        PortfolioTabTest.idle();
        CoinDetailSheet sheet = (CoinDetailSheet) coins.requireParentFragment().getChildFragmentManager().findFragmentByTag(CoinDetailSheet.Companion.getTAG());
        assertNotNull(sheet);
        List<String> shown = new ArrayList<>();
        PortfolioTabTest.visibleTexts(sheet.requireView(), shown);
        assertTrue(shown.toString(), shown.contains("BTC"));
        assertTrue(shown.toString(), shown.contains("0.5"));
        Layouts.assertPlaced("portfolio_coin_sheet", Layouts.sheet(sheet.requireDialog()));
    }
}
