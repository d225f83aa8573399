package futures;

import static futures.FuturesScreens.acceptRisk;
import static futures.FuturesScreens.click;
import static futures.FuturesScreens.clickLastIn;
import static futures.FuturesScreens.frame;
import static futures.FuturesScreens.openAccount;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static futures.FuturesScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The futures wallet's receipt: a futures user whose wallet got 500 USDT from the spot wallet taps the
 * transfer in the wallet's history; its receipt sheet shows the transfer's status, what it did, the
 * server's reference number, which its copy icon puts on the clipboard, and the amount; Close puts it away. (Its own class: the app keeps the
 * server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesReceiptTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    public void aWalletTransferOpensItsReceipt() throws Exception {
        String token = signIn(true);
        openAccount(token);
        MainActivity activity = openFuturesLink();
        String symbol = pairs().get(0).getAsJsonObject().get("pair").getAsString();
        show(activity, activity.getString(R.string.risk_item_1));
        acceptRisk(activity);
        show(activity, symbol);

        // The listing toolbar's wallet button: the wallet lists the transfer in its history.
        clickLastIn(activity, activity.getString(R.string.premium_futures));
        show(activity, activity.getString(R.string.account_transaction_added));
        String reference = transfers(token).get(0).getAsJsonObject().get("txnRefId").getAsString();

        // The transfer's row opens its receipt: a successful deposit into the wallet, the server's reference and the amount.
        click(activity, activity.getString(R.string.account_transaction_added), false);
        List<String> texts = show(activity, activity.getString(R.string.receipt));
        String status = activity.getString(R.string.transfer_status), referenceNo = activity.getString(R.string.reference_no);
        assertEquals(texts.toString(), activity.getString(R.string.success), texts.get(texts.indexOf(status) + 1));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.money_has_entered)));
        assertEquals(texts.toString(), reference, texts.get(texts.indexOf(referenceNo) + 1));
        assertEquals(texts.toString(), "500.00", texts.get(texts.lastIndexOf(activity.getString(R.string.amount)) + 1));

        // Its copy icon puts the reference number on the clipboard; Close puts the receipt away.
        clickNear(activity, reference);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(reference, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        String copied = activity.getString(R.string.tran_num_copied);
        assertTrue(texts().toString(), show(activity, copied).contains(copied));
        click(activity, activity.getString(R.string.closed).toUpperCase(Locale.ROOT), true);
        for (int i = 0; Waits.more(i, 10) && texts().contains(referenceNo); i++) frame(activity);
        assertFalse(texts().toString(), texts().contains(referenceNo));
    }

    /** The futures wallet's transfers, newest first, as the wallet's history fetches them. */
    private static JsonArray transfers(String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + "wallet/transactions").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data");
        }
    }

    /** Clicks the first clickable node in the nearest layout around the node with the text (an icon beside it). */
    private static void clickNear(MainActivity activity, String text) throws Exception {
        SemanticsNode node = null;
        for (View root : ComposeTestState.windows()) if (node == null) node = ComposeTestState.node(root, text);
        assertNotNull(text + " in " + texts(), node);
        List<SemanticsNode> clickable = new ArrayList<>();
        while (clickable.isEmpty() && node.getParent() != null) {
            node = node.getParent();
            FuturesScreens.clickables(node, clickable);
        }
        ((AccessibilityAction<Function0<Boolean>>) clickable.get(0).getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        for (int i = 0; i < 3; i++) frame(activity);
    }
}
