package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static profile.home.AccountScreens.await;
import static profile.home.AccountScreens.click;
import static profile.home.AccountScreens.idle;
import static profile.home.AccountScreens.node;
import static profile.home.AccountScreens.openAccount;
import static profile.home.AccountScreens.session;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.data.remote.apimanager.SupportType;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import ralrevik.application.ui.webview.FreshdeskActivity;
import server.LocalExchangeServer;

/**
 * Search help FAQ: from the account screen's referral panel, Invite a friend's FAQs row opens the FAQ search
 * (FilterScreen, route referralFaqs) with the server's questions; a query narrows the list to the questions that
 * contain it, and a tapped question opens its answer; a query no question contains shows Not found, whose Restore
 * lists the questions again. The Help group's Live support row opens the support menu, whose
 * Help center opens the support site's help page.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpSearchTest {
    private static final String WHO = "Who counts as my referral?";
    private static final String WHEN = "When do I earn?";
    private static final String WHEN_ANSWER = "Each time a verified referral trades, you earn a share of the fee.";

    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void typedQueryNarrowsTheFaqsAndAQuestionOpensItsAnswer() throws Exception {
        LocalExchangeServer.origin("IN");
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        String code = LocalExchangeServer.referralCode("+91", "9876543210");
        session(token);
        NewAccountActivity activity = openAccount();

        // Account screen -> referral panel -> Invite a friend -> its FAQs row.
        click(code);
        assertNotNull(await("Invite a friend"));
        String faqs = RuntimeEnvironment.getApplication().getString(ralrevik.application.R.string.referralFaqs);
        scrollTo(faqs);
        click(faqs);

        // The FAQ search lists the server's questions.
        assertNotNull(await(WHO));
        assertNotNull(await(WHEN));
        Layouts.assertNodesPlaced("faq_search", activity.getWindow().getDecorView());

        // A query keeps only the questions that contain it.
        type("earn");
        for (int i = 0; Waits.more(i, 30) && node(WHO) != null; i++) idle(1);
        assertNull(node(WHO));
        assertNotNull(node(WHEN));

        // The answer shows once its question is tapped.
        assertNull(textView(WHEN_ANSWER));
        click(WHEN);
        assertNotNull(awaitView(WHEN_ANSWER));

        // A query no question contains shows "Not found", whose Restore clears the query and lists the questions again.
        type("zzz");
        assertNotNull(await("Not found"));
        assertTrue(node("RESTORE").getBoundsInWindow().getHeight() > 0);
        click("RESTORE");
        assertNotNull(await(WHO));
        assertNull(node("Not found"));
    }

    @Test
    public void liveSupportsHelpCenterOpensTheHelpPage() throws Exception {
        NewAccountActivity activity = openAccount();

        // Account screen -> Help: Live support -> the support menu's Help center.
        click("Live support");
        click("Help center");
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreshdeskActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(SupportType.Help.getValue(), help.getIntExtra("fromScreen", 0));
        FreshdeskActivity page = Robolectric.buildActivity(FreshdeskActivity.class, help).setup().get();
        assertEquals("https://support.example/support/home", shadowOf(page.webView).getLastLoadedUrl());
    }

    /** A plain view (the answers' HTML texts are TextViews inside Compose) showing the text. */
    private static TextView awaitView(String text) throws Exception {
        TextView t = null;
        for (int i = 0; Waits.more(i, 50) && t == null; i++) {
            idle(1);
            t = textView(text);
        }
        return t;
    }

    private static TextView textView(String text) throws Exception {
        for (View root : ComposeTestState.windows()) {
            TextView t = textView(root, text);
            if (t != null) return t;
        }
        return null;
    }

    private static TextView textView(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** Scrolls the screen's lists down until a node shows the text (a lazy list composes only what it shows). */
    @SuppressWarnings("unchecked")
    private static void scrollTo(String text) throws Exception {
        for (int i = 0; Waits.more(i, 20) && node(text) == null; i++) {
            for (View root : ComposeTestState.windows()) {
                if (!(root instanceof ViewGroup)) continue;
                SemanticsNode list = scrollable(rootNode(root));
                if (list != null)
                    ((AccessibilityAction<Function2<Float, Float, Boolean>>) list.getConfig().get(SemanticsActions.INSTANCE.getScrollBy()))
                            .getAction().invoke(0f, 400f);
            }
            idle(2);
        }
    }

    private static SemanticsNode rootNode(View v) {
        if (v instanceof ViewRootForTest) return ((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SemanticsNode n = rootNode(((ViewGroup) v).getChildAt(i));
                if (n != null) return n;
            }
        return null;
    }

    private static SemanticsNode scrollable(SemanticsNode node) {
        if (node == null) return null;
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getScrollBy()) != null) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = scrollable(child);
            if (found != null) return found;
        }
        return null;
    }

    /** Types the text into the screen's one editable field, its search bar. */
    @SuppressWarnings("unchecked")
    private static void type(String text) throws Exception {
        for (View root : ComposeTestState.windows()) {
            SemanticsNode field = editable(rootNode(root));
            if (field != null) {
                ((AccessibilityAction<Function1<AnnotatedString, Boolean>>) field.getConfig().get(SemanticsActions.INSTANCE.getSetText()))
                        .getAction().invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
                idle(4);
                return;
            }
        }
        throw new AssertionError("no search field");
    }

    private static SemanticsNode editable(SemanticsNode node) {
        if (node == null) return null;
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = editable(child);
            if (found != null) return found;
        }
        return null;
    }
}
