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
import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.text.AnnotatedString;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;

import app.core.AppConfig;
import app.orders.OrdersHubTest;
import app.crypto.AppUtils;
import app.prefs.PreferenceStore;
import app.theme.ThemeMode;
import kotlinx.coroutines.BuildersKt;
import kyc.info.KycRepository;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.remote.apimanager.FingerprintStatus;
import ralrevik.application.ui.activity.AccountBlockActivity;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.activity.SetUpFingerPrintActivity;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import ralrevik.application.ui.webview.WebViewForLinksActivity;
import ralrevik.application.utils.Utils;
import server.LocalExchangeServer;

/**
 * The account screen: logging out (the sheet's confirmation ends the session on the server and in the app), the
 * Appearance row's theme sheet (Apply stores the chosen theme), and the rows that open the security screen (locking
 * transactions with the PIN), About us (the company, the legal page) and the notification settings (the permission);
 * the account card's fee tier; the toolbar's refresh, which reloads the card from the server; the Follow us icons.
 */
@RunWith(RobolectricTestRunner.class)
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
        for (int i = 0; Waits.more(i, 60) && Utils.hasSessionCredentials(); i++) idle(1);

        assertFalse(Utils.hasSessionCredentials());
        // The server's session for the account is gone.
        assertNull(LocalExchangeServer.credentials("+91", "9876543210")[0]);
        // The screen stays, now as a guest's: the logout row gives way to the sign-in prompt.
        assertNotNull(await("Log in or sign up"));
        assertNull(node("Logout"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theAccountCardShowsTheFeeTierWithTheMonthsTradesAndOpensTheTiers() throws Exception {
        LocalExchangeServer.origin("IN");
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+91", "9876543210");
        LocalExchangeServer.credit("+91", "9876543210", "INR", new BigDecimal("10000"));
        JsonObject fill = OrdersHubTest.server("POST", "api/v1/orders?trade_pair=BTC-INR&side=bid&tradeType=market&size=0.001", token).getAsJsonObject("data");
        AccountScreens.session(token);
        // The currency the country gate stores: the tier is asked for the user's currency.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> Ralrevik.getInstance().appComponent.saveCurrency("INR", c));
        NewAccountActivity activity = openAccount();

        // The server's fee tier for the user's currency (tradefees/btc-inr), with what the account traded over 30 days,
        // in whole INR: the one fill. Its tap opens the VIP fee tiers page.
        int traded = new BigDecimal(fill.get("price").getAsString()).multiply(new BigDecimal("0.001")).intValue();
        click("Standard (" + traded + " INR)");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewForLinksActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://exchange.example/in/fees/vip-fee-tiers/", page.getStringExtra("intentData"));
    }

    @Test
    public void theToolbarsRefreshReloadsTheAccountCardFromTheServer() throws Exception {
        signIn();
        LocalExchangeServer.name("+91", "9876543210", "Asha");
        openAccount();
        assertNotNull(await("Asha"));

        // The profile changes on the server; the toolbar's refresh action (the first after the title) reloads the user.
        LocalExchangeServer.name("+91", "9876543210", "Asha Rao");
        idle(4);
        assertNull(node("Asha Rao"));
        clickFirstAfter("Account");
        assertNotNull("the card shows the server's new name", await("Asha Rao"));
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
    public void lockingTransactionsFromTheSecurityScreenLocksThemOnTheServer() throws Exception {
        ShadowChoreographer.setPaused(true);
        ComposeTestState.online();
        signIn();
        KycRepository user = (KycRepository) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(KycRepository.class), null, null);
        tapTransactionLock();
        // The switch asks first, then for the PIN.
        click("TTR REGISTER");
        type("1234");
        // Locking needs no SMS code: the server locks at once, and the user the app reloads says so.
        assertNotNull(await("Transfer done"));
        for (int i = 0; Waits.more(i, 30) && !user.getSuccessState().getBasicInfo().isOutgoingTransactionLocked(); i++) idle(1);
        assertTrue(user.getSuccessState().getBasicInfo().isOutgoingTransactionLocked());
    }

    @Test
    public void unlockingTransactionsTakesTheSmsCodeTheServerSends() throws Exception {
        LocalExchangeServer.origin("IN");
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        // The account's outgoing transactions were locked before (the server reads this PIN as sent).
        assertTrue(server("api/v1/wallet/setOutgoingTransactionStatus", token, "{\"pin\":\"1234\",\"restrictOutgoingTransaction\":true}").contains("\"statusCode\":200"));
        AccountScreens.session(token);
        tapTransactionLock();
        click("TTR RETRY");
        type("1234");
        // The PIN alone does not unlock: the server sends an SMS code, and the code sheet asks for it.
        assertNotNull(await(RuntimeEnvironment.getApplication().getString(ralrevik.application.R.string.verify)));
        assertTrue(locked(token));
        // A wrong code keeps the code sheet up with its own error (the server refuses it with code 56), still locked.
        String otp = LocalExchangeServer.lastOtp("+91", "9876543210");
        type(otp.equals("000000") ? "111111" : "000000");
        assertNotNull(await("Invalid OTP"));
        assertNull(node("An error has occurred, please try again."));
        assertTrue(locked(token));
        type(otp);
        for (int i = 0; Waits.more(i, 30) && locked(token); i++) idle(1);
        assertFalse(locked(token));
    }

    @Test
    public void aWrongPinCountsAnAttemptAndKeepsTheSecurityScreen() throws Exception {
        ShadowChoreographer.setPaused(true);
        ComposeTestState.online();
        signIn();
        tapTransactionLock();
        click("TTR REGISTER");
        // The user's PIN is 1234; the server answers 9999 with its invalid-PIN code (12).
        type("9999");
        idle(6);
        // The attempt is counted, and the PIN sheet stays up with the attempts left out of three; no block screen.
        assertEquals(1, AppUtils.getPasswordAttemptCount());
        assertNotNull(await(" attempts remaining: 2"));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            assertFalse(AccountBlockActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void theFingerprintSwitchTurnsUnlockOffAndOnThroughItsSetUp() throws Exception {
        // A phone with a secure lock screen and an enrolled finger, where the user had turned fingerprint unlock on.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ((ShadowFingerprintManager) Shadow.extract(app.getSystemService(FingerprintManager.class))).setDefaultFingerprints(1);
        PreferenceStore.putInt(FingerprintStatus.Valid.getValue(), "fingerprintpref");
        signIn();
        NewAccountActivity activity = openAccount();

        click("Security settings");
        // The screen's title names it, where the account's rows stood.
        assertNotNull(await("Use your fingerprint instead of the PIN"));
        assertNull(node("About us"));
        assertNotNull(node("Security"));
        click("Use your fingerprint instead of the PIN");
        // Off at once, on the device only.
        assertEquals((Integer) FingerprintStatus.UserCancelled.getValue(), PreferenceStore.getIntWithDefault(0, "fingerprintpref"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // On again takes the set-up (the PIN, then the finger).
        click("Use your fingerprint instead of the PIN");
        Intent setUp = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetUpFingerPrintActivity.class.getName(), setUp.getComponent().getClassName());
        // The set-up stores the finger and the PIN and returns: the switch reads on, so a further tap turns it off.
        PreferenceStore.putInt(FingerprintStatus.Valid.getValue(), "fingerprintpref");
        shadowOf(activity).receiveResult(setUp, android.app.Activity.RESULT_OK, null);
        CoinDetailActivityTest.waitFor(() -> "the fingerprint switch on", () -> idle(1),
                () -> activity.getAccountViewModel().getThemeState().getValue().isBiometricEnabled());
        click("Use your fingerprint instead of the PIN");
        assertEquals((Integer) FingerprintStatus.UserCancelled.getValue(), PreferenceStore.getIntWithDefault(0, "fingerprintpref"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aboutUsShowsTheCompanyAndOpensItsLegalPage() throws Exception {
        signIn();
        NewAccountActivity activity = openAccount();

        click("About us");
        // The version card names the company of the country's configuration.
        assertNotNull(await(Calendar.getInstance().get(Calendar.YEAR) + " Local stand-in " + LocalExchangeServer.baseUrl()));
        assertNotNull(node("Rate us"));
        Layouts.assertNodesPlaced("about_us", activity.getWindow().getDecorView());
        click("Terms of use");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewForLinksActivity.class.getName(), page.getComponent().getClassName());
        // The page is asked for the terms of use (LegalDocument.Terms), and loads them.
        assertEquals(activity.getString(ralrevik.application.R.string.tlkcardview_title_terms), page.getStringExtra("intentData"));
        WebViewForLinksActivity web = Robolectric.buildActivity(WebViewForLinksActivity.class, page).setup().get();
        String url = shadowOf(web.getBinding().webView).getLastLoadedUrl();
        assertTrue(url, url.contains("pageName=termOfUse"));
    }

    @Test
    public void theFollowUsIconsOpenTheCompanysPages() throws Exception {
        NewAccountActivity activity = openAccount();

        // Below About us, the Follow us card's icons (it drew nothing: its content only built them); the first opens
        // the company's Facebook page in the browser.
        clickFirstAfter("Follow us");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the icon opens a page", page);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.facebook.com/exampleapp/", page.getDataString());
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
        for (int i = 0; Waits.more(i, 20) && node("ALLOW NOTIFICATIONS") != null; i++) idle(1);
        assertNull(node("ALLOW NOTIFICATIONS"));
    }

    /** Opens the security settings from the account screen and taps the transactions lock; the server decrypts the PINs with the app's key, as the app encrypts them. */
    private static void tapTransactionLock() throws Exception {
        LocalExchangeServer.clientKey = ((AppConfig) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AppConfig.class), null, null)).getAppKey();
        ActivityScreens.decryptPins();
        openAccount();
        click("Security settings");
        click("Block outgoing transactions from your account");
    }

    /** Clicks the first clickable node laid out after the text's, in the screen's tree order (a toolbar's action). */
    @SuppressWarnings("unchecked")
    private static void clickFirstAfter(String text) throws Exception {
        SemanticsNode title = await(text);
        assertNotNull(text, title);
        SemanticsNode root = title;
        while (root.getParent() != null) root = root.getParent();
        List<SemanticsNode> order = new java.util.ArrayList<>();
        walk(root, order);
        int at = 0;
        while (order.get(at).getId() != title.getId()) at++;
        for (int i = at + 1; i < order.size(); i++)
            if (order.get(i).getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                ((AccessibilityAction<Function0<Boolean>>) order.get(i).getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
                idle(8);
                return;
            }
        throw new AssertionError("nothing clickable after " + text);
    }

    private static void walk(SemanticsNode n, List<SemanticsNode> order) {
        order.add(n);
        for (SemanticsNode c : n.getChildren()) walk(c, order);
    }

    /** Types the text into the first text field that shows up in any window. */
    @SuppressWarnings("unchecked")
    private static void type(String text) throws Exception {
        SemanticsNode field = null;
        for (int i = 0; Waits.more(i, 50) && field == null; i++) {
            idle(1);
            field = textField();
        }
        assertNotNull(field);
        ((AccessibilityAction<Function1<AnnotatedString, Boolean>>) field.getConfig().get(SemanticsActions.INSTANCE.getSetText()))
                .getAction().invoke(new AnnotatedString(text, List.of(), List.of()));
        idle(4);
    }

    /** Whether the server holds the account's outgoing transactions locked (its user status). */
    private static boolean locked(String token) throws Exception {
        return server("api/v1/user/status", token, "{}").contains("\"isOutgoingTransactionLocked\":true");
    }

    /** A POST of the JSON body to the local server as the signed-in user; its answer. */
    private static String server(String path, String token, String json) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + path).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Authorization", "Bearer " + token);
        post.setRequestProperty("Content-Type", "application/json");
        post.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = post.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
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
