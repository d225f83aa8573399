package futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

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
 * The futures trade screen's leverage job: a signed-in, verified user with a futures account taps
 * the form's leverage row (the pair's maximum until one is set), types a leverage in the sheet
 * (one above the pair's maximum is refused) and sets it; the server stores it for the pair, the
 * form shows it, and a limit order then holds the order's value over that leverage as margin.
 * (Its own class: the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class FuturesLeverageTest {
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
    public void aUserSetsThePairsLeverageAndAnOrderHoldsMarginByIt() throws Exception {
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
        MainActivity activity = openFuturesLink();
        JsonObject pair = JsonParser.parseString(new String(new URL(LocalExchangeServer.baseUrl() + "pairs").openStream().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        String symbol = pair.get("pair").getAsString();
        int max = pair.get("maxLeverage").getAsInt();

        // Risk declaration, the pair's chart, Buy/Long, and a new futures account with USDT in it.
        List<String> texts = show(activity, activity.getString(R.string.risk_item_1));
        for (int i = 0; i < 80 && !priced(texts, symbol); i++) texts = show(activity, "");
        assertTrue(texts.toString(), priced(texts, symbol));
        BigDecimal market = new BigDecimal(texts.get(texts.indexOf(symbol) + 1).replace(",", ""));
        for (int item : new int[]{R.string.risk_item_1, R.string.risk_item_2, R.string.risk_item_3}) click(activity, activity.getString(item), false);
        click(activity, TermsAgreementText.INSTANCE.getTermsText().getText(), false);
        click(activity, activity.getString(R.string.next).toUpperCase(Locale.ROOT), false);
        click(activity, symbol, false);
        show(activity, pair.get("quoteAsset").getAsString() + "-" + pair.get("baseAsset").getAsString());
        click(activity, activity.getString(R.string.txtBuyLong).toUpperCase(Locale.ROOT), false);
        String open = activity.getString(R.string.action_buttons_text).toUpperCase(Locale.ROOT);
        show(activity, open);
        click(activity, open, false);
        click(activity, open, true);
        String done = activity.getString(R.string.funds_actions_section_text_3).toUpperCase(Locale.ROOT);
        show(activity, done);
        LocalExchangeServer.transferToFutures("+356", "9876543210", new BigDecimal("500"));
        click(activity, done, false);
        // Back on the chart, Buy/Long opens the trade screen again, which loads the funded wallet.
        activity.getOnBackPressedDispatcher().onBackPressed();
        for (int i = 0; i < 3; i++) frame(activity);
        click(activity, activity.getString(R.string.txtBuyLong).toUpperCase(Locale.ROOT), false);

        // With none set, the form's leverage row shows the pair's maximum; tapping it opens the sheet.
        texts = show(activity, max + "x");
        assertTrue(texts.toString(), texts.contains(max + "x"));
        assertNull(LocalExchangeServer.futuresLeverage("+356", "9876543210", symbol));
        click(activity, max + "x", false);
        String set = activity.getString(R.string.set_leverage).toUpperCase(Locale.ROOT);
        show(activity, set);
        List<SemanticsNode> fields = editable(); // the limit price, the quantity, then the sheet's leverage
        SemanticsNode leverageField = fields.get(fields.size() - 1);
        setText(activity, leverageField, (max + 50) + "");
        texts = show(activity, "Max leverage can be " + max + "x");
        assertTrue(texts.toString(), texts.contains("Max leverage can be " + max + "x"));
        setText(activity, editable().get(fields.size() - 1), "10");
        click(activity, set, true);
        texts = show(activity, "Leverage Updated Successfully");
        assertTrue(texts.toString(), texts.contains("Leverage has been adjusted 10x."));
        assertEquals(Integer.valueOf(10), LocalExchangeServer.futuresLeverage("+356", "9876543210", symbol));
        // The form refreshes the user's leverages from the server and shows the new one.
        texts = show(activity, "10x");
        assertTrue(texts.toString(), texts.contains("10x") && !texts.contains(max + "x"));
        // The stored leverage stays open to change: its row opens the sheet again, whose Cancel closes it.
        click(activity, "10x", false);
        assertTrue(texts().toString(), show(activity, set).contains(set));
        click(activity, activity.getString(R.string.cancel).toUpperCase(Locale.ROOT), true);
        for (int i = 0; i < 10 && texts().contains(set); i++) frame(activity);
        assertFalse(texts().toString(), texts().contains(set));

        // A limit buy below the market now holds the order's value over 10 as margin.
        fields = editable();
        BigDecimal price = market.multiply(new BigDecimal("0.9")).setScale(0, RoundingMode.DOWN), quantity = new BigDecimal("0.005");
        setText(activity, fields.get(0), price.toPlainString());
        setText(activity, fields.get(1), quantity.toPlainString());
        click(activity, activity.getString(R.string.BUY_SELL).toUpperCase(Locale.ROOT), false);
        texts = show(activity, "Order Placed Successfully");
        assertTrue(texts.toString(), texts.contains(symbol + " pair has been placed successfully."));
        JsonObject order = LocalExchangeServer.futuresAccount("+356", "9876543210").getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(0, price.compareTo(order.get("price").getAsBigDecimal()));
        assertEquals(0, quantity.multiply(price).divide(BigDecimal.TEN, 8, RoundingMode.UP).compareTo(order.get("lockedMargin").getAsBigDecimal()));
    }

    /** The futures link through the country gate, as the notification's data reaches it; the gate opens the home. */
    private static MainActivity openFuturesLink() throws InterruptedException {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), CountrySelectionActivity.class)
                .putExtra("intentData", "https://v.exchange.example/aa/futures");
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

    /** Whether the listing shows the pair with its price from the socket. */
    private static boolean priced(List<String> texts, String symbol) {
        int i = texts.indexOf(symbol);
        return i >= 0 && i + 1 < texts.size() && texts.get(i + 1).matches("[0-9,]+\\.[0-9]+");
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

    /** The text fields of every window, in screen order. */
    private static List<SemanticsNode> editable() throws Exception {
        List<SemanticsNode> roots = new ArrayList<>(), out = new ArrayList<>();
        for (View root : ComposeTestState.windows()) roots(root, roots);
        for (SemanticsNode r : roots) editable(r, out);
        return out;
    }

    private static void editable(SemanticsNode n, List<SemanticsNode> out) {
        if (n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) out.add(n);
        for (SemanticsNode c : n.getChildren()) editable(c, out);
    }

    /** Types the text into the field, as the keyboard would, then lets the screen settle. */
    private static void setText(MainActivity activity, SemanticsNode field, String text) throws InterruptedException {
        ((AccessibilityAction<Function1<AnnotatedString, Boolean>>) field.getConfig().get(SemanticsActions.INSTANCE.getSetText()))
                .getAction().invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
        for (int i = 0; i < 3; i++) frame(activity);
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
