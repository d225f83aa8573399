package futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.core.AppConfig;
import app.future.sheets.TermsAgreementText;
import app.prefs.PreferenceStore;
import ralrevik.application.R;
import ralrevik.application.ui.activity.CountrySelectionActivity;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.utils.HashUtils;
import server.LocalExchangeServer;

/**
 * The futures open orders, from the app's futures link to its transactions screen
 * (".../futures/transaction", the route NavAction.Transaction opens): a signed-in user with a
 * futures limit order resting on the local server sees it in the Open orders tab and cancels it;
 * the server takes it off the book and releases its margin to the futures wallet. (Its own class:
 * the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class FuturesPositionsTest {
    @Before
    public void start() throws ReflectiveOperationException {
        ComposeTestState.reset();
        ShadowChoreographer.setPaused(true);
        ComposeTestState.online();
    }

    @After
    public void stop() {
        AppConfig.setLocal(null);
        LocalExchangeServer.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aUserCancelsAnOpenFuturesOrderFromTheOpenOrdersTab() throws Exception {
        // A signed-in, verified user with a futures account, USDT in its futures wallet and a limit buy resting there.
        String token = LocalExchangeServer.signIn("+356", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+356", "9876543210");
        LocalExchangeServer.verifyEmail("+356", "9876543210", "ada@example.com");
        LocalExchangeServer.approveBank("+356", "9876543210");
        LocalExchangeServer.credit("+356", "9876543210", "USDT", new BigDecimal("1000"));
        String[] credentials = LocalExchangeServer.credentials("+356", "9876543210");
        PreferenceStore.putString("prefSessionID", credentials[0]);
        PreferenceStore.putString("prefApiKey", credentials[1]);
        PreferenceStore.putString("prefapisecret", credentials[2]);
        PreferenceStore.putString("prefUUID", "device-1");
        PreferenceStore.putString("prefPhoneHaseNew", HashUtils.hash("device-1"));
        PreferenceStore.putString("prefUserE164Number", "+3569876543210");
        PreferenceStore.putString("PublicGuid", "guid-1");
        PreferenceStore.putString("accessToken", token);
        JsonObject pair = JsonParser.parseString(new String(new URL(LocalExchangeServer.baseUrl() + "pairs").openStream().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        String symbol = pair.get("pair").getAsString();
        post(token, "user", "{\"accountId\":\"guid-1\",\"firstName\":\"Ada\",\"lastName\":\"L\",\"countryCode\":\"MT\","
                + "\"phone\":\"9876543210\",\"email\":\"ada@example.com\",\"kycLevel\":2}");
        LocalExchangeServer.transferToFutures("+356", "9876543210", new BigDecimal("500"));
        post(token, "orders", "{\"pair\":\"" + symbol + "\",\"side\":\"BUY\",\"orderType\":\"LIMIT\",\"quantity\":0.01,"
                + "\"price\":1000,\"leverage\":1,\"formType\":\"ORDER_FORM\"}");
        assertEquals(0, new BigDecimal("10").compareTo(LocalExchangeServer.futuresAccount("+356", "9876543210")
                .getAsJsonObject("balance").get("lockedBalance").getAsBigDecimal()));

        // The link opens the transactions screen; the tab first asks to accept the risk declaration.
        MainActivity activity = openFuturesLink("https://v.exchange.example/aa/futures/transaction");
        show(activity, activity.getString(R.string.risk_item_1));
        for (int item : new int[]{R.string.risk_item_1, R.string.risk_item_2, R.string.risk_item_3}) click(activity, activity.getString(item), false);
        click(activity, TermsAgreementText.INSTANCE.getTermsText().getText(), false);
        click(activity, activity.getString(R.string.next).toUpperCase(Locale.ROOT), false);

        // Its Open orders tab counts the order and lists it with its pair and a cancel button.
        String tab = activity.getString(R.string.key_open_orders) + " (1)";
        List<String> texts = show(activity, tab);
        assertTrue(texts.toString(), texts.contains(tab));
        click(activity, tab, false);
        String cancel = activity.getString(R.string.cancel_order).toUpperCase(Locale.ROOT);
        texts = show(activity, cancel);
        assertTrue(texts.toString(), texts.contains(cancel));
        assertTrue(texts.toString(), texts.contains(pair.get("baseAsset").getAsString() + "-" + pair.get("quoteAsset").getAsString()));

        // Cancel order: the server takes it off the book and its margin goes back to the futures wallet.
        click(activity, cancel, false);
        texts = show(activity, activity.getString(R.string.order_canceled));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.order_canceled)));
        JsonObject account = LocalExchangeServer.futuresAccount("+356", "9876543210");
        assertEquals(0, account.getAsJsonArray("orders").size());
        assertEquals(0, account.getAsJsonObject("balance").get("lockedBalance").getAsBigDecimal().signum());
        assertEquals(0, new BigDecimal("500").compareTo(account.getAsJsonObject("balance").get("availableBalance").getAsBigDecimal()));
        String none = activity.getString(R.string.key_open_orders) + " (0)";
        assertTrue(show(activity, none).toString(), texts().contains(none));
    }

    /** A request to the futures server as the app makes it, with the user's access token. */
    private static void post(String token, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
        assertEquals(path, 200, c.getResponseCode());
    }

    /** The futures link through the country gate, as the notification's data reaches it; the gate opens the home. */
    private static MainActivity openFuturesLink(String url) throws InterruptedException {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), CountrySelectionActivity.class).putExtra("intentData", url);
        Robolectric.buildActivity(CountrySelectionActivity.class, link).setup();
        Intent home = null;
        for (int i = 0; i < 80 && home == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return Robolectric.buildActivity(MainActivity.class, home).setup().get();
    }

    /** Clicks the nearest clickable node holding the (first or last) node with the text, as a tap there would, then lets the screen settle. */
    private static void click(MainActivity activity, String text, boolean last) throws Exception {
        SemanticsNode node = null;
        for (View root : ComposeTestState.windows()) {
            SemanticsNode n = ComposeTestState.node(root, text);
            if (n != null && (node == null || last)) node = n;
        }
        assertNotNull(text + " in " + texts(), node);
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
        ((AccessibilityAction<Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        for (int i = 0; i < 3; i++) frame(activity);
    }

    /** Idles, drawing a frame each round, until the text shows (an empty text: one frame); returns the texts then. */
    private static List<String> show(MainActivity activity, String text) throws Exception {
        List<String> texts = texts();
        for (int i = 0; i < 80 && (text.isEmpty() || !texts.contains(text)); i++) {
            frame(activity);
            if (text.isEmpty()) return texts();
            texts = texts();
        }
        return texts;
    }

    private static void frame(MainActivity activity) throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Robolectric's Bitmap makes no bitmap in the colour-space form vector icons cache into.
        try {
            activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
        } catch (NullPointerException noVectorCache) {
        }
    }

    /** The visible Compose texts of every window. */
    private static List<String> texts() throws Exception {
        List<SemanticsNode> roots = new ArrayList<>();
        for (View root : ComposeTestState.windows()) roots(root, roots);
        List<String> out = new ArrayList<>();
        for (SemanticsNode root : roots) collect(root, out);
        return out;
    }

    private static void roots(View v, List<SemanticsNode> out) {
        if (v instanceof ViewRootForTest) out.add(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) roots(((ViewGroup) v).getChildAt(i), out);
    }

    private static void collect(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) for (AnnotatedString s : text) out.add(s.getText());
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }
}
