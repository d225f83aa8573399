package feature.kyc.verification;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.R;
import kotlin.jvm.JvmClassMappingKt;
import kyc.info.KycRepository;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivity;
import ralrevik.application.ui.compose.KycMainActivityTest;
import server.LocalExchangeServer;

/**
 * Waiting for auto-approval: a user whose KYC the vendor auto-approved opens KYC from the account (its KYC info
 * already loaded, status 1); the shell opens the verification page, which re-checks the server's KYC profile and then
 * moves on to the details with the approved status.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationScreenTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void autoApprovedKycWaitsOnTheCheckThenOpensTheDetails() throws Exception {
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+91", "9876543210");
        Application app = KycMainActivityTest.signedInAndOnline(token);
        // The home loads the user's KYC info (MainActivityViewModel) before the account screen's KYC card opens KYC.
        KycRepository user = (KycRepository) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(KycRepository.class), null, null);
        user.refresh();
        for (int i = 0; Waits.more(i, 80) && user.getSuccessState() == null; i++) idle(1);
        assertNotNull(user.getSuccessState());

        Robolectric.buildActivity(KycMainActivity.class, new Intent(app, KycMainActivity.class).putExtra("status", 1)).setup();
        await(app.getString(R.string.verification), 40);
        Layouts.assertNodesPlaced("kyc_verification_wait", ComposeTestState.windows().get(0));
        assertNull(find("LEVEL 1 KYC VERIFIED"));
        // The check (kyc/autokycprofile, up to three times over about 30 s) ends with the approved status: on to the details.
        await("LEVEL 1 KYC VERIFIED", 600);
    }

    @Test
    public void aFailedCheckShowsItsMessage() throws Exception {
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+91", "9876543210");
        Application app = KycMainActivityTest.signedInAndOnline(token);
        KycRepository user = (KycRepository) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(KycRepository.class), null, null);
        user.refresh();
        for (int i = 0; Waits.more(i, 80) && user.getSuccessState() == null; i++) idle(1);
        assertNotNull(user.getSuccessState());

        Robolectric.buildActivity(KycMainActivity.class, new Intent(app, KycMainActivity.class).putExtra("status", 1)).setup();
        await(app.getString(R.string.verification), 40);
        // The server fails the check (kyc/autokycprofile): the page gives up and shows the server's message.
        LocalExchangeServer.kycProfileFailsOnce("KYC profile unavailable");
        await("KYC profile unavailable", 200);
        assertNull(find("LEVEL 1 KYC VERIFIED"));
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private static SemanticsNode find(String text) throws Exception {
        for (View root : ComposeTestState.windows()) {
            SemanticsNode n = ComposeTestState.node(root, text);
            if (n != null) return n;
        }
        return null;
    }

    private static void await(String text, int tries) throws Exception {
        for (int i = 0; i < tries && find(text) == null; i++) idle(1);
        assertNotNull("no " + text + " in " + texts(), find(text));
    }

    /** The visible Compose texts of every window. */
    private static java.util.List<String> texts() throws Exception {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (View root : ComposeTestState.windows()) collect(root, out);
        return out;
    }

    private static void collect(View v, java.util.List<String> out) {
        if (v instanceof androidx.compose.ui.platform.ViewRootForTest) collect(((androidx.compose.ui.platform.ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    private static void collect(SemanticsNode node, java.util.List<String> out) {
        java.util.List<androidx.compose.ui.text.AnnotatedString> text = androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(node.getConfig(), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText());
        if (text != null) for (androidx.compose.ui.text.AnnotatedString s : text) out.add(s.getText());
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }
}
