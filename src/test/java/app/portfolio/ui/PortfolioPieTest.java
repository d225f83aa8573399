package app.portfolio.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ralrevik.application.Waits;
import ralrevik.application.ui.compose.KycMainActivityTest;

/** The Portfolio tab's overview page draws the allocation of the user's holdings as a pie. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioPieTest {
    @Rule
    public final TestRule session = PortfolioTabTest.session();

    @Test
    public void aVerifiedUsersOverviewPieShowsTheirHoldings() throws InterruptedException {
        String token = PortfolioTabTest.verifiedUser("BTC", "0.5");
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
        // The one coin held makes the whole pie, in whole percents.
        assertTrue(labels.toString(), labels.contains("BTC=100.0"));
    }
}
