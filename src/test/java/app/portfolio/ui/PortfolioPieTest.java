package app.portfolio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.KycMainActivityTest;

/** The Portfolio tab's overview page draws the allocation of the user's holdings as a pie. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioPieTest {
    @Rule
    public final TestRule session = PortfolioTabTest.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVerifiedUsersOverviewPieShowsTheirHoldings() throws Exception {
        // 1 ETH and 20 SOL, of which a limit sell far above the market holds 15.
        String token = PortfolioTabTest.verifiedUser("ETH", "1", "SOL", "20");
        PortfolioCoinActionsTest.server("POST", "api/v1/orders?trade_pair=SOL-USDT&side=ask&tradeType=limit&price=1000000&size=15", token);
        PortfolioFragment shown = PortfolioTabTest.portfolioTab(token);
        PortfolioOverviewFragment overview = null;
        for (Fragment page : shown.getChildFragmentManager().getFragments()) {
            if (page instanceof PortfolioOverviewFragment) overview = (PortfolioOverviewFragment) page;
        }
        assertNotNull(overview);
        for (int i = 0; Waits.more(i, 80) && overview.getPortfolioOverviewBinding().pieChart.getData() == null; i++) PortfolioTabTest.idle();
        PieData pie = overview.getPortfolioOverviewBinding().pieChart.getData();
        assertNotNull("the overview's pie got no data", pie);
        List<PieEntry> slices = pie.getDataSets().get(0).getEntries();
        assertFalse(slices.isEmpty());
        List<String> labels = new ArrayList<>();
        for (PieEntry slice : slices) labels.add(slice.getLabel() + "=" + slice.getValue());
        // Each slice is the coin's share of the holdings' values as the server counts them (the 20 SOL once), in whole percents.
        double eth = 0, sol = 0;
        for (JsonElement c : PortfolioCoinActionsTest.server("POST", "api/v1/wallet/userpnl", token).getAsJsonObject("data").getAsJsonArray("userPNLData")) {
            double value = c.getAsJsonObject().get("currentValue").getAsDouble();
            if (c.getAsJsonObject().get("currencyCode").getAsString().equals("ETH")) eth = value; else sol = value;
        }
        float ethSlice = -1;
        for (PieEntry slice : slices) if (slice.getLabel().equals("ETH")) ethSlice = slice.getValue();
        assertEquals(labels.toString(), eth * 100 / (eth + sol), ethSlice, 1.0);
        Layouts.assertPlaced("portfolio_overview", overview.requireView());
    }
}
