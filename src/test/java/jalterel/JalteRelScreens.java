package jalterel;

import static jalterel.JalteRelTabTest.await;
import static jalterel.JalteRelTabTest.click;
import static jalterel.JalteRelTabTest.semanticsRoots;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavControllerViewModel;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;

import app.prefs.PreferenceStore;
import jalteRel.QuotePairInfo;
import jalterel.buysell.QtBuySellUiState;
import jalterel.buysell.QtBuySellViewModel;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.managers.CountryManager;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/** The signed-in Instant tab tests' shared steps: each test's set-up and tear-down, the signed-up (and verified) user, the login's stored session and the home it opens, the dearest pairs, a pair's quick-trade form (the dearest pair's Buy form with a quote balance), a frame, typing into the form, a balance; the guest's Instant tab, its search field and the texts laid out on screen. */
public final class JalteRelScreens {
    private JalteRelScreens() {
    }

    /**
     * Each test's set-up and tear-down: Compose's test state reset, the choreographer paused (Compose's endless
     * animations, the loading shimmer, would keep an unpaused one busy) and the device online before; the server
     * address, the local server and Koin dropped after.
     */
    public static TestRule session() {
        return ComposeTestState.session(true);
    }

    /** Types the text into the editable field that shows the hint or text (the form's amount, not a loading placeholder's). */
    static void type(String shown, String text) throws Exception {
        for (SemanticsNode root : semanticsRoots()) {
            SemanticsNode field = editable(root, shown);
            if (field != null) {
                SemanticsConfigurationKt.getOrNull(field.getConfig(), SemanticsActions.INSTANCE.getSetText())
                        .getAction().invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
                return;
            }
        }
        throw new AssertionError("no editable field");
    }

