package ralrevik.application.ui.main;

import static org.junit.Assert.assertTrue;
import static ralrevik.application.ui.main.DeepLinkTest.await;
import static ralrevik.application.ui.main.DeepLinkTest.tab;
import static ralrevik.application.ui.main.DeepLinkTest.verifiedIndianUser;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import app.lending.LendingFragment;
import app.portfolio.ui.PortfolioFragment;
import cyravio.CyraVioFragment;
import jalterel.JalteRelFragment;
import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.KycMainActivityTest;
import server.LocalExchangeServer;

/**
 * The exchange's links to the home's tabs, as {@link DeepLinkTest} opens links: portfolio, lend, a pack's detail and a
 * pair's instant-trade form. (Its own class: the Compose screens it opens leave state behind in the JVM.)
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTabTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Before
    @After
    public void reset() {
        DeepLinkTest.freshInstall();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTabLinksOpenTheirTabs() throws Exception {
        LocalExchangeServer.quickTrade(true);
        verifiedIndianUser();
        Fragment shown = tab(DeepLinkTest.AA + "portfolio", R.id.selectedItemId);
        assertTrue(shown instanceof PortfolioFragment);
        Layouts.assertPlaced("deeplink_portfolio", shown.requireActivity().getWindow().getDecorView());
        shown = tab(DeepLinkTest.AA + "lend", 81001);
        assertTrue(shown instanceof LendingFragment);
        Layouts.assertPlaced("deeplink_lend", shown.requireActivity().getWindow().getDecorView());
        // A pack's link opens the packs tab on that pack's detail, with its coins.
        shown = tab(DeepLinkTest.AA + "cryptopack/detail/1", R.id.tabIds2);
        assertTrue(shown instanceof CyraVioFragment);
        List<String> texts = await("Bitcoin", "Ethereum");
        assertTrue(texts.toString(), texts.contains("Bitcoin") && texts.contains("Ethereum"));
        Layouts.assertNodesPlaced("deeplink_pack", shown.requireActivity().getWindow().getDecorView());
        // A pair's instant-trade link opens the Instant tab on the pair's form.
        shown = tab(DeepLinkTest.AA + "instanttrade?pair=BTC-INR&type=buy&ordertype=market", R.id.tabIds);
        assertTrue(shown instanceof JalteRelFragment);
        String market = RuntimeEnvironment.getApplication().getString(R.string.label_market).toUpperCase(java.util.Locale.ROOT);
        String buy = RuntimeEnvironment.getApplication().getString(R.string.credit_fee_title_buy).toUpperCase(java.util.Locale.ROOT);
        texts = await(market, buy, "INR BALANCE");
        assertTrue(texts.toString(), texts.contains(market) && texts.contains(buy) && texts.contains("INR BALANCE"));
        Layouts.assertNodesPlaced("deeplink_instant", shown.requireActivity().getWindow().getDecorView());
    }
}
