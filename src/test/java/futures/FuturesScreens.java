package futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import com.google.gson.JsonArray;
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
import kotlin.jvm.functions.Function1;

import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.future.sheets.TermsAgreementText;
import jalterel.JalteRelScreens;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/** The futures tests' shared screen helpers: each test's set-up and tear-down, signing in, opening the futures link, accepting the risk declaration, the futures server's pairs and requests, and reading, clicking and typing into the Compose screens. */
final class FuturesScreens {
    private FuturesScreens() {
    }

    /** Each test's set-up and tear-down, the Instant tab tests' ones. */
    static TestRule session() {
        return JalteRelScreens.session();
    }

    /**
     * Signs the user +356 9876543210 in on the local server with KYC and email verified (funded: the bank
     * verified too and 1000 USDT in the spot wallet), and keeps the session as the app does; returns the access token.
     */
    static String signIn(boolean funded) throws Exception {
        String token = LocalExchangeServer.signIn("+356", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+356", "9876543210");
        LocalExchangeServer.verifyEmail("+356", "9876543210", "ada@example.com");
        if (funded) {
            LocalExchangeServer.approveBank("+356", "9876543210");
            LocalExchangeServer.credit("+356", "9876543210", "USDT", new BigDecimal("1000"));
        }
        JalteRelScreens.signedIn(token);
        return token;
    }

    /** The futures server's pairs, as the futures listing fetches them. */
    static JsonArray pairs() throws Exception {
        return JsonParser.parseString(new String(new URL(LocalExchangeServer.baseUrl() + "pairs").openStream().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data");
    }

    /** Opens the signed-in user's futures account on the futures server, as the trade screen's open-account button does, and moves 500 USDT into it. */
    static void openAccount(String token) throws Exception {
        post(token, "user", "{\"accountId\":\"guid-1\",\"firstName\":\"Ada\",\"lastName\":\"L\",\"countryCode\":\"MT\","
                + "\"phone\":\"9876543210\",\"email\":\"ada@example.com\",\"kycLevel\":2}");
        LocalExchangeServer.transferToFutures("+356", "9876543210", new BigDecimal("500"));
    }

    /** The futures link through the country gate, as the notification's data reaches it; the gate opens the home. */
    static MainActivity openFuturesLink() throws InterruptedException {
        return openFuturesLink("https://v.exchange.example/aa/futures");
    }

    /** The link through the country gate, as the notification's data reaches it; the gate opens the home. */
    static MainActivity openFuturesLink(String url) throws InterruptedException {
        ActivityScreens.openLink(url);
        Intent home = null;
        for (int i = 0; Waits.more(i, 80) && home == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return Robolectric.buildActivity(MainActivity.class, home).setup().get();
    }

    /** Accepts the futures risk declaration the tab asks for. */
    static void acceptRisk(MainActivity activity) throws Exception {
        for (int item : new int[]{R.string.risk_item_1, R.string.risk_item_2, R.string.risk_item_3}) click(activity, activity.getString(item), false);
        click(activity, TermsAgreementText.INSTANCE.getTermsText().getText(), false);
        click(activity, activity.getString(R.string.next).toUpperCase(Locale.ROOT), false);
    }

    /** Taps the pair in the futures listing, which opens its detail screen (route detail/<pair>), then the detail's chart button, and waits for the pair's chart and its Buy/Long. */
    static void openPair(MainActivity activity, JsonObject pair) throws Exception {
        openDetail(activity, pair);
        openChart(activity);
    }

    /** On a pair's detail screen, taps its chart button and waits for the chart's Buy/Long. */
    static void openChart(MainActivity activity) throws Exception {
        click(activity, activity.getString(R.string.issue_resolved), false); // the pager's second option: the chart
        for (int i = 0; Waits.more(i, 20) && iconButtons().size() < 2; i++) frame(activity);
        clickNode(activity, iconButtons().get(0));
        show(activity, activity.getString(R.string.txtBuyLong).toUpperCase(Locale.ROOT));
    }

    /** Taps the pair in the futures listing and waits for its detail screen: the pair's card under its toolbar, which names the pair quote first. */
    static void openDetail(MainActivity activity, JsonObject pair) throws Exception {
        click(activity, pair.get("pair").getAsString(), false);
        show(activity, pair.get("quoteAsset").getAsString() + "-" + pair.get("baseAsset").getAsString());
        show(activity, "24h volume");
    }

    /**
     * The textless buttons of a pair's detail screen, in screen order: the chart page's button (while the pager shows the
     * chart) and the history icon of the order tab bar.
     */
    static List<SemanticsNode> iconButtons() throws Exception {
        SemanticsNode node = null;
        for (View root : ComposeTestState.windows()) if (node == null) node = ComposeTestState.node(root, RuntimeEnvironment.getApplication().getString(R.string.issue_resolved));
        assertNotNull(texts().toString(), node);
        List<SemanticsNode> clickable = new ArrayList<>(), out = new ArrayList<>();
        clickables(node.getParent().getParent(), clickable);
        for (SemanticsNode n : clickable) {
            List<String> text = new ArrayList<>();
            collect(n, text);
            if (text.isEmpty()) out.add(n);
        }
        return out;
    }

    /** Clicks the node, then lets the screen settle. */
    static void clickNode(MainActivity activity, SemanticsNode node) throws Exception {
        ((AccessibilityAction<Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        for (int i = 0; i < 3; i++) frame(activity);
    }

    /**
     * The futures tab past the risk declaration (once its listing prices the pair from the socket),
     * then the pair's detail screen, its chart and the chart's Buy/Long trade screen.
     */
    static MainActivity tradeScreen(JsonObject pair) throws Exception {
        MainActivity activity = openFuturesLink();
        List<String> texts = show(activity, activity.getString(R.string.risk_item_1));
        for (int i = 0; Waits.more(i, 80) && !priced(texts, pair.get("pair").getAsString()); i++) texts = show(activity, "");
        acceptRisk(activity);
        openPair(activity, pair);
        click(activity, activity.getString(R.string.txtBuyLong).toUpperCase(Locale.ROOT), false);
        return activity;
    }

    /** On the trade screen, a market order of the quantity (its one field) from the form's button; returns the texts once it is placed. */
    static List<String> marketOrder(MainActivity activity, String quantity) throws Exception {
        click(activity, "Market", false);
        for (int i = 0; Waits.more(i, 80) && editable().isEmpty(); i++) frame(activity);
        setText(activity, editable().get(0), quantity);
        click(activity, activity.getString(R.string.BUY_SELL).toUpperCase(Locale.ROOT), false);
        return show(activity, "Order Placed Successfully");
    }

    /** A limit order of the pair at 5x leverage, as the trade screen's order form sends it; it rests on the server's book. */
    static void limitOrder(String token, String symbol, String side, String quantity, String price) throws Exception {
        post(token, "orders", "{\"pair\":\"" + symbol + "\",\"side\":\"" + side + "\",\"orderType\":\"LIMIT\",\"leverage\":5,"
                + "\"quantity\":" + quantity + ",\"price\":" + price + ",\"formType\":\"ORDER_FORM\"}");
    }

    /** A request to the futures server as the app makes it, with the user's access token. */
    static void post(String token, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
        assertEquals(path, 200, c.getResponseCode());
    }

    /**
     * A signed-in, verified user with a futures account, 500 USDT in its futures wallet and a long
     * position in the server's first futures pair: 0.005 bought at the market at 10x. Returns the pair.
     */
    static JsonObject openLong() throws Exception {
        String token = signIn(true);
        JsonObject pair = pairs().get(0).getAsJsonObject();
        openAccount(token);
        post(token, "orders", "{\"pair\":\"" + pair.get("pair").getAsString() + "\",\"side\":\"BUY\",\"orderType\":\"MARKET\","
                + "\"quantity\":0.005,\"leverage\":10,\"formType\":\"ORDER_FORM\"}");
        return pair;
    }

    /** The futures link's transaction route, past the risk declaration, on its Positions tab with the user's one position. */
    static MainActivity positionsTab() throws Exception {
        return transactionsTab(R.string.key_positions);
    }

    /** The futures link's transaction route, past the risk declaration, on the tab of the name that counts one entry. */
    static MainActivity transactionsTab(int name) throws Exception {
        MainActivity activity = openFuturesLink("https://v.exchange.example/aa/futures/transaction");
        show(activity, activity.getString(R.string.risk_item_1));
        acceptRisk(activity);
        String tab = activity.getString(name) + " (1)";
        show(activity, tab);
        click(activity, tab, false);
        return activity;
    }

    /** Clicks the nearest clickable node holding the (first or last) node with the text, as a tap there would, then lets the screen settle. */
    static void click(MainActivity activity, String text, boolean last) throws Exception {
        show(activity, text);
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

    /** Clicks the last clickable node inside the layout that holds the text (a toolbar's last action). */
    static void clickLastIn(MainActivity activity, String text) throws Exception {
        show(activity, text);
        SemanticsNode node = null;
        for (View root : ComposeTestState.windows()) if (node == null) node = ComposeTestState.node(root, text);
        assertNotNull(text + " in " + texts(), node);
        List<SemanticsNode> clickable = new ArrayList<>();
        while (clickable.size() < 2 && node.getParent() != null) {
            node = node.getParent();
            clickable.clear();
            clickables(node, clickable);
        }
        ((AccessibilityAction<Function0<Boolean>>) clickable.get(clickable.size() - 1).getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        for (int i = 0; i < 3; i++) frame(activity);
    }

    static void clickables(SemanticsNode n, List<SemanticsNode> out) {
        if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) out.add(n);
        for (SemanticsNode c : n.getChildren()) clickables(c, out);
    }

    /** Whether the listing shows the pair with its price from the socket. */
    static boolean priced(List<String> texts, String symbol) {
        int i = texts.indexOf(symbol);
        return i >= 0 && i + 1 < texts.size() && texts.get(i + 1).matches("[0-9,]+\\.[0-9]+");
    }

    /** Idles, drawing a frame each round, until the text shows (an empty text: one frame); returns the texts then. */
    static List<String> show(MainActivity activity, String text) throws Exception {
        List<String> texts = texts();
        for (int i = 0; Waits.more(i, 80) && (text.isEmpty() || !texts.contains(text)); i++) {
            frame(activity);
            if (text.isEmpty()) return texts();
            texts = texts();
        }
        return texts;
    }

    static void frame(MainActivity activity) throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Every window: a sheet's window lays out its content when drawn. Robolectric's Bitmap makes no
        // bitmap in the colour-space form vector icons cache into: such a window is passed over, and the later ones drawn.
        try {
            for (View window : ComposeTestState.windows()) {
                try {
                    window.draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
                } catch (NullPointerException noVectorCache) {
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text fields of every window, in screen order. */
    static List<SemanticsNode> editable() throws Exception {
        List<SemanticsNode> roots = new ArrayList<>(), out = new ArrayList<>();
        for (View root : ComposeTestState.windows()) roots(root, roots);
        for (SemanticsNode r : roots) editable(r, out);
        return out;
    }

    static void editable(SemanticsNode n, List<SemanticsNode> out) {
        if (n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) out.add(n);
        for (SemanticsNode c : n.getChildren()) editable(c, out);
    }

    /** Types the text into the field, as the keyboard would, then lets the screen settle. */
    static void setText(MainActivity activity, SemanticsNode field, String text) throws InterruptedException {
        ((AccessibilityAction<Function1<AnnotatedString, Boolean>>) field.getConfig().get(SemanticsActions.INSTANCE.getSetText()))
                .getAction().invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
        for (int i = 0; i < 3; i++) frame(activity);
    }

    /** The visible Compose texts of every window. */
    static List<String> texts() throws Exception {
        List<SemanticsNode> roots = new ArrayList<>();
        for (View root : ComposeTestState.windows()) roots(root, roots);
        List<String> out = new ArrayList<>();
        for (SemanticsNode root : roots) collect(root, out);
        return out;
    }

    static void roots(View v, List<SemanticsNode> out) {
        if (v instanceof ViewRootForTest) out.add(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) roots(((ViewGroup) v).getChildAt(i), out);
    }

    static void collect(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) for (AnnotatedString s : text) out.add(s.getText());
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }
}
