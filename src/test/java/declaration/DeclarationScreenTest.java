package declaration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.R;
import co.belrabex.hyperkyc.HyperKyc;
import co.belrabex.hyperkyc.data.models.result.HyperKycResult;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivity;
import ralrevik.application.ui.compose.KycMainActivityTest;
import server.LocalExchangeServer;

/** The KYC declaration: a signed-in user answers income, occupation, source of funds and PEP, submits, and the server holds them. */
@RunWith(RobolectricTestRunner.class)
public class DeclarationScreenTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void submittedDeclarationIsSavedOnTheAccount() throws Exception {
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        Application app = KycMainActivityTest.signedInAndOnline(token);

        // The KYC shell follows its "Deeplink" extra (kyc/<route>) to the declaration route that KycNavigator.navigateToDeclaration builds.
        KycMainActivity form = Robolectric.buildActivity(KycMainActivity.class, new Intent(app, KycMainActivity.class)
                .putExtra("status", 0).putExtra("Deeplink", "app://kyc/declaration/0?isAutoKyc=false")).setup().get();
        String income = app.getString(R.string.choose_suitable_option), occupation = app.getString(R.string.occupation_subtitle),
                funds = app.getString(R.string.choose_suitable_found), consent = app.getString(R.string.checkbox_section_label_text);
        await(income, occupation);

        // The PEP question's info icon opens the PEP sheet (PEPSheet); its OK hides it again.
        String pepTitle = app.getString(R.string.verification_pep_title);
        clickBeside(app.getString(R.string.confirmation_dialog_text_2));
        await(pepTitle, "A politically exposed person (PEP) holds or has held a prominent public position, or is a close family member or associate of one.");
        click(app.getString(R.string.action_ok));
        for (int i = 0; Waits.more(i, 40) && texts(true).contains(pepTitle.toUpperCase(Locale.ROOT)); i++) idle(1);
        assertTrue("PEP sheet still up: " + texts(false), !texts(true).contains(pepTitle.toUpperCase(Locale.ROOT)));
        Layouts.assertNodesPlaced("kyc_declaration", form.getWindow().getDecorView());

        click(income);
        click(await("1-5 lakh"));
        click(occupation);
        click(await("Self-employed"));
        scrollDown();
        await(funds, consent);
        click(funds);
        click(await("Savings"));
        click(app.getString(R.string.confirmation_dialog_text)); // "no": not politically exposed
        click(consent);
        await("1-5 lakh", "Self-employed", "Savings");
        click(app.getString(R.string.submit));

