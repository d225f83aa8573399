package jalterel;

import static jalterel.JalteRelScreens.dearestBuyForm;
import static jalterel.JalteRelScreens.formLoaded;
import static jalterel.JalteRelScreens.signedInHome;
import static jalterel.JalteRelScreens.verifiedQuickTradeUser;
import static jalterel.JalteRelTabTest.await;
import static jalterel.JalteRelTabTest.click;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;

/**
 * The quick-trade form's fee link: for a signed-in, verified user it opens the fee sheet, which lists the charges the
 * server gives for the pair (`qt/fee`, the local server's trading fee, its rate in its slab table). (Its own class: the app keeps its country and
 * session in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class JalteRelFeeSheetTest {
    @Rule
    public final TestRule session = JalteRelScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFormsFeeLinkOpensTheServersFees() throws Exception {
        MainActivity activity = signedInHome(verifiedQuickTradeUser());
        dearestBuyForm(activity);
        formLoaded(activity);

        // The action row's fee link (a buy's "Details incl. taxes") opens the sheet with the server's charges.
        String link = (RuntimeEnvironment.getApplication().getString(R.string.details) + " "
                + RuntimeEnvironment.getApplication().getString(R.string.incl_taxes)).toUpperCase(Locale.ROOT);
        click(link);
        String title = RuntimeEnvironment.getApplication().getString(R.string.currency_sheet_title);
        List<String> texts = await(activity, title, "Trading fee");
        assertTrue(texts.toString(), texts.contains(title) && texts.contains("Trading fee"));
        Layouts.assertNodesPlaced("instant_fee_sheet", ComposeTestState.windows().get(ComposeTestState.windows().size() - 1));
        // The trading fee's rate is its slab's (the server's 0.2 %), shown in its table once the row is opened, not a 0.00 % beside it.
        assertTrue(texts.toString(), !texts.contains("0.00%"));
        click("Trading fee");
        texts = await(activity, "0.20%");
        assertTrue(texts.toString(), texts.contains("0.20%") && !texts.contains("0.00%"));
    }
}
