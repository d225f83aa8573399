package ralrevik.application.ui.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.idle;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.waitFor;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.databinding.CardBaseBinding;
import app.exchange.myorders.OrderFragment;
import app.ui.fees.ViewFeesDialog;
import app.ui.holders.BindingViewHolder;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/** The pair screen's order form: its View fees opens the fees dialog with the pair's fees from the server. */
@RunWith(RobolectricTestRunner.class)
public class ViewFeesTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void viewFeesOpensTheFeesDialogWithThePairsFees() throws Exception {
        LocalExchangeServer.origin("IN");
        CoinDetailActivityTest.verifiedUser();
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        CoinDetailActivity screen = CoinDetailActivityTest.openEth(MainActivityTest.openFromCountryGate());
        idle();
        OrderFragment form = CoinDetailActivityTest.orderForm(screen, 0);
        // The form asked for the pair's fees as it opened and labelled its link with them.
        assertEquals("View fees", form.binding.valueFive.getText().toString());

        // The tap asks the server for the fees again and opens the dialog with them.
        form.binding.valueFive.performClick();
        for (int i = 0; Waits.more(i, 40) && (form.getFeesDialog() == null || !form.getFeesDialog().isShowing()); i++) idle();
        ViewFeesDialog dialog = form.getFeesDialog();
        assertTrue(dialog != null && dialog.isShowing());
        RecyclerView rows = dialog.binding.list;
        waitFor(() -> "the fees dialog's rows", () -> rows.getChildCount() > 0);

        // The pair's one charge, the server's trading fee of 0.2%: its title, rate and description.
        assertEquals(1, rows.getChildCount());
        CardBaseBinding fee = (CardBaseBinding) ((BindingViewHolder) rows.getChildViewHolder(rows.getChildAt(0))).binding;
        assertEquals("Fee :", fee.secondLabel.getText().toString());
        assertEquals("0.2%", fee.thirdLabel.getText().toString());
        assertEquals("Trading fee", fee.firstLabel.getText().toString());
        Layouts.assertPlaced("view_fees_dialog", dialog.getWindow().getDecorView());
    }
}
