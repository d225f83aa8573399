package ralrevik.application.ui.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import java.time.Duration;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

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

import app.configuration.ConfigurationProvider;
import kyc.info.KycRepository;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.Ralrevik;
import server.LocalExchangeServer;

/**
 * The account screen: a signed-in user's KYC step, features and profile details come from the server, and Security
 * settings leads on to the PIN change; a guest is asked to sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewAccountActivityTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signedInAccountShowsServerDataAndOpensPinChange() throws InterruptedException {
        // Frames follow the clock, so the screen's endless shimmer cannot keep the looper busy.
        ShadowChoreographer.setPaused(true);
        // Signed in as registration ends; the country configuration and the session are then loaded, as MainActivity starts them.
        LocalExchangeServer.origin("IN");
        Ralrevik.getInstance().appComponent.setAuthToken(LocalExchangeServer.signIn("+91", "9876543210", "1234"));
        idle(10);
        ((ConfigurationProvider) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ConfigurationProvider.class), null, null)).initialize();
        ((KycRepository) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(KycRepository.class), null, null)).refresh();
        NewAccountActivity activity = Robolectric.buildActivity(NewAccountActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The server has no KYC for the new account, so the card asks to start verification.
        assertNotNull(await(root, "START VERIFICATION"));
        // The country's features (from the server's configuration) offer the tax partner.
        assertNotNull(await(root, "Tax node"));
        assertNotNull(ComposeTestState.node(root, "Logout"));
        // The account card (the account has no name yet) opens the profile details with the server's mobile number.
        click(root, "");
        assertNotNull(await(root, "+91 9876543210"));
        Layouts.assertNodesPlaced("profile_details", root);
        activity.getOnBackPressedDispatcher().onBackPressed();
        click(root, "Security settings");
        click(root, "Change security PIN");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("ralrevik.application.ui.user.password.PasswordActivity", next.getComponent().getClassName());
        assertEquals("true", next.getStringExtra("FromVerification"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void guestIsAskedToSignIn() throws InterruptedException {
        ShadowChoreographer.setPaused(true);
        View root = Robolectric.buildActivity(NewAccountActivity.class).setup().get().getWindow().getDecorView();
        idle(10);
        assertNull(ComposeTestState.node(root, "Logout"));
        Layouts.assertNodesPlaced("account_guest", root);
        // The prompt in place of the account card leads to the sign-in by mobile number.
        click(root, "Log in or sign up");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("ralrevik.application.ui.user.verifymobile.VerifyMobileActivity", next.getComponent().getClassName());
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private static SemanticsNode await(View root, String text) throws InterruptedException {
        SemanticsNode n = null;
        for (int i = 0; Waits.more(i, 50) && n == null; i++) {
            idle(1);
            n = ComposeTestState.node(root, text);
        }
        return n;
    }

    /** Clicks the Compose node with the text under the root (another window's equal text is not it). */
    @SuppressWarnings("unchecked")
    public static void click(View root, String text) throws InterruptedException {
        SemanticsNode n = await(root, text);
        while (n != null && !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) n = n.getParent();
        assertNotNull(text, n);
        ((AccessibilityAction<Function0<Boolean>>) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        idle(8);
    }
}
