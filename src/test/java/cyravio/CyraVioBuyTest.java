package cyravio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.core.AppConfig;
import app.prefs.PreferenceStore;
import kotlin.jvm.functions.Function1;
import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import ralrevik.application.utils.HashUtils;
import server.LocalExchangeServer;

/**
 * The packs tab's next step: a signed-in, verified user buys a pack from its detail (route tradePack/{isBuy}/{id}):
 * amount, fees, the order summary, the order on the server, the result, and the pack in "my packs". Its own class: a second home opened through
 * the country gate in one JVM meets the first one's statics (the app's session and preferences).
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen: the listing orders the packs by their drifting returns, and both packs must be laid out.
@Config(application = KycMainActivityTest.LocalServerApp.class, qualifiers = "h1200dp")
public class CyraVioBuyTest {
    @Before
    public void freshComposeState() throws ReflectiveOperationException {
        ComposeTestState.reset();
    }

    @After
    public void stop() {
        AppConfig.setLocal(null);
        LocalExchangeServer.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aVerifiedUserBuysAPack() throws Exception {
        String token = LocalExchangeServer.signIn("+356", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+356", "9876543210");
        LocalExchangeServer.verifyEmail("+356", "9876543210", "user@example.com");
        LocalExchangeServer.approveBank("+356", "9876543210");
        LocalExchangeServer.credit("+356", "9876543210", "USDT", new BigDecimal("1000"));
        signedIn(token);
        ShadowChoreographer.setPaused(true);
        MainActivity activity = MainActivityTest.openFromCountryGate();
        // The account's verification state loads in the background after sign-in; the buy form reads it.
        for (int i = 0; i < 80 && Ralrevik.getInstance().appComponent.getSessionManager().getData() == null; i++) frame();

        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tabIds2);
        CyraVioTabTest.waitFor(activity, "Majors");
        CyraVioTabTest.click(CyraVioTabTest.node(activity.getWindow().getDecorView(), "Majors"));
        CyraVioTabTest.waitFor(activity, "Bitcoin");
        // The detail's buy button (Trade, for a signed-in user) opens tradePack/true/3: the pack's coins and fees.
        CyraVioTabTest.click(CyraVioTabTest.node(activity.getWindow().getDecorView(), "TRADE"));
        List<String> texts = CyraVioTabTest.waitFor(activity, "Platform fee");
        assertTrue(texts.toString(), texts.contains("BUY"));

        // 100 USDT in: the 0.2% platform fee is taken on the part that buys the coins (100 / 1.002 = 99.80).
        enter(CyraVioTabTest.node(activity.getWindow().getDecorView(), "Amount"), "100");
        texts = waitForAll("0.20 USDT");
        assertTrue(texts.toString(), texts.contains("0.20 USDT"));
        assertTrue(texts.toString(), texts.contains("49.90 USDT")); // Bitcoin's half of the 99.80

        // Buy opens the order summary; its Buy places the order with the server.
        CyraVioTabTest.click(CyraVioTabTest.node(activity.getWindow().getDecorView(), "BUY"));
        texts = waitForAll("Quantity");
        assertTrue(texts.toString(), texts.contains("100.00 USDT"));
        assertTrue(texts.toString(), texts.get(texts.lastIndexOf("Quantity") + 1).equals("99.80"));
        // The server answers after a while, as a distant one does: the app shows the order in progress meanwhile.
        LocalExchangeServer.latency(1000);
        CyraVioTabTest.click(lastNode("BUY"));
        String buyMore = activity.getString(R.string.buy_more).toUpperCase(Locale.ROOT);
        texts = waitForAll(buyMore);
        LocalExchangeServer.latency(0);
        // The result: the pack bought, with the ways on to the user's packs and to more.
        assertTrue(texts.toString(), texts.contains(buyMore));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.my_crypto_packs).toUpperCase(Locale.ROOT)));

        // My crypto packs opens the listing on the user's packs (/mypack): the pack bought, 100.00 invested, worth the
        // 99.80 that bought its coins.
        CyraVioTabTest.click(lastNode(activity.getString(R.string.my_crypto_packs).toUpperCase(Locale.ROOT)));
        texts = waitForAll("100.00");
        assertTrue(texts.toString(), texts.contains("Majors") && texts.contains("100.00") && texts.contains("99.80"));

        // On the server the quote balance paid the 100 USDT and the account holds the pack's units.
        String balance = get("api/v1/wallet/balance?currency=USDT", token);
        assertTrue(balance, balance.contains("\"balance\":900"));
        String mine = get("api/v1/cryptopack/mypack", token);
        assertTrue(mine, mine.contains("\"heading\":\"Majors\"") && mine.contains("\"investedValuation\":100.0"));
    }

    /** Signed in as a login leaves the app (credentials, device hash, access token), on a device that is online. */
    private static void signedIn(String token) {
        String[] credentials = LocalExchangeServer.credentials("+356", "9876543210");
        PreferenceStore.putString("prefSessionID", credentials[0]);
        PreferenceStore.putString("prefApiKey", credentials[1]);
        PreferenceStore.putString("prefapisecret", credentials[2]);
        PreferenceStore.putString("prefUUID", "device-1");
        PreferenceStore.putString("prefPhoneHaseNew", HashUtils.hash("device-1"));
        PreferenceStore.putString("prefUserE164Number", "+3569876543210");
        PreferenceStore.putString("PublicGuid", "guid-1");
        PreferenceStore.putString("accessToken", token);
        ComposeTestState.online();
    }

    /** One frame of every window (the screen and the sheets over it). */
    private static void frame() throws Exception {
        Thread.sleep(100);
        for (View w : ComposeTestState.windows()) CyraVioTabTest.relayout(w);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static List<String> waitForAll(String text) throws Exception {
        List<String> texts = allTexts();
        for (int i = 0; i < 60 && !texts.contains(text); i++) {
            frame();
            texts = allTexts();
        }
        return texts;
    }

    /** The texts of every window, the screen's first. */
    private static List<String> allTexts() throws ReflectiveOperationException {
        List<String> out = new ArrayList<>();
        for (View w : ComposeTestState.windows()) CyraVioTabTest.collect(w, out);
        return out;
    }

    /** The node with the text in the topmost window that has one (a sheet over the screen). */
    private static SemanticsNode lastNode(String text) throws ReflectiveOperationException {
        SemanticsNode found = null;
        for (View w : ComposeTestState.windows()) {
            SemanticsNode n = CyraVioTabTest.node(w, text);
            if (n != null) found = n;
        }
        return found;
    }

    /** Types into the text field holding the node, as the keyboard would. */
    private static void enter(SemanticsNode node, String text) {
        while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) node = node.getParent();
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText = node.getConfig().get(SemanticsActions.INSTANCE.getSetText());
        setText.getAction().invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
    }

    /** What the server answers the signed-in account (its bearer token) on a path. */
    private static String get(String path, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
