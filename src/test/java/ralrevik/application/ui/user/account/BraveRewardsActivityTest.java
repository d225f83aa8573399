package ralrevik.application.ui.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static profile.home.AccountScreens.await;
import static profile.home.AccountScreens.click;
import static profile.home.AccountScreens.idle;
import static profile.home.AccountScreens.openAccount;

import android.content.Intent;
import android.webkit.WebView;

import java.lang.reflect.Method;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import app.configuration.ConfigurationProvider;
import app.prefs.PreferenceStore;
import kyc.info.KycRepository;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.activity.CountrySelectionActivity;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import ralrevik.application.ui.webview.BankWebViewActivity;
import server.LocalExchangeServer;

/**
 * Where the country offers Brave rewards (Australia, in the local server's data), the account screen's Configure brave
 * row, tagged Active while the user's Brave wallet is connected, opens the rewards page with an access token the app
 * fetches first; the page's bank button opens the bank page.
 */
@RunWith(RobolectricTestRunner.class)
public class BraveRewardsActivityTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    public void theAccountScreenOpensTheRewardsPageWithAFreshToken() throws Exception {
        // An Australian user, signed in as a login leaves the app (AccountScreens.session, for this number).
        LocalExchangeServer.origin("AU");
        String token = LocalExchangeServer.signIn("+61", "412345678", "1234");
        Ralrevik.getInstance().appComponent.setAuthToken(token);
        ActivityScreens.storeLogin("+61", "412345678");
        PreferenceStore.putString("accessToken", token);
        PreferenceStore.putString("prefUserNumber", "412345678");
        PreferenceStore.putString("prefCountryCode", "+61");
        // The country gate stores the country's configuration and features, and hands on to the home.
        Robolectric.buildActivity(CountrySelectionActivity.class).setup();
        for (int i = 0; Waits.more(i, 80) && shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null; i++) idle(1);
        ((ConfigurationProvider) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ConfigurationProvider.class), null, null)).initialize();
        ((KycRepository) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(KycRepository.class), null, null)).refresh();
        // No token expiry is recorded yet, so the page needs a fresh token.
        assertTrue(ralrevik.application.utils.Utils.isAccessTokenExpiring());

        // The user's Brave wallet is connected: the row is tagged Active (the server's brave/checkbraveconnection).
        LocalExchangeServer.connectBrave("+61", "412345678");
        NewAccountActivity account = openAccount();
        assertNotNull(await("ACTIVE"));
        click(RuntimeEnvironment.getApplication().getString(R.string.configure_brave));
        Intent page = shadowOf(account).getNextStartedActivity();
        assertEquals(BraveRewardsActivity.class.getName(), page.getComponent().getClassName());
        BraveRewardsActivity rewards = Robolectric.buildActivity(BraveRewardsActivity.class, page).setup().get();
        WebView webView = rewards.findViewById(R.id.webView);
        ShadowWebView web = shadowOf(webView);
        for (int i = 0; Waits.more(i, 30) && web.getLastLoadedUrl() == null; i++) idle(1);

        Layouts.assertPlaced("brave_rewards", rewards.getWindow().getDecorView());
        // The server's token for the account, now with its expiry, travels with the rewards page for the user's country.
        assertEquals(token, PreferenceStore.getString("accessToken"));
        assertTrue(PreferenceStore.getLong("AuthTokenaccessExpire") > System.currentTimeMillis());
        assertEquals("https://exchange.example/app/mobile/brave-rewards?country=AU&token=" + token + "&device_platform=android", web.getLastLoadedUrl());

        // The page's bank button (its Ralrevik bridge) opens the bank page.
        Object bridge = web.getJavascriptInterface("Ralrevik");
        Method callback = bridge.getClass().getMethod("kycResultButtonsCallback", String.class);
        callback.setAccessible(true);
        callback.invoke(bridge, "bank");
        assertEquals(BankWebViewActivity.class.getName(), shadowOf(rewards).getNextStartedActivity().getComponent().getClassName());
    }
}
