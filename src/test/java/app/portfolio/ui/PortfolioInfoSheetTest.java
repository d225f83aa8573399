package app.portfolio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.ui.compose.KycMainActivityTest;

/** Tapping a holding's PnL on the Portfolio tab's coins page opens the portfolio info sheet, which its label closes. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioInfoSheetTest {
    @Rule
    public final TestRule session = PortfolioTabTest.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingAHoldingsPnlOpensTheInfoSheet() throws InterruptedException {
        PortfolioCoinsFragment coins = PortfolioCoinActionsTest.coinsPage(PortfolioTabTest.verifiedUser("BTC", "0.5"));
        RecyclerView list = coins.portfolioCoinsBinding.itemList;
        ((PortfolioCoinAdapter.CoinViewHolder) list.getChildViewHolder(list.getChildAt(0))).getBinding().txtPortfolioPnl.performClick();
        PortfolioTabTest.idle();
        FragmentManager sheets = coins.requireParentFragment().getChildFragmentManager();
        PortfolioSheetFragment sheet = (PortfolioSheetFragment) sheets.findFragmentByTag(PortfolioSheetFragment.TAG);
        assertNotNull(sheet);
        assertTrue(sheet.mBinding.title.isShown());
        assertEquals("Profit and loss", sheet.mBinding.title.getText().toString());
        Layouts.assertPlaced("portfolio_info_sheet", Layouts.sheet(sheet.requireDialog()));
        sheet.mBinding.label.performClick();
        PortfolioTabTest.idle();
        assertNull(sheets.findFragmentByTag(PortfolioSheetFragment.TAG));
    }
}
