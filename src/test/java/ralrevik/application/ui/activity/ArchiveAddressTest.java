package ralrevik.application.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralrevik.application.ui.activity.ActivityScreens.idle;
import static ralrevik.application.ui.activity.ActivityScreens.launch;
import static ralrevik.application.ui.activity.ActivityScreens.next;
import static ralrevik.application.ui.activity.PinKeypad.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.auth2.AddressWhitelistManager;
import app.fees.SendFragment;
import app.ui.dialog2.SimpleMessageDialog;
import app.ui.dialog2.TransactionDialog;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.data.managers.CoinManager;
import ralrevik.application.data.remote.apimanager.ApiManager2;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.history.DetailHistoryActivity;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * A signed-in user's archived sending address, listed under Archived addresses once the app has
 * synced the account's saved addresses: a tap on it opens its detail, which lists the coin sent to it (a tapped
 * transaction opens its dialog with the transaction's id, which Copy copies);
 * Unarchive asks for the PIN, the server brings the address back, and the list, left empty, closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveAddressTest {
    private static final String CC = "+356", MOBILE = "9876543210", ADDRESS = "bc1qarchived00000address";

    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSignedInUserUnarchivesAnArchivedAddressWithThePin() throws Exception {
        ActivityScreens.signIn(false);
        String guid = LocalExchangeServer.saveAddress(CC, MOBILE, "BTC", ADDRESS, "Old wallet");
        LocalExchangeServer.archiveAddress(CC, MOBILE, guid);
        LocalExchangeServer.credit(CC, MOBILE, "BTC", new BigDecimal("0.05"));
        String sentId = LocalExchangeServer.withdraw(CC, MOBILE, "BTC", new BigDecimal("0.01"), ADDRESS);

        Robolectric.buildActivity(CountrySelectionActivity.class).setup();
        MainActivity home = launch(MainActivity.class);
        // A holding's Send (CoinDetailSheet) makes its coin the selected one; the app's address sync
        // (syncsendbitcoinaddress, as the send list's refresh calls it) stores the coin's saved
        // addresses in its contacts table.
        for (int i = 0; Waits.more(i, 80) && CoinManager.getInstance().findCoin("BTC") == null; i++) idle(1);
        CoinManager.getInstance().setSelectedCoin(CoinManager.getInstance().findCoin("BTC"));
        ApiManager2.INSTANCE.syncReceiveAddress(new CompositeDisposable(), home);
        for (int i = 0; Waits.more(i, 80) && archived() == 0; i++) {
            // A sync made while the home is still loading its coins can be lost: Send again, and its list's refresh.
            if (i % 20 == 19) {
                CoinManager.getInstance().setSelectedCoin(CoinManager.getInstance().findCoin("BTC"));
                ApiManager2.INSTANCE.syncReceiveAddress(new CompositeDisposable(), home);
            }
            idle(1);
        }

        // The send list's Archived addresses row (ArchiveLinkBinding) opens the archive list.
        ArchiveListActivity list = Robolectric.buildActivity(ArchiveListActivity.class,
                new Intent(home, ArchiveListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        for (int i = 0; Waits.more(i, 80) && rows.getChildCount() < 2; i++) {
            idle(1);
            layOut(list);
        }
        Layouts.assertPlaced("archive_list", list.getWindow().getDecorView());
        View row = rows.getChildAt(1);
        assertEquals(ADDRESS, ((TextView) row.findViewById(R.id.contactItemAppCompatTextView3)).getText().toString());
        assertEquals("Old wallet", ((TextView) row.findViewById(R.id.subtitleText10)).getText().toString());

        // A tap on the row opens the address's detail (DetailHistoryActivity's SendFragment), whose
        // list pages the address's transactions by its GUID from the server: the send to it.
        row.performClick();
        Intent detailIntent = next();
        assertEquals(DetailHistoryActivity.class.getName(), detailIntent.getComponent().getClassName());
        DetailHistoryActivity detail = Robolectric.buildActivity(DetailHistoryActivity.class, detailIntent).setup().get();
        RecyclerView sent = null;
        for (int i = 0; Waits.more(i, 80) && (sent == null || sent.getChildCount() == 0); i++) {
            idle(1);
            SendFragment f = (SendFragment) detail.getSupportFragmentManager().findFragmentByTag(SendFragment.TAG);
            if (f != null && f.getView() != null) sent = f.binding.getContentLayout();
            layOut(detail);
        }
        assertTrue("the address's detail lists no transaction", sent != null && sent.getChildCount() == 1);
        assertEquals("-0.01 BTC", ((TextView) sent.getChildAt(0).findViewById(R.id.profileItemTextView3)).getText().toString());
        assertEquals("Old wallet", ((TextView) sent.getChildAt(0).findViewById(R.id.contactItemAppCompatTextView3)).getText().toString());
        Layouts.assertPlaced("address_detail", detail.getWindow().getDecorView());
        // A tapped transaction opens its dialog with the transaction's id, which Copy puts on the clipboard.
        sent.getChildAt(0).performClick();
        idle(1);
        Dialog txn = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(txn), txn instanceof TransactionDialog && txn.isShowing());
        assertEquals(sentId, ((TransactionDialog) txn).linkText.getText().toString());
        Layouts.assertPlaced("transaction_dialog", txn.getWindow().getDecorView());
        ((TransactionDialog) txn).copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(sentId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        txn.dismiss();

        // Unarchive asks first; its confirmation opens the PIN screen.
        row.findViewById(R.id.unarchiveAddress).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof SimpleMessageDialog);
        ask.findViewById(R.id.cancelLayout).performClick();
        Intent pinIntent = next();
        assertEquals(ArchiveAddressActivity.class.getName(), pinIntent.getComponent().getClassName());
        ArchiveAddressActivity pin = Robolectric.buildActivity(ArchiveAddressActivity.class, pinIntent).setup().get();
        idle(3);
        Layouts.assertPlaced("unarchive_pin", pin.getWindow().getDecorView());
        type(pin, "1234");
        for (int i = 0; Waits.more(i, 80) && !pin.isFinishing(); i++) idle(1);
        shadowOf(list).receiveResult(pinIntent, Activity.RESULT_OK, shadowOf(pin).getResultIntent());
        idle(2);

        // The server holds the address unarchived; with none archived left, the list closes.
        assertFalse(LocalExchangeServer.address(CC, MOBILE, guid).get("isArchivedAddress").getAsBoolean());
        assertEquals(0, archived());
        assertTrue(list.isFinishing());
    }

    /** Six sends to a saved address: its detail lists each of them once, as later pages follow the first one. */
    @Test
    public void theAddressDetailListsEachSendOnce() throws Exception {
        ActivityScreens.signIn(false);
        String guid = LocalExchangeServer.saveAddress(CC, MOBILE, "BTC", ADDRESS, "Old wallet");
        LocalExchangeServer.credit(CC, MOBILE, "BTC", new BigDecimal("0.05"));
        for (int i = 0; i < 6; i++) LocalExchangeServer.withdraw(CC, MOBILE, "BTC", new BigDecimal("0.001"), ADDRESS);
        Robolectric.buildActivity(CountrySelectionActivity.class).setup();
        MainActivity home = launch(MainActivity.class);
        for (int i = 0; Waits.more(i, 80) && CoinManager.getInstance().findCoin("BTC") == null; i++) idle(1);
        CoinManager.getInstance().setSelectedCoin(CoinManager.getInstance().findCoin("BTC"));

        // The extras the archive list's row sends (DispatchCallback) open the address's detail.
        Intent intent = new Intent(home, DetailHistoryActivity.class).putExtra("GUID", guid)
                .putExtra("ContactName", "Old wallet").putExtra("ContactNumber", ADDRESS);
        DetailHistoryActivity detail = Robolectric.buildActivity(DetailHistoryActivity.class, intent).setup().get();
        RecyclerView sent = null;
        for (int i = 0; Waits.more(i, 40) && (sent == null || sent.getAdapter().getItemCount() < 6 || i < 20); i++) {
            idle(1);
            SendFragment f = (SendFragment) detail.getSupportFragmentManager().findFragmentByTag(SendFragment.TAG);
            if (f != null && f.getView() != null) sent = f.binding.getContentLayout();
            layOut(detail);
        }
        assertEquals(6, sent.getAdapter().getItemCount());
    }

    private static int archived() {
        return AddressWhitelistManager.getContactDao().getAllContactsByIdAndType(30, "BTC").size();
    }

    private static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

}
