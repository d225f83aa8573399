package app.portfolio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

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
import ralrevik.application.ui.main.MainActivity;

/** The home toolbar's search, on the Portfolio tab's coins page, narrows the user's coins to those matching what is typed. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioSearchTest {
    @Rule
    public final TestRule session = PortfolioTabTest.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void typingInThePortfolioSearchLeavesTheMatchingCoins() throws InterruptedException {
        String token = PortfolioTabTest.verifiedUser("BTC", "0.5", "ETH", "1", "SOL", "2");
        PortfolioCoinsFragment coins = PortfolioCoinActionsTest.coinsPage(token);
        assertNotNull(coins);
        RecyclerView list = coins.portfolioCoinsBinding.itemList;
        assertEquals(3, list.getChildCount());

        MainActivity activity = (MainActivity) coins.requireActivity();
        assertEquals(View.VISIBLE, activity.homeBinding.toolbar.imgSearchPortfolio.getVisibility());
        activity.homeBinding.toolbar.imgSearchPortfolio.performClick();
        activity.homeBinding.toolbar.etSearch.setText("eth");
        // The rows are laid out at once: the live rates the server publishes every 2 s rebuild the page, and with it
        // the full list, about a second later.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((PortfolioCoinAdapter.CoinViewHolder) list.getChildViewHolder(list.getChildAt(i))).getBinding().subtitleLabel.getText().toString());
        }
        assertEquals(List.of("ETH"), shown);
        Layouts.assertPlaced("portfolio_search", activity.getWindow().getDecorView());
    }
}
