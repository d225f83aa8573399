package ralrevik.application.ui.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import app.R;
import app.configuration.ConfigurationProvider;
import app.datastore.PreferenceKey;
import app.datastore.ZSettings;
import app.kyc.KycContext;
import co.belrabex.hyperkyc.HyperKyc;
import co.belrabex.hyperkyc.data.models.result.HyperKycResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kyc.KycType;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.Ralrevik;
import server.LocalExchangeServer;

/** The KYC shell: a signed-in user opens it and sees the KYC status the server holds for the account. */
@RunWith(RobolectricTestRunner.class)
public class KycMainActivityTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    public void kycHomeShowsTheAccountsStatusFromTheServer() throws Exception {
        Application app = signedInAndOnline(LocalExchangeServer.signIn("+91", "9876543210", "1234"));

        // KycNavigator.openKyc: the status extra is the KYC status priority, 0 with no KYC yet.
        Robolectric.buildActivity(KycMainActivity.class, new Intent(app, KycMainActivity.class).putExtra("status", 0)).setup();
        KycContext kyc = (KycContext) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(KycContext.class), null, null);
        String tryAgain = app.getString(R.string.try_again).toUpperCase(Locale.ROOT);
        List<String> texts = texts();
        for (int i = 0; Waits.more(i, 80) && !(kyc.getKycData() != null && texts.contains(tryAgain)); i++) {
            idle(1);
            texts = texts();
        }

        assertEquals(KycType.Auto, kyc.getKycData().getKycType());
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.text_status_not_started).toUpperCase(Locale.ROOT)));
        assertTrue(texts.toString(), texts.contains("VERIFY YOUR IDENTITY TO START TRADING ON THE EXCHANGE"));
        assertTrue(texts.toString(), texts.contains("CHECKED WITH YOUR AADHAAR"));
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.button_label_start_verification).toUpperCase(Locale.ROOT)));
        // The verification vendor (a stand-in) answers an error at once, so the retry sheet offers another try and the details.
        assertTrue(texts.toString(), texts.contains("RETRY KYC") && texts.contains("KYC DETAILS"));
    }

    @Test
    public void aKycInReviewOpensOnItsDetails() throws Exception {
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        // The documents went in from another session: the server holds the KYC as in review.
        HttpURLConnection submit = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + "api/v1/kyc/initiatecheck").openConnection();
        submit.setRequestMethod("POST");
        submit.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(200, submit.getResponseCode());
        Application app = signedInAndOnline(token);

        // KycNavigator.openKyc passes an in-review status as priority 2.
        Robolectric.buildActivity(KycMainActivity.class, new Intent(app, KycMainActivity.class).putExtra("status", 2)).setup();
        List<String> texts = texts();
        for (int i = 0; Waits.more(i, 80) && !texts.contains("UNDER REVIEW"); i++) {
            idle(1);
            texts = texts();
        }

        assertTrue(texts.toString(), texts.contains("UNDER REVIEW"));
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.kyc_verification).toUpperCase(Locale.ROOT)));
    }

    @Test
    public void aResultInReviewOpensTheDeclaration() throws Exception {
        Application app = signedInAndOnline(LocalExchangeServer.signIn("+91", "9876543210", "1234"));
        // The verification vendor (a stand-in) decides the automatic KYC needs a review; the account has no declaration yet.
        HyperKyc.setNextResult(new HyperKycResult(HyperKycResult.Status.NEEDS_REVIEW, null, null, new LinkedHashMap<>()));

        Robolectric.buildActivity(KycMainActivity.class, new Intent(app, KycMainActivity.class).putExtra("status", 0)).setup();

        // The home launched the vendor's flow at once; its result leads to the declaration of the automatic KYC.
        awaitTexts(app.getString(R.string.auto_kyc_heading), app.getString(R.string.choose_suitable_option));
    }

    @Test
    public void aDeclinedResultOpensTheDetailsWithItsReasons() throws Exception {
        Application app = signedInAndOnline(LocalExchangeServer.signIn("+91", "9876543210", "1234"));
        Map<String, Object> reasons = new LinkedHashMap<>();
        reasons.put("selfie_reason", "Selfie does not match");
        reasons.put("addressProof_reason", " ");
        reasons.put("pan_reason", "PAN card unreadable");
        HyperKyc.setNextResult(new HyperKycResult(HyperKycResult.Status.AUTO_DECLINED, null, null, reasons));

        Robolectric.buildActivity(KycMainActivity.class, new Intent(app, KycMainActivity.class).putExtra("status", 0)).setup();

        // The details open on the declined KYC the home kept (useCache=true; the server has not heard of it), with the
        // vendor's reasons in PAN, address, selfie order and the blank one left out.
        List<String> texts = awaitTexts("Rejected", "PAN card unreadable", "Selfie does not match");
        assertTrue(texts.toString(), texts.indexOf("PAN CARD UNREADABLE") < texts.indexOf("SELFIE DOES NOT MATCH"));
        assertTrue(texts.toString(), !texts.contains(" "));
    }

    @Test
    public void aCancelledFlowContinuesAtTheStepWhereTheUserLeft() throws Exception {
        Application app = signedInAndOnline(LocalExchangeServer.signIn("+91", "9876543210", "1234"));
        // The user left the vendor's flow at its liveness (selfie) module, the identity step behind them.
        HyperKyc.setNextResult(new HyperKycResult(HyperKycResult.Status.USER_CANCELLED, null, "module_liveness", new LinkedHashMap<>()));

        Robolectric.buildActivity(KycMainActivity.class, new Intent(app, KycMainActivity.class).putExtra("status", 0)).setup();

        // The automatic card lists its steps and its button goes on with the selfie.
        awaitTexts(app.getString(R.string.button_label_continue, "Selfie verification"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStartOffersTheChoiceAndTheManualOneStartsTheManualFlow() throws Exception {
        Application app = signedInAndOnline(LocalExchangeServer.signIn("+91", "9876543210", "1234"));
        HyperKyc.setNextResult(new HyperKycResult(HyperKycResult.Status.USER_CANCELLED, null, "module_liveness", new LinkedHashMap<>()));
        Robolectric.buildActivity(KycMainActivity.class, new Intent(app, KycMainActivity.class).putExtra("status", 0)).setup();
        String start = app.getString(R.string.button_label_continue, "Selfie verification");
        awaitTexts(start);

        // The card's start offers the automatic flow or the manual form (ChooseKycSheet).
        click(start);
        // On the automatic flow, one button keeps it and the other switches to the manual one.
        String manual = "Use manual";
        awaitTexts("Automatic KYC", "Stay on auto", manual);
        Layouts.assertNodesPlaced("kyc_choice", ComposeTestState.windows().get(ComposeTestState.windows().size() - 1));

        // The manual choice starts the manual flow: the vendor puts it in review and the manual KYC's declaration opens.
        // The flow's reload launches the vendor once the screen has seen it load: the server answers slowly enough here
        // for a frame to see the reload's Loading before its Success, as a network would.
        HyperKyc.setNextResult(new HyperKycResult(HyperKycResult.Status.NEEDS_REVIEW, null, null, new LinkedHashMap<>()));
        LocalExchangeServer.latency(1000);
        click(manual);
        awaitTexts(app.getString(R.string.declaration_heading), app.getString(R.string.choose_suitable_option));
        LocalExchangeServer.latency(0);
    }

    /** Performs the click of the nearest clickable node at or above the node that shows the text. */
    @SuppressWarnings("unchecked")
    private static void click(String text) throws Exception {
        for (View root : ComposeTestState.windows()) {
            SemanticsNode n = node(root, text);
            while (n != null && !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) n = n.getParent();
            if (n == null) continue;
            ((AccessibilityAction<Function0<Boolean>>) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
            idle(3);
            return;
        }
        throw new AssertionError("no clickable " + text + " in " + texts());
    }

    /** The node that shows the text (any case) in the view's Compose roots, or null. */
    private static SemanticsNode node(View v, String text) {
        if (v instanceof ViewRootForTest) return find(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                SemanticsNode n = node(((android.view.ViewGroup) v).getChildAt(i), text);
                if (n != null) return n;
            }
        return null;
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        List<AnnotatedString> t = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (t != null) for (AnnotatedString s : t) if (s.getText().equalsIgnoreCase(text)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /** Idles until every text shows (any case); returns the texts shown then. */
    private static List<String> awaitTexts(String... shown) throws Exception {
        List<String> wanted = new ArrayList<>();
        for (String s : shown) wanted.add(s.toUpperCase(Locale.ROOT));
        List<String> texts = texts();
        for (int i = 0; Waits.more(i, 80) && !texts.containsAll(wanted); i++) {
            idle(1);
            texts = texts();
        }
        assertTrue(wanted + " in " + texts, texts.containsAll(wanted));
        return texts;
    }

    /** Signed in and past the country gate, as the app is when the profile opens KYC, on a device that is online. */
    public static Application signedInAndOnline(String token) throws InterruptedException {
        // Compose's endless animations (the loading shimmer) would keep an unpaused choreographer busy.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        ComposeTestState.online();
        Ralrevik.getInstance().appComponent.setAuthToken(token);
        Ralrevik.getInstance().appComponent.saveCountryCode("IN");
        idle(10);
        awaitSession(token);
        return app;
    }

    /**
     * Loads the country's configuration as the splash does, and idles until the app holds it and has stored the token
     * (setAuthToken stores it after a pause): the KYC pages read both before they ask the server, and a busy machine
     * takes longer than a few rounds.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void awaitSession(String token) throws InterruptedException {
        ZSettings settings = (ZSettings) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ZSettings.class), null, null);
        ConfigurationProvider config = (ConfigurationProvider) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ConfigurationProvider.class), null, null);
        config.initialize();
        for (int i = 0; Waits.more(i, 60)
                && (!token.equals(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> settings.getString(PreferenceKey.AuthTokenKey.INSTANCE, (Continuation) c)))
                || BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> config.getConfiguration((Continuation) c)) == null); i++)
            idle(1);
    }

    private static void idle(int times) throws InterruptedException {
        // Server answers arrive on the clients' threads; the main looper delivers them.
        for (int i = 0; i < times; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** The visible Compose texts of every window (the screen and its sheets), upper-cased. */
    private static List<String> texts() throws Exception {
        List<String> out = new ArrayList<>();
        for (View root : ComposeTestState.windows()) collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof ViewRootForTest) collect(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    private static void collect(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) for (AnnotatedString s : text) out.add(s.getText().toUpperCase(Locale.ROOT));
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }
}