        // The save succeeds: the status sheet offers to go on with the KYC or see its details.
        await(app.getString(R.string.success), app.getString(R.string.complete_kyc), app.getString(R.string.kyc_verification));
        JsonObject declared = JsonParser.parseString(get("api/v1/kyc/autokycprofile", token)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("declareation");
        assertNotNull(declared);
        assertEquals(2, declared.get("incomeRangeId").getAsInt());
        assertEquals(2, declared.get("occupationId").getAsInt());
        assertEquals(3, declared.get("fundsSourceId").getAsInt());
        assertEquals(false, declared.get("isPEP").getAsBoolean());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAutomaticKycsDeclarationIsSavedAndItsStatusShows() throws Exception {
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        Application app = KycMainActivityTest.signedInAndOnline(token);
        // The verification vendor (a stand-in) puts the automatic KYC in review; the home opens its declaration.
        HyperKyc.setNextResult(new HyperKycResult(HyperKycResult.Status.NEEDS_REVIEW, null, null, new LinkedHashMap<>()));
        Robolectric.buildActivity(KycMainActivity.class, new Intent(app, KycMainActivity.class).putExtra("status", 0)).setup();
        String income = app.getString(R.string.choose_suitable_option), occupation = app.getString(R.string.occupation_subtitle),
                funds = app.getString(R.string.choose_suitable_found), consent = app.getString(R.string.checkbox_section_label_text);
        await(app.getString(R.string.auto_kyc_heading), income, occupation);

        click(income);
        click(await("Above 5 lakh"));
        click(occupation);
        click(await("Student"));
        scrollDown();
        await(funds, consent);
        click(funds);
        click(await("Salary"));
        click(app.getString(R.string.confirmation_dialog_text_3)); // "yes": politically exposed
        click(consent);
        click(app.getString(R.string.submit));

        // Submit sends the declaration (no PEP sheet in its way): the status sheet follows and the server holds it.
        await(app.getString(R.string.success), app.getString(R.string.complete_kyc), app.getString(R.string.kyc_verification));
        JsonObject declared = JsonParser.parseString(get("api/v1/kyc/autokycprofile", token)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("declareation");
        assertEquals(3, declared.get("incomeRangeId").getAsInt());
        assertEquals(3, declared.get("occupationId").getAsInt());
        assertEquals(1, declared.get("fundsSourceId").getAsInt());
        assertEquals(true, declared.get("isPEP").getAsBoolean());
    }

    private static String get(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** Idles until every text shows (any case); each round lays the Compose views out, as a device frame places new content. Returns the last one. */
    private static String await(String... shown) throws Exception {
        List<String> wanted = new ArrayList<>();
        for (String s : shown) wanted.add(s.toUpperCase(Locale.ROOT));
        List<String> texts = texts(true);
        for (int i = 0; Waits.more(i, 80) && !texts.containsAll(wanted); i++) {
            idle(1);
            texts = texts(true);
        }
        assertTrue(wanted + " in " + texts, texts.containsAll(wanted));
        return shown[shown.length - 1];
    }

    /** Performs the click of the nearest clickable node at or above the node that shows the text. */
    private static void click(String text) throws Exception {
        for (View root : roots()) {
            SemanticsNode node = root instanceof ViewRootForTest ? find(((ViewRootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(), text) : null;
            for (; node != null; node = node.getParent()) {
                AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> onClick = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
                if (onClick != null) {
                    onClick.getAction().invoke();
                    idle(3);
                    return;
                }
            }
        }
        throw new AssertionError("no clickable " + text + " in " + texts(false));
    }

    /** Clicks the clickable node without text beside the node that shows the text (an icon next to its label). */
    private static void clickBeside(String text) throws Exception {
        for (View root : roots()) {
            SemanticsNode node = root instanceof ViewRootForTest ? find(((ViewRootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(), text) : null;
            if (node == null) continue;
            for (SemanticsNode sibling : node.getParent().getChildren()) {
                AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> onClick = SemanticsConfigurationKt.getOrNull(sibling.getConfig(), SemanticsActions.INSTANCE.getOnClick());
                if (onClick != null && SemanticsConfigurationKt.getOrNull(sibling.getConfig(), SemanticsProperties.INSTANCE.getText()) == null) {
                    onClick.getAction().invoke();
                    idle(3);
                    return;
                }
            }
        }
        throw new AssertionError("nothing clickable beside " + text + " in " + texts(false));
    }

    /** Scrolls the form (the first scrollable node) down, as a swipe does. */
    private static void scrollDown() throws Exception {
        for (View root : roots()) {
            SemanticsNode node = scrollable(((ViewRootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode());
            if (node != null) {
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getScrollBy()).getAction().invoke(0f, 2000f);
                idle(3);
                return;
            }
        }
        throw new AssertionError("nothing scrolls in " + texts(false));
    }

    private static SemanticsNode scrollable(SemanticsNode node) {
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getScrollBy()) != null) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = scrollable(child);
            if (found != null) return found;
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

    /** The Compose roots of every window (the screen and its sheets). */
    private static List<View> roots() throws Exception {
        List<View> out = new ArrayList<>();
        for (View root : ComposeTestState.windows()) compose(root, out);
        return out;
    }

    private static void compose(View v, List<View> out) {
        if (v instanceof ViewRootForTest) out.add(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) compose(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    private static List<String> texts(boolean relayout) throws Exception {
        List<String> out = new ArrayList<>();
        for (View root : roots()) {
            if (relayout) root.requestLayout();
            collect(((ViewRootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        return out;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) for (AnnotatedString s : text) out.add(s.getText().toUpperCase(Locale.ROOT));
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }
}
