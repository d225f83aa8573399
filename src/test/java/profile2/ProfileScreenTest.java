package profile2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static profile.home.AccountScreens.await;
import static profile.home.AccountScreens.click;
import static profile.home.AccountScreens.idle;
import static profile.home.AccountScreens.node;
import static profile.home.AccountScreens.openAccount;
import static profile.home.AccountScreens.session;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import kyc.info.KycRepository;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import server.LocalExchangeServer;

/**
 * The profile details a signed-in user opens from the account screen's user card (the {@code details} route): the
 * server's name, mobile and email and the KYC step, and the email sheet, whose update the server saves unverified.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void updatedEmailIsSavedUnverifiedAndShown() throws Exception {
        LocalExchangeServer.origin("IN");
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        LocalExchangeServer.name("+91", "9876543210", "Asha Menon");
        LocalExchangeServer.verifyEmail("+91", "9876543210", "asha@old.example");
        session(token);
        KycRepository user = (KycRepository) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(KycRepository.class), null, null);
        openAccount();

        // The account screen's user card opens the profile details: the server's name, mobile, email and KYC step.
        click("Asha Menon");
        assertNotNull(await("Personal information"));
        assertNotNull(node("+91 9876543210"));
        assertNotNull(node("asha@old.example"));
        assertNotNull(node("Verify your identity to continue"));
        assertTrue(user.getSuccessState().getBasicInfo().isEmailVerified());

        // The email row's pencil opens the email sheet, holding the account's email; Verify sends the new one.
        clickBefore("asha@old.example");
        Layouts.assertNodesPlaced("email_sheet", ComposeTestState.windows().get(ComposeTestState.windows().size() - 1));
        // An address the form rejects keeps Verify off.
        setText("asha@old.example", "asha@new");
        assertNotNull(node("Enter a valid email address"));
        SemanticsNode verify = node("VERIFY").getParent();
        assertTrue(verify.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
        setText("asha@new", "asha@new.example");
        assertNull(node("Enter a valid email address"));
        click("VERIFY");
        assertArrayEquals(new String[]{"asha@new.example", "false"}, LocalExchangeServer.email("+91", "9876543210"));
        // The screen reloads the user: the card shows the new email, not yet verified.
        for (int i = 0; Waits.more(i, 30) && user.getSuccessState().getBasicInfo().isEmailVerified(); i++) idle(1);
        assertFalse(user.getSuccessState().getBasicInfo().isEmailVerified());
        assertNotNull(await("asha@new.example"));
        assertNull(node("asha@old.example"));
        // The update sent the name too (form-encoded, "Asha+Menon"): the server kept it with its space.
        assertNotNull(node("Asha Menon"));
    }

    @Test
    public void kycCardsDeclarationInfoOpensThePepSheet() throws Exception {
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        LocalExchangeServer.name("+91", "9876543210", "Asha");
        LocalExchangeServer.approveKyc("+91", "9876543210");
        session(token);
        openAccount();
        click("Asha");

        // A verified user's KYC details card: the PEP row's info icon navigates to the PEP sheet
        // (Destination.PepSheet, which the profile opens on its own screen); its OK hides it again.
        clickAfter("PEP");
        assertNotNull(await("What is a PEP?"));
        click("OK");
        for (int i = 0; Waits.more(i, 30) && node("What is a PEP?") != null; i++) idle(1);
        assertNull(node("What is a PEP?"));
    }

    /** Clicks the clickable node laid out just after the text's (a row's info icon). */
    @SuppressWarnings("unchecked")
    private static void clickAfter(String text) throws Exception {
        SemanticsNode n = await(text);
        assertNotNull(text, n);
        List<SemanticsNode> row = n.getParent().getChildren();
        int i = 0;
        while (row.get(i).getId() != n.getId()) i++;
        ((AccessibilityAction<Function0<Boolean>>) row.get(i + 1).getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        idle(8);
    }

    /** Types into the text field that shows the text. */
    @SuppressWarnings("unchecked")
    private static void setText(String shown, String text) throws Exception {
        SemanticsNode field = null;
        for (int i = 0; Waits.more(i, 50) && field == null; i++) {
            idle(1);
            for (View root : ComposeTestState.windows()) if (field == null) field = field(root, shown);
        }
        assertNotNull(shown, field);
        ((AccessibilityAction<Function1<AnnotatedString, Boolean>>) field.getConfig().get(SemanticsActions.INSTANCE.getSetText()))
                .getAction().invoke(new AnnotatedString(text, List.of(), List.of()));
        idle(4);
    }

    private static SemanticsNode field(View v, String shown) {
        if (v instanceof ViewRootForTest) return field(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), shown);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SemanticsNode n = field(((ViewGroup) v).getChildAt(i), shown);
                if (n != null) return n;
            }
        return null;
    }

    private static SemanticsNode field(SemanticsNode n, String shown) {
        AnnotatedString t = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
        if (t != null && shown.equals(t.getText()) && n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) return n;
        for (SemanticsNode c : n.getChildren()) {
            SemanticsNode r = field(c, shown);
            if (r != null) return r;
        }
        return null;
    }

    /** Clicks the clickable node laid out just before the text's (a row's icon button). */
    @SuppressWarnings("unchecked")
    private static void clickBefore(String text) throws Exception {
        SemanticsNode n = await(text);
        assertNotNull(text, n);
        List<SemanticsNode> row = n.getParent().getChildren();
        int i = 0;
        while (row.get(i).getId() != n.getId()) i++;
        SemanticsNode button = row.get(i - 1);
        ((AccessibilityAction<Function0<Boolean>>) button.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        idle(8);
    }
}
