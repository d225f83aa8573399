package futures;

import static org.junit.Assert.assertFalse;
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
 * The futures listing's search: a signed-in global user, past the risk declaration, types a coin
 * into the listing's search, which narrows the server's pairs to that coin's, and a found pair
 * opens its chart. (Its own class: the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class FuturesSearchTest {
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
    public void aUserSearchesTheFuturesPairsAndOpensAFoundOne() throws Exception {
        String token = LocalExchangeServer.signIn("+356", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+356", "9876543210");
        LocalExchangeServer.verifyEmail("+356", "9876543210", "ada@example.com");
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
        JsonArray pairs = JsonParser.parseString(new String(new URL(LocalExchangeServer.baseUrl() + "pairs").openStream().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data");
        String first = pairs.get(0).getAsJsonObject().get("pair").getAsString();
        JsonObject pair = pairs.get(pairs.size() - 1).getAsJsonObject();
        String symbol = pair.get("pair").getAsString();

        List<String> texts = show(activity, activity.getString(R.string.risk_item_1));
        for (int item : new int[]{R.string.risk_item_1, R.string.risk_item_2, R.string.risk_item_3}) click(activity, activity.getString(item), false);
        click(activity, TermsAgreementText.INSTANCE.getTermsText().getText(), false);
        click(activity, activity.getString(R.string.next).toUpperCase(Locale.ROOT), false);
        texts = show(activity, symbol);
        assertTrue(texts.toString(), texts.contains(first) && texts.contains(symbol));

        // The search narrows the listing to the pairs of the coin typed (in lower case); the pair found opens its chart.
        setText(activity, editable().get(0), pair.get("baseAsset").getAsString().toLowerCase(Locale.ROOT));
        for (int i = 0; i < 10 && shown().contains(first); i++) frame(activity);
        texts = shown();
        assertTrue(texts.toString(), texts.contains(symbol));
        for (int i = 0; i < pairs.size() - 1; i++) assertFalse(texts.toString(), texts.contains(pairs.get(i).getAsJsonObject().get("pair").getAsString()));
        click(activity, symbol, false);
        texts = show(activity, pair.get("quoteAsset").getAsString() + "-" + pair.get("baseAsset").getAsString());
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.txtBuyLong).toUpperCase(Locale.ROOT)));
    }

    /** The texts of the nodes laid out on screen (a lazy list keeps the rows it may reuse, at no size). */
    private static List<String> shown() throws Exception {
        List<SemanticsNode> roots = new ArrayList<>();
        for (View root : ComposeTestState.windows()) roots(root, roots);
        List<String> out = new ArrayList<>();
        for (SemanticsNode root : roots) shown(root, out);
        return out;
    }

    private static void shown(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null && node.getBoundsInRoot().getWidth() > 0) for (AnnotatedString s : text) out.add(s.getText());
        for (SemanticsNode child : node.getChildren()) shown(child, out);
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
