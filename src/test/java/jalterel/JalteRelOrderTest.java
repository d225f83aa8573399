package jalterel;

import static jalterel.JalteRelTabTest.await;
import static jalterel.JalteRelTabTest.click;
import static jalterel.JalteRelTabTest.get;
import static jalterel.JalteRelTabTest.semanticsRoots;
import static jalterel.JalteRelTabTest.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.core.AppConfig;
import app.prefs.PreferenceStore;
import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.managers.CountryManager;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import ralrevik.application.utils.HashUtils;
import server.LocalExchangeServer;

/**
 * The Instant tab's quick-trade form as a signed-in, verified user uses it: an amount typed in and a market buy
 * placed; the server fills it at its price and the form shows what was bought. (Its own class: the app keeps its
 * country and session in statics, so it runs in a JVM of its own, apart from JalteRelTabTest's guest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class JalteRelOrderTest {
    @Before
    public void start() throws ReflectiveOperationException {
        ComposeTestState.reset();
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stop() {
        AppConfig.setLocal(null);
        LocalExchangeServer.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aVerifiedUserPlacesAMarketBuyFromTheQuickTradeForm() throws Exception {
        // A signed-in, verified user with 1000 USDT on the exchange.
        LocalExchangeServer.start();
        LocalExchangeServer.quickTrade(true);
        String token = LocalExchangeServer.signIn("+356", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+356", "9876543210");
        LocalExchangeServer.credit("+356", "9876543210", "USDT", new BigDecimal("1000"));
        signedIn(token);
        MainActivity activity = MainActivityTest.openFromCountryGate();
        for (int i = 0; i < 80 && Ralrevik.getInstance().appComponent.getSessionManager().getData() == null; i++) frame(activity);
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tabIds);

        // The listing's dearest coin in the first quote, its chart's Buy, then the form's market order.
        JsonObject coins = get("api/v1/qtcoins/" + CountryManager.getInstance().getConfigHolder().getCountryCode());
        String quote = coins.getAsJsonArray("quoteCurrencies").get(0).getAsJsonObject().get("code").getAsString();
        JsonObject first = null;
        for (JsonElement e : coins.getAsJsonArray("tradePairs"))
            if (e.getAsJsonObject().get("qc").getAsString().equals(quote)
                    && (first == null || e.getAsJsonObject().get("buyPrice").getAsDouble() > first.get("buyPrice").getAsDouble())) first = e.getAsJsonObject();
        String coin = first.get("tradeCurrency").getAsString();
        List<String> texts = await(activity, coin + "/" + quote);
        assertTrue(texts.toString(), texts.contains(coin + "/" + quote));
        click(coin + "/" + quote);
        String buy = RuntimeEnvironment.getApplication().getString(R.string.buy).toUpperCase(Locale.ROOT);
        texts = await(activity, first.get("tradePairName").getAsString(), buy);
        assertTrue(texts.toString(), texts.contains(buy));
        click(buy);
        // The form's action row (FeeActionRow) under the amount field, once the form has loaded.
        String place = RuntimeEnvironment.getApplication().getString(R.string.credit_fee_title_buy).toUpperCase(Locale.ROOT);
        String field = RuntimeEnvironment.getApplication().getString(R.string.coin_price);
        texts = await(activity, place, field);
        assertTrue(texts.toString(), texts.contains(place) && texts.contains(field));

        // 100 USDT typed in and the order placed: the server fills it at its price, debiting USDT and crediting the coin.
        type(field, "100");
        // A user's pause before the tap: the pair's details reach the trade gateway a moment after the form opens.
        for (int i = 0; i < 10; i++) frame(activity);
        click(place);
        JsonObject bought = null;
        for (int i = 0; i < 80 && bought == null; i++) {
            frame(activity);
            bought = balance(token, coin);
        }
        assertTrue("no " + coin + " bought: " + texts(), bought != null);
        assertTrue(balance(token, "USDT").get("balance").getAsBigDecimal().compareTo(new BigDecimal("900")) < 0);
        // The form shows what the order bought.
        String result = bought.get("balance").getAsBigDecimal().stripTrailingZeros().toPlainString() + " " + coin;
        texts = await(activity, result);
        assertTrue(result + " in " + texts, texts.contains(result));
    }

    /** Types the text into the editable field that shows the hint (the form's amount, not a loading placeholder's). */
    private static void type(String hint, String text) throws Exception {
        for (SemanticsNode root : semanticsRoots()) {
            SemanticsNode field = editable(root, hint);
            if (field != null) {
                SemanticsConfigurationKt.getOrNull(field.getConfig(), SemanticsActions.INSTANCE.getSetText())
                        .getAction().invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
                return;
            }
        }
        throw new AssertionError("no editable field");
    }

    private static SemanticsNode editable(SemanticsNode node, String hint) {
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null) {
            List<String> shown = new ArrayList<>();
            collect(node, shown);
            if (shown.contains(hint)) return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = editable(child, hint);
            if (found != null) return found;
        }
        return null;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) for (AnnotatedString s : text) out.add(s.getText());
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    /** The account's balance entry for a currency on the server, or null when it holds none. */
    private static JsonObject balance(String token, String currency) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + "api/v1/wallet/balance").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        byte[] body = c.getInputStream().readAllBytes();
        for (JsonElement e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("currency").getAsString().equals(currency) && b.get("balance").getAsBigDecimal().signum() > 0) return b;
        }
        return null;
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

    /** One round of idling and drawing the window, as JalteRelTabTest.await does per round. */
    private static void frame(MainActivity activity) throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
    }
}
