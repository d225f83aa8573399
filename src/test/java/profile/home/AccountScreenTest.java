package profile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static profile.home.AccountScreens.await;
import static profile.home.AccountScreens.click;
import static profile.home.AccountScreens.idle;
import static profile.home.AccountScreens.node;
import static profile.home.AccountScreens.openAccount;
import static profile.home.AccountScreens.signIn;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.text.AnnotatedString;

import java.util.Calendar;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import app.core.AppConfig;
import app.prefs.PreferenceStore;
import app.theme.ThemeMode;
import kotlinx.coroutines.BuildersKt;
import kyc.info.KycRepository;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import ralrevik.application.ui.webview.WebViewForLinksActivity;
import ralrevik.application.utils.Utils;
import server.LocalExchangeServer;

/**
 * The account screen: logging out (the sheet's confirmation ends the session on the server and in the app), the
 * Appearance row's theme sheet (Apply stores the chosen theme), and the rows that open the security screen (locking
 * transactions with the PIN), About us (the company, the legal page) and the notification settings (the permission).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class AccountScreenTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    public void confirmedLogoutEndsTheSessionAndLeavesAGuest() throws Exception {
        // An Indian user, signed in as a login leaves the app: the access token and the legacy credentials.
        signIn();
        NewAccountActivity activity = openAccount();
        assertTrue(Utils.hasSessionCredentials());

        // The signed-in screen has loaded the country's features.
        assertNotNull(await("Tax node"));
        click("Logout");
        click("LOG OUT");
        for (int i = 0; i < 60 && Utils.hasSessionCredentials(); i++) idle(1);

        assertFalse(Utils.hasSessionCredentials());
        // The server's session for the account is gone.
        assertNull(LocalExchangeServer.credentials("+91", "9876543210")[0]);
        // The screen stays, now as a guest's: the logout row gives way to the sign-in prompt.
        assertNotNull(await("Kyc feature ui5 description"));
        assertNull(node("Logout"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void appliedThemeIsStored() throws Exception {
        openAccount();
        storage.PreferenceStore store = (storage.PreferenceStore) GlobalContext.INSTANCE.get()
                .get(JvmClassMappingKt.getKotlinClass(storage.PreferenceStore.class), null, null);
        assertNull(theme(store));

        click("Appearance settings");
        click("Dark");
        // A tapped row is only the sheet's selection; Apply saves it.
        assertNull(theme(store));
        click("APPLY");
        assertEquals(Integer.valueOf(ThemeMode.DarkMode.INSTANCE.getValue()), theme(store));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void lockingTransactionsFromTheSecurityScreenLocksThemOnTheServer() throws Exception {
        ShadowChoreographer.setPaused(true);
        ComposeTestState.online();
        signIn();
        // The server decrypts the PIN with the app's key, as the app encrypts it.
        LocalExchangeServer.clientKey = ((AppConfig) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AppConfig.class), null, null)).getAppKey();
        ActivityScreens.decryptPins();
        KycRepository user = (KycRepository) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(KycRepository.class), null, null);
        openAccount();

        click("Security settings");
        click("Block outgoing transactions from your account");
        // The switch asks first, then for the PIN.
        click("TTR REGISTER");
        SemanticsNode pin = null;
        for (int i = 0; i < 50 && pin == null; i++) {
            idle(1);
            pin = textField();
        }
        assertNotNull(pin);
        ((AccessibilityAction<Function1<AnnotatedString, Boolean>>) pin.getConfig().get(SemanticsActions.INSTANCE.getSetText()))
                .getAction().invoke(new AnnotatedString("1234", List.of(), List.of()));
        // Locking needs no SMS code: the server locks at once, and the user the app reloads says so.
        assertNotNull(await("Transfer done"));
        for (int i = 0; i < 30 && !user.getSuccessState().getBasicInfo().isOutgoingTransactionLocked(); i++) idle(1);
        assertTrue(user.getSuccessState().getBasicInfo().isOutgoingTransactionLocked());
    }

    @Test
    public void aboutUsShowsTheCompanyAndOpensItsLegalPage() throws Exception {
        signIn();
        NewAccountActivity activity = openAccount();

        click("About us");
        // The version card names the company of the country's configuration.
        assertNotNull(await(Calendar.getInstance().get(Calendar.YEAR) + " Local stand-in " + LocalExchangeServer.baseUrl()));
        assertNotNull(node("Rate us"));
        click("Terms of use");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewForLinksActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void notificationSettingsAskForTheNotificationPermission() throws Exception {
        // Android 13+ reports notifications off until the app holds the permission.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        NewAccountActivity activity = openAccount();

        click("Notification settings");
        // Notifications are off: the screen offers to allow them.
        click("ALLOW NOTIFICATIONS");
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.POST_NOTIFICATIONS), List.of(asked.requestedPermissions));
        shadowOf(activity).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        for (int i = 0; i < 20 && node("ALLOW NOTIFICATIONS") != null; i++) idle(1);
        assertNull(node("ALLOW NOTIFICATIONS"));
    }

    /** The first text field in any window. */
    private static SemanticsNode textField() throws Exception {
        for (View root : ComposeTestState.windows()) {
            SemanticsNode n = withSetText(root);
            if (n != null) return n;
        }
        return null;
    }

    private static SemanticsNode withSetText(View v) {
        if (v instanceof ViewRootForTest) return withSetText(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SemanticsNode n = withSetText(((ViewGroup) v).getChildAt(i));
                if (n != null) return n;
            }
        return null;
    }

    private static SemanticsNode withSetText(SemanticsNode n) {
        if (n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) return n;
        for (SemanticsNode c : n.getChildren()) {
            SemanticsNode r = withSetText(c);
            if (r != null) return r;
        }
        return null;
    }

    private static Integer theme(storage.PreferenceStore store) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.getIntOrNull("ui_theme_mode", c));
    }
}
