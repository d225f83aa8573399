package app.portfolio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.ui.portfolio.history.PortfolioHistoryActivity;
import server.LocalExchangeServer;

/** The Portfolio tab's fiat card: its history link opens the user's fiat payments as the server lists them. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioHistoryTest {
    @Rule
    public final TestRule session = PortfolioTabTest.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVerifiedUserOpensTheirFiatHistoryFromTheBalanceCard() throws InterruptedException {
        String token = PortfolioTabTest.verifiedUser();
        LocalExchangeServer.approveBank("+356", "9876543210");
        PortfolioFragment portfolio = PortfolioTabTest.portfolioTab(token);
        // The fiat balance card's history link.
        portfolio.fragmentPortfolioBinding.headerInclude.rateView.performClick();
        PortfolioTabTest.idle();
        Intent started = shadowOf(portfolio.requireActivity()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PortfolioHistoryActivity.class.getName(), started.getComponent().getClassName());

        PortfolioHistoryActivity history = Robolectric.buildActivity(PortfolioHistoryActivity.class, started).setup().get();
        PortfolioTabTest.idle();
        RecyclerView list = history.getBinding().recyclerList;
        for (int i = 0; Waits.more(i, 80) && list.getChildCount() == 0; i++) PortfolioTabTest.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        List<String> row = new ArrayList<>();
        PortfolioTabTest.visibleTexts(list.getChildAt(0), row);
        // The server's record of the credit: a processed deposit of 1,000.00 with its reference.
        assertTrue(row.toString(), row.contains("Deposit"));
        assertTrue(row.toString(), row.stream().anyMatch(t -> t.startsWith("1,000.00")));
        assertTrue(row.toString(), row.stream().anyMatch(t -> t.matches("Ref No: [0-9]+")));
        Layouts.assertPlaced("portfolio_history", history.getWindow().getDecorView());
    }
}
