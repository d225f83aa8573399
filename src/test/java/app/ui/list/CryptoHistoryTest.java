package app.ui.list;

import static jalterel.JalteRelScreens.dearestPairs;
import static jalterel.JalteRelScreens.quickTradeUser;
import static jalterel.JalteRelScreens.signedInHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.ui.wallet.WalletActivity;
import server.LocalExchangeServer;

/**
 * A coin's crypto history as a signed-in user reaches it from the Instant tab: the coin chart's menu sheet opens
 * Crypto history (the wallet's CryptoHistoryRoute), which lists the coin's deposits and withdrawals from the server;
 * the filter sheet narrows it to one transaction type, and a transaction's info opens its details with its id.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptoHistoryTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Before
    public void start() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChartsCryptoHistoryListsTheCoinsTransfersFiltersThemByTypeAndShowsATransactionsId() throws Exception {
        String token = quickTradeUser();
        MainActivity home = signedInHome(token);

        // The listing's dearest coin in the first quote; the account deposits some and sends part of it away.
        List<JsonObject> pairs = dearestPairs();
        String quote = pairs.get(0).get("qc").getAsString();
        String coin = pairs.get(0).get("tradeCurrency").getAsString();
        String pair = pairs.get(0).get("tradePairName").getAsString();
        LocalExchangeServer.credit("+356", "9876543210", coin, new BigDecimal("0.5"));
        String sent = LocalExchangeServer.withdraw("+356", "9876543210", coin, new BigDecimal("0.2"), "addr-1");

        BottomNavigationView tabs = home.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tabIds);
        List<String> texts = await(home, coin + "/" + quote);
        click(coin + "/" + quote);
        texts = await(home, pair);
        // The chart's menu (the toolbar's last button) opens the coin's sheet; its Crypto history opens the history.
        String history = RuntimeEnvironment.getApplication().getString(R.string.crypto_history);
        for (int i = 0; Waits.more(i, 10) && !texts().contains(history); i++) {
            press(lastButton(pair));
            texts = await(home, history);
        }
        click(history);
        Intent started = null;
        for (int i = 0; Waits.more(i, 40) && started == null; i++) {
            frame(home);
            started = shadowOf(home).getNextStartedActivity();
        }
        // The wallet, on its crypto history of the chart's coin: the deposit and the withdrawal, as the server lists them.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, started).setup().get();
        // The chart's coin, the filter it opens with, stands as a chip above the list, with the clear-all button.
        String clearAll = RuntimeEnvironment.getApplication().getString(R.string.filter_composables_text).toUpperCase(java.util.Locale.ROOT);
        texts = await(wallet, "+0.50000000", "-0.20000000", clearAll);
        assertTrue(texts.toString(), texts.containsAll(List.of("Deposit", "+0.50000000", "Success", "Withdrawal", "-0.20000000", "Pending", coin)));
        assertTrue(texts.toString(), texts.indexOf(clearAll) > 0 && texts.get(texts.indexOf(clearAll) - 1).equals(coin));

        // The toolbar's filter opens the filter sheet; its transaction types are the server's, and Withdrawal,
        // applied, has the server list the withdrawal alone.
        // (The filter action shows once the server's filters have loaded; until then the toolbar's one button is back.)
        String title = RuntimeEnvironment.getApplication().getString(R.string.core2_res_string_global_filter);
        for (int i = 0; Waits.more(i, 80) && buttons(title) < 2; i++) frame(wallet);
        press(lastButton(title));
        await(wallet, "Transaction Type");
        click("Transaction Type");
        texts = awaitGone(wallet, "Filters");
        assertTrue(texts.toString(), texts.containsAll(List.of("Transaction Type", "Deposit", "Withdrawal")));
        click("Withdrawal");
        String apply = RuntimeEnvironment.getApplication().getString(R.string.multi_selection_sheet_string).toUpperCase(java.util.Locale.ROOT);
        for (int i = 0; i < 3; i++) frame(wallet);
        click(apply);
        await(wallet, "Filters");
        click(apply);
        awaitGone(wallet, "+0.50000000");
        texts = await(wallet, "-0.20000000");
        assertTrue(texts.toString(), texts.contains("-0.20000000") && !texts.contains("+0.50000000") && !texts.contains("Deposit"));
        // With a filter applied, the list's footer offers to reset it rather than to set one.
        assertTrue(texts.toString(), texts.contains(RuntimeEnvironment.getApplication().getString(R.string.core2_res_string_filter_banner_title))
                && !texts.contains(RuntimeEnvironment.getApplication().getString(R.string.core2_res_string_set_a_global_filter_on_the_top_toolbar)));

        // The withdrawal's info opens its details: the transaction id the server gave it, which Copy puts on the clipboard.
        // (The card's row, which also shows the amount: the filter chips above the list show the type too.)
        press(lastButton("Withdrawal", "-0.20000000"));
        String label = RuntimeEnvironment.getApplication().getString(R.string.transaction_id);
        texts = await(wallet, label, sent);
        assertTrue(texts.toString(), texts.containsAll(List.of("Details", label, sent)));
        press(lastButton(label));
        for (int i = 0; i < 3; i++) frame(wallet);
        ClipboardManager clipboard = (ClipboardManager) wallet.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(sent, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Back leaves the history, and with it the wallet it was opened in.
        wallet.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(wallet.isFinishing());
    }

    /** The textless buttons in the row that shows the text. */
    private static int buttons(String text) throws Exception {
        int count = 0;
        for (SemanticsNode root : roots()) {
            SemanticsNode row = row(root, List.of(text));
            if (row != null)
                for (SemanticsNode child : row.getChildren())
                    if (textlessButton(child)) count++;
        }
        return count;
    }

    /** Idles until the text no longer shows; returns the texts of every window. */
    private static List<String> awaitGone(Activity activity, String text) throws Exception {
        List<String> texts = texts();
        for (int i = 0; Waits.more(i, 80) && texts.contains(text); i++) {
            frame(activity);
            texts = texts();
        }
        return texts;
    }

    private static JsonObject get(String path) throws Exception {
        byte[] body = new URL(LocalExchangeServer.baseUrl() + path).openStream().readAllBytes();
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
    }

    /** One round of idling and drawing the window (Compose lays out a new destination when drawn). */
    private static void frame(Activity activity) throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Every window: a sheet's window lays out its content when drawn. Robolectric's Bitmap makes no
        // bitmap in the colour-space form vector icons cache into.
        try {
            for (View window : ComposeTestState.windows())
                try {
                    window.draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
                } catch (NullPointerException noVectorCache) {
                }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles until the texts show; returns the texts of every window. */
    private static List<String> await(Activity activity, String... shown) throws Exception {
        List<String> texts = texts();
        for (int i = 0; Waits.more(i, 80) && !texts.containsAll(List.of(shown)); i++) {
            frame(activity);
            texts = texts();
        }
        return texts;
    }

    private static List<String> texts() throws Exception {
        List<String> out = new ArrayList<>();
        for (SemanticsNode root : roots()) collect(root, out);
        return out;
    }

    private static List<SemanticsNode> roots() throws Exception {
        List<SemanticsNode> out = new ArrayList<>();
        for (View root : ComposeTestState.windows()) roots(root, out);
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

    /** Performs the click of the innermost clickable node that shows the text, in the topmost window that has one. */
    private static void click(String text) throws Exception {
        List<SemanticsNode> roots = roots();
        java.util.Collections.reverse(roots);
        for (SemanticsNode root : roots) {
            SemanticsNode target = clickable(root, text);
            if (target != null) {
                press(target);
                return;
            }
        }
        throw new AssertionError("no clickable " + text + " in " + texts());
    }

    private static SemanticsNode clickable(SemanticsNode node, String text) {
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickable(child, text);
            if (found != null) return found;
        }
        List<String> inside = new ArrayList<>();
        collect(node, inside);
        return canClick(node) && inside.contains(text) ? node : null;
    }

    /** The rightmost textless button in the row that shows the texts (a toolbar's last action, a card's icon). */
    private static SemanticsNode lastButton(String... text) throws Exception {
        for (SemanticsNode root : roots()) {
            SemanticsNode row = row(root, List.of(text));
            if (row == null) continue;
            SemanticsNode last = null;
            for (SemanticsNode child : row.getChildren())
                if (textlessButton(child) && (last == null || child.getBoundsInRoot().getLeft() > last.getBoundsInRoot().getLeft())) last = child;
            if (last != null) return last;
        }
        throw new AssertionError("no button by " + List.of(text) + " in " + texts());
    }

    private static SemanticsNode row(SemanticsNode node, List<String> texts) {
        List<String> shownHere = new ArrayList<>();
        for (SemanticsNode child : node.getChildren()) {
            List<AnnotatedString> shown = SemanticsConfigurationKt.getOrNull(child.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (shown != null && !child.getBoundsInRoot().isEmpty()) shownHere.add(shown.get(0).getText());
        }
        if (shownHere.containsAll(texts)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = row(child, texts);
            if (found != null) return found;
        }
        return null;
    }

    /** A shown clickable node with nothing inside it: an icon button. */
    private static boolean textlessButton(SemanticsNode node) {
        return canClick(node) && node.getChildren().isEmpty() && !node.getBoundsInRoot().isEmpty();
    }

    private static boolean canClick(SemanticsNode node) {
        return SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null;
    }

    private static void press(SemanticsNode node) {
        SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }
}