    private static SemanticsNode editable(SemanticsNode node, String text) {
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null) {
            List<String> shown = new ArrayList<>();
            collect(node, shown);
            AnnotatedString typed = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
            if (shown.contains(text) || typed != null && typed.getText().equals(text)) return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = editable(child, text);
            if (found != null) return found;
        }
        return null;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) for (AnnotatedString s : text) out.add(s.getText());
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    /** The home through the country gate on its Instant tab, the exchange offering quick trade. */
    static MainActivity instantTab() throws InterruptedException {
        LocalExchangeServer.quickTrade(true);
        MainActivity activity = MainActivityTest.openFromCountryGate();
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tabIds);
        return activity;
    }

    /** Runs the search field's action: sets its text, or (with no text) asks for focus. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void field(androidx.compose.ui.semantics.SemanticsPropertyKey key, String text) throws Exception {
        for (SemanticsNode root : semanticsRoots()) {
            SemanticsNode field = editable(root);
            if (field != null) {
                Object action = ((AccessibilityAction) SemanticsConfigurationKt.getOrNull(field.getConfig(), key)).getAction();
                if (text == null) ((Function0) action).invoke();
                else ((kotlin.jvm.functions.Function1) action).invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
                return;
            }
        }
        throw new AssertionError("no search field in " + shown());
    }

    private static SemanticsNode editable(SemanticsNode node) {
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = editable(child);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts laid out on screen (not a list's unplaced items), in the order of the semantics tree. */
    static List<String> shown() throws Exception {
        List<String> out = new ArrayList<>();
        for (SemanticsNode root : semanticsRoots()) collectPlaced(root, out);
        return out;
    }

    private static void collectPlaced(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null && !node.getBoundsInRoot().isEmpty()) for (AnnotatedString s : text) out.add(s.getText());
        for (SemanticsNode child : node.getChildren()) collectPlaced(child, out);
    }

    /** The account's balance entry for a currency on the server, or null when it holds none. */
    static JsonObject balance(String token, String currency) throws Exception {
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
    public static void signedIn(String token) {
        ActivityScreens.storeLogin("+356", "9876543210");
        PreferenceStore.putString("prefUserE164Number", "+3569876543210");
        PreferenceStore.putString("PublicGuid", "guid-1");
        PreferenceStore.putString("accessToken", token);
        ComposeTestState.online();
    }

    /** The local server, offering quick trade, with the user +356 9876543210 (PIN 1234) signed up on it; returns the access token. */
    public static String quickTradeUser() {
        LocalExchangeServer.start();
        LocalExchangeServer.quickTrade(true);
        return LocalExchangeServer.signIn("+356", "9876543210", "1234");
    }

    /** {@link #quickTradeUser}, verified, and its bank account too: the form loads the day's quick-trade limit for such a user only. */
    public static String verifiedQuickTradeUser() {
        String token = quickTradeUser();
        LocalExchangeServer.approveKyc("+356", "9876543210");
        LocalExchangeServer.approveBank("+356", "9876543210");
        return token;
    }

    /** The home through the country gate, signed in with the token as {@link #signedIn} leaves the app, once the account's state has loaded. */
    public static MainActivity signedInHome(String token) throws Exception {
        signedIn(token);
        MainActivity activity = MainActivityTest.openFromCountryGate();
        for (int i = 0; Waits.more(i, 80) && Ralrevik.getInstance().appComponent.getSessionManager().getData() == null; i++) frame(activity);
        return activity;
    }

    /** The Instant listing's pairs in the country's first quote currency, dearest first, as the server lists them. */
    public static List<JsonObject> dearestPairs() throws Exception {
        JsonObject coins = JalteRelTabTest.get("api/v1/qtcoins/" + CountryManager.getInstance().getConfigHolder().getCountryCode());
        String quote = coins.getAsJsonArray("quoteCurrencies").get(0).getAsJsonObject().get("code").getAsString();
        List<JsonObject> pairs = new ArrayList<>();
        for (JsonElement e : coins.getAsJsonArray("tradePairs"))
            if (e.getAsJsonObject().get("qc").getAsString().equals(quote)) pairs.add(e.getAsJsonObject());
        pairs.sort(Comparator.comparingDouble((JsonObject p) -> p.get("buyPrice").getAsDouble()).reversed());
        return pairs;
    }

    /** The Instant tab's listing, the pair's chart from it, then the chart's Buy or Sell (the button's string): the pair's quick-trade form opens. */
    static void openForm(MainActivity activity, JsonObject pair, int side) throws Exception {
        String shown = pair.get("tradeCurrency").getAsString() + "/" + pair.get("qc").getAsString();
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tabIds);
        List<String> texts = await(activity, shown);
        assertTrue(texts.toString(), texts.contains(shown));
        click(shown);
        String button = RuntimeEnvironment.getApplication().getString(side).toUpperCase(Locale.ROOT);
        texts = await(activity, pair.get("tradePairName").getAsString(), button);
        assertTrue(texts.toString(), texts.contains(button));
        click(button);
    }

    /** The listing's dearest pair's Buy form, with 1000 of the pair's quote currency credited to the user, once it shows its Buy action; returns the pair. */
    static JsonObject dearestBuyForm(MainActivity activity) throws Exception {
        JsonObject pair = dearestPairs().get(0);
        LocalExchangeServer.credit("+356", "9876543210", pair.get("qc").getAsString(), new BigDecimal("1000"));
        openForm(activity, pair, R.string.buy);
        String place = RuntimeEnvironment.getApplication().getString(R.string.credit_fee_title_buy).toUpperCase(Locale.ROOT);
        List<String> texts = await(activity, place);
        assertTrue(texts.toString(), texts.contains(place));
        return pair;
    }

    /** The form's Limit tab, once it shows its limit price, quantity and amount fields; returns the amount field's label. */
    static String limitTab(MainActivity activity) throws Exception {
        click(RuntimeEnvironment.getApplication().getString(R.string.label_limit).toUpperCase(Locale.ROOT));
        String field = RuntimeEnvironment.getApplication().getString(R.string.enter_amount);
        List<String> texts = await(activity, field);
        assertTrue(texts.toString(), texts.contains(field));
        formLoaded(activity);
        return field;
    }

    /**
     * The quick-trade form's view model. koinViewModel keeps it in its nav destination's view-model store, which the
     * nav graph's NavControllerViewModel holds in the store of the activity or of a fragment.
     */
    @SuppressWarnings("unchecked")
    static QtBuySellViewModel form(MainActivity activity) {
        List<ViewModelStore> stores = new ArrayList<>();
        stores.add(activity.getViewModelStore());
        fragmentStores(activity.getSupportFragmentManager(), stores);
        try {
            for (int i = 0; i < stores.size(); i++)
                for (String key : stores.get(i).keys()) {
                    ViewModel model = stores.get(i).get(key);
                    if (model instanceof QtBuySellViewModel) return (QtBuySellViewModel) model;
                    if (model instanceof NavControllerViewModel) {
                        Field destinations = NavControllerViewModel.class.getDeclaredField("viewModelStores");
                        destinations.setAccessible(true);
                        stores.addAll(((Map<String, ViewModelStore>) destinations.get(model)).values());
                    }
                }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return null;
    }

    private static void fragmentStores(FragmentManager manager, List<ViewModelStore> stores) {
        for (Fragment f : manager.getFragments())
            if (f.isAdded()) {
                stores.add(f.getViewModelStore());
                fragmentStores(f.getChildFragmentManager(), stores);
            }
    }

    /**
     * Frames until the form's data has reached it, a moment after it opens (what a user's pause before the tap gave
     * it): the trade gateway's pair details and price, and the form's price, balance of what it spends and daily limit;
     * then 10 frames more for the screen to hand them to its checks (its LaunchedEffect, main-thread work).
     */
    static void formLoaded(MainActivity activity) throws Exception {
        CoinDetailActivityTest.waitFor(() -> {
            QtBuySellViewModel form = form(activity);
            return "the form's pair details, price, balance and limit: "
                    + (form == null ? "no form" : form.getUseCase().getState().getValue() + " " + form.getUiState().getValue());
        }, () -> frame(activity), () -> {
            QtBuySellViewModel form = form(activity);
            if (form == null) return false;
            QuotePairInfo gateway = form.getUseCase().getState().getValue();
            QtBuySellUiState ui = form.getUiState().getValue();
            QuotePairInfo.BalanceInfo balance = ui.getBalanceInfo();
            return gateway.getInfo() != null && gateway.getPricing() != null && ui.getPriceInfo() != null && ui.getDailyLimitInfo() != null
                    && balance != null && (ui.getSide() instanceof ui2.OrderSide.Buy ? balance.getFiatBalance() : balance.getCoinQuantity()) != null;
        });
        for (int i = 0; i < 10; i++) frame(activity);
    }

    /** One round of idling and drawing the window, as JalteRelTabTest.await does per round. */
    static void frame(MainActivity activity) throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Robolectric's Bitmap makes no bitmap in the colour-space form vector icons cache into; the window is laid
        // out before anything is drawn.
        try {
            activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
        } catch (NullPointerException noVectorCache) {
        }
    }
}
