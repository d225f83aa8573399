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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
import kotlin.jvm.functions.Function0;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/** The home's crypto-packs tab: it lists the packs the server offers in the user's country, and a tapped pack opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class CyraVioTabTest {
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
    public void thePacksTabListsTheServersPacksAndOpensOne() throws Exception {
        ShadowChoreographer.setPaused(true);
        ComposeTestState.online();
        MainActivity activity = MainActivityTest.openFromCountryGate();

        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tabIds2);
        List<String> texts = waitFor(activity, "Payments");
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

    static List<String> waitFor(MainActivity activity, String text) throws InterruptedException {
        List<String> texts = texts(activity.getWindow().getDecorView());
        for (int i = 0; i < 60 && !texts.contains(text); i++) {
            Thread.sleep(100);
            relayout(activity.getWindow().getDecorView());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            texts = texts(activity.getWindow().getDecorView());
        }
        return texts;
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
