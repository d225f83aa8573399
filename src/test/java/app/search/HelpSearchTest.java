package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.ArrayList;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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

import app.configuration.ConfigurationProvider;
import app.core.AppConfig;
import app.prefs.PreferenceStore;
import kyc.info.KycRepository;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.remote.apimanager.SupportType;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import ralrevik.application.ui.webview.FreshdeskActivity;
import server.LocalExchangeServer;

/**
 * Search help FAQ: from the account screen's referral panel, Invite a friend's FAQs row opens the FAQ search
 * (FilterScreen, route referralFaqs) with the server's questions; a query narrows the list to the questions that
 * contain it, and a tapped question opens its answer. The Help group's Live support row opens the support menu, whose
 * Help center opens the support site's help page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class HelpSearchTest {
    private static final String WHO = "Who counts as my referral?";
    private static final String WHEN = "When do I earn?";
    private static final String WHEN_ANSWER = "Each time a verified referral trades, you earn a share of the fee.";

    @Before
    public void reset() throws ReflectiveOperationException {
        ComposeTestState.reset();
    }

    @After
    public void stop() {
        AppConfig.setLocal(null);
        LocalExchangeServer.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void typedQueryNarrowsTheFaqsAndAQuestionOpensItsAnswer() throws Exception {
        ShadowChoreographer.setPaused(true);
        ComposeTestState.online();
        LocalExchangeServer.origin("IN");
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        String code = LocalExchangeServer.referralCode("+91", "9876543210");
        Ralrevik.getInstance().appComponent.setAuthToken(token);
        String[] credentials = LocalExchangeServer.credentials("+91", "9876543210");
        PreferenceStore.putString("prefSessionID", credentials[0]);
        PreferenceStore.putString("prefApiKey", credentials[1]);
        PreferenceStore.putString("prefapisecret", credentials[2]);
        PreferenceStore.putString("accessToken", token);
        idle(10);
        ((ConfigurationProvider) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ConfigurationProvider.class), null, null)).initialize();
        ((KycRepository) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(KycRepository.class), null, null)).refresh();
        Robolectric.buildActivity(NewAccountActivity.class).setup();

        // Account screen -> referral panel -> Invite a friend -> its FAQs row.
        click(code);
        assertNotNull(await("Invite a friend"));
        String faqs = RuntimeEnvironment.getApplication().getString(ralrevik.application.R.string.referralFaqs);
        scrollTo(faqs);
        click(faqs);

        // The FAQ search lists the server's questions.
        assertNotNull(await(WHO));
        assertNotNull(await(WHEN));

        // A query keeps only the questions that contain it.
        type("earn");
        for (int i = 0; i < 30 && node(WHO) != null; i++) idle(1);
        assertNull(node(WHO));
        assertNotNull(node(WHEN));

        // The answer shows once its question is tapped.
        assertNull(textView(WHEN_ANSWER));
        click(WHEN);
        assertNotNull(awaitView(WHEN_ANSWER));
    }

    @Test
    public void liveSupportsHelpCenterOpensTheHelpPage() throws Exception {
        ShadowChoreographer.setPaused(true);
        ComposeTestState.online();
        NewAccountActivity activity = Robolectric.buildActivity(NewAccountActivity.class).setup().get();

        // Account screen -> Help: Live support -> the support menu's Help center.
        click("Live support");
        click("Help center");
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreshdeskActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(SupportType.Help.getValue(), help.getIntExtra("fromScreen", 0));
        FreshdeskActivity page = Robolectric.buildActivity(FreshdeskActivity.class, help).setup().get();
        assertEquals("https://support.example/support/home", shadowOf(page.webView).getLastLoadedUrl());
    }

    /** Each round lays the windows out, as a device's frame does: Compose places a new destination then. */
    private static void idle(int times) throws Exception {
        for (int i = 0; i < times; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            for (View root : ComposeTestState.windows()) layOut(root);
        }
    }

    private static void layOut(View v) {
        if (v instanceof ViewRootForTest) ((ViewRootForTest) v).measureAndLayoutForTest();
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) layOut(((ViewGroup) v).getChildAt(i));
    }

    private static SemanticsNode await(String text) throws Exception {
        SemanticsNode n = null;
        for (int i = 0; i < 50 && n == null; i++) {
            idle(1);
            n = node(text);
        }
        return n;
    }

    /** A plain view (the answers' HTML texts are TextViews inside Compose) showing the text. */
    private static TextView awaitView(String text) throws Exception {
        TextView t = null;
        for (int i = 0; i < 50 && t == null; i++) {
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

    @SuppressWarnings("unchecked")
    private static void click(String text) throws Exception {
        SemanticsNode n = await(text);
        while (n != null && !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) n = n.getParent();
        assertNotNull(text, n);
        ((AccessibilityAction<Function0<Boolean>>) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        idle(8);
    }

    /** Scrolls the screen's lists down until a node shows the text (a lazy list composes only what it shows). */
    @SuppressWarnings("unchecked")
    private static void scrollTo(String text) throws Exception {
        for (int i = 0; i < 20 && node(text) == null; i++) {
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

    /** A node with the text in any window (the screen and its sheets). */
    private static SemanticsNode node(String text) throws Exception {
        for (View root : ComposeTestState.windows()) {
            SemanticsNode n = ComposeTestState.node(root, text);
            if (n != null) return n;
        }
        return null;
    }
}
