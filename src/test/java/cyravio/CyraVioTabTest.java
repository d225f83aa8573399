package cyravio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import jalterel.JalteRelScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/** The home's crypto-packs tab: it lists the packs the server offers in the user's country, and a tapped pack opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CyraVioTabTest {
    @Rule
    public final TestRule session = ComposeTestState.session(true);

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePacksTabListsTheServersPacksAndOpensOne() throws Exception {
        MainActivity activity = openPacksTab();
        List<String> texts = waitFor(activity, "Payments");
        Layouts.assertNodesPlaced("packs_tab", activity.getWindow().getDecorView());
        // The packs of market.json that the server offers in the home's country (Malta, in USDT).
        assertTrue(texts.toString(), texts.contains("Majors"));
        assertTrue(texts.toString(), texts.contains("Payments"));

        // Tapping a pack opens its detail (route detail/{id}).
        click(node(activity.getWindow().getDecorView(), "Majors"));
        texts = waitFor(activity, "Bitcoin");
        // The detail lists the pack's coins by name, from the server's breakdown of the pack.
        assertTrue(texts.toString(), texts.contains("Bitcoin"));
        assertTrue(texts.toString(), texts.contains("Solana"));
    }

    /** The home, through the country gate, on its packs tab. */
    static MainActivity openPacksTab() throws InterruptedException {
        MainActivity activity = MainActivityTest.openFromCountryGate();
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tabIds2);
        return activity;
    }

    static List<String> waitFor(MainActivity activity, String text) throws InterruptedException {
        List<String> texts = texts(activity.getWindow().getDecorView());
        for (int i = 0; Waits.more(i, 60) && !texts.contains(text); i++) {
            Thread.sleep(100);
            relayout(activity.getWindow().getDecorView());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            texts = texts(activity.getWindow().getDecorView());
        }
        return texts;
    }

    /** A signed-in, verified user (KYC, email and bank account) with 1000 USDT on the local server; returns the access token. */
    static String verifiedUser() {
        String token = LocalExchangeServer.signIn("+356", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+356", "9876543210");
        LocalExchangeServer.verifyEmail("+356", "9876543210", "user@example.com");
        LocalExchangeServer.approveBank("+356", "9876543210");
        LocalExchangeServer.credit("+356", "9876543210", "USDT", new BigDecimal("1000"));
        return token;
    }

    /**
     * The home through the country gate, signed in with the token as a login leaves the app, once the account's
     * verification state has loaded in the background (the trade forms read it): its packs tab, Majors tapped.
     */
    static MainActivity openMajors(String token) throws Exception {
        return openPack(token, "Majors");
    }

    /** {@link #openMajors}, with the pack of the name tapped. */
    static MainActivity openPack(String token, String name) throws Exception {
        JalteRelScreens.signedIn(token);
        ShadowChoreographer.setPaused(true);
        MainActivity activity = MainActivityTest.openFromCountryGate();
        for (int i = 0; Waits.more(i, 80) && Ralrevik.getInstance().appComponent.getSessionManager().getData() == null; i++) frame();
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tabIds2);
        waitFor(activity, name);
        click(node(activity.getWindow().getDecorView(), name));
        return activity;
    }

    /** One frame of every window (the screen and the sheets over it). */
    static void frame() throws Exception {
        Thread.sleep(100);
        for (View w : ComposeTestState.windows()) relayout(w);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static List<String> waitForAll(String text) throws Exception {
        List<String> texts = allTexts();
        for (int i = 0; Waits.more(i, 60) && !texts.contains(text); i++) {
            frame();
            texts = allTexts();
        }
        return texts;
    }

    /** The texts of every window, the screen's first. */
    static List<String> allTexts() throws ReflectiveOperationException {
        List<String> out = new ArrayList<>();
        for (View w : ComposeTestState.windows()) collect(w, out);
        return out;
    }

    /** The node with the text in the topmost window that has one (a sheet over the screen). */
    static SemanticsNode lastNode(String text) throws ReflectiveOperationException {
        SemanticsNode found = null;
        for (View w : ComposeTestState.windows()) {
            SemanticsNode n = node(w, text);
            if (n != null) found = n;
        }
        return found;
    }

    /** Types into the text field holding the node, as the keyboard would. */
    static void enter(SemanticsNode node, String text) {
        while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) node = node.getParent();
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText = node.getConfig().get(SemanticsActions.INSTANCE.getSetText());
        setText.getAction().invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
    }

    /** What the server answers the signed-in account (its bearer token) on a path. */
    static String get(String path, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Compose lays out a change that keeps its view's size on the next draw, and Robolectric does not
     * draw: a layout pass of each Compose view stands in for that frame (the opened detail needs it).
     */
    static void relayout(View v) {
        if (v instanceof ViewRootForTest) v.requestLayout();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) relayout(((ViewGroup) v).getChildAt(i));
    }

    /** Clicks the nearest clickable node holding the node, as a tap there would. */
    static void click(SemanticsNode node) {
        while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
        AccessibilityAction<Function0<Boolean>> onClick = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        onClick.getAction().invoke();
    }

    static SemanticsNode node(View v, String text) {
        SemanticsNode found = null;
        if (v instanceof ViewRootForTest) found = node(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount() && found == null; i++) found = node(((ViewGroup) v).getChildAt(i), text);
        return found;
    }

    private static SemanticsNode node(SemanticsNode n, String text) {
        List<AnnotatedString> t = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (t != null) for (AnnotatedString s : t) if (s.getText().equals(text)) return n;
        for (SemanticsNode child : n.getChildren()) {
            SemanticsNode found = node(child, text);
            if (found != null) return found;
        }
        return null;
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    static void collect(View v, List<String> out) {
        if (v instanceof ViewRootForTest) collect(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static void collect(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) for (AnnotatedString s : text) out.add(s.getText());
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }
}
