package ralrevik.application.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static profile.home.AccountScreens.click;
import static profile.home.AccountScreens.idle;
import static profile.home.AccountScreens.openAccount;
import static profile.home.AccountScreens.signIn;

import android.content.Intent;
import android.webkit.CookieManager;

import java.util.concurrent.CompletableFuture;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import apicalls.CoinOrDsarListCall;
import app.prefs.PreferenceStore;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.data.managers.CoinManager;
import ralrevik.application.data.remote.apimanager.responses.ResponseCoinList;
import ralrevik.application.data.models.wallet.Coin;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import ralrevik.application.utils.HashUtils;

/**
 * The account screen's balance card opens the fiat deposit page (FiatPaymentActivity): with no fresh access token
 * on the device it asks the server for one (getauthtoken) and opens the payment page with it; the page's success
 * address closes the screen; the page's toolbar names it, and its back arrow closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class FiatDepositTest {
    @Rule
    public final TestRule session = ComposeTestState.session(true);

    @Test
    public void balanceCardOpensTheDepositPageWithTheServersToken() throws Exception {
        signIn();
        String token = PreferenceStore.getString("accessToken");
        // What the PIN login also leaves: the device's phone hash, the number, and the country's fiat coin from the coin list.
        PreferenceStore.putString("prefUUID", "device-1");
        PreferenceStore.putString("prefPhoneHaseNew", HashUtils.hash("device-1"));
        PreferenceStore.putString("prefUserNumber", "9876543210");
        PreferenceStore.putString("prefCountryCode", "+91");
        CompletableFuture<Object> coins = CompletableFuture.supplyAsync(() -> {
            try {
                return new CoinOrDsarListCall(0).call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        for (int i = 0; Waits.more(i, 50) && !coins.isDone(); i++) idle(1);
        CoinManager.getInstance().setCoinList((ResponseCoinList) coins.get());
        for (Coin coin : ((ResponseCoinList) coins.get()).getCoinArrayList())
            if (!coin.isVirtual() && coin.getCurrencySymbol().equals("INR")) CoinManager.getInstance().setSelectedFiatCoin(coin);
        // No token expiry is recorded yet, so the page needs a fresh token.
        assertTrue(ralrevik.application.utils.Utils.isAccessTokenExpiring());

        NewAccountActivity account = openAccount();
        click("Balance");
        Intent page = shadowOf(account).getNextStartedActivity();
        assertEquals(FiatPaymentActivity.class.getName(), page.getComponent().getClassName());
        FiatPaymentActivity deposit = Robolectric.buildActivity(FiatPaymentActivity.class, page).setup().get();
        ShadowWebView web = shadowOf(deposit.webView);
        for (int i = 0; Waits.more(i, 30) && web.getLastLoadedUrl() == null; i++) idle(1);

        // The server's token for the account, with its expiry now recorded, travels with the deposit page in the user's currency.
        assertEquals(token, PreferenceStore.getString("accessToken"));
        assertTrue(PreferenceStore.getLong("AuthTokenaccessExpire") > System.currentTimeMillis());
        assertEquals("https://processing.fiat.example/deposit?currency=INR&device_platform=android", web.getLastLoadedUrl());
        assertEquals("zebpaytoken=" + token + ";device_platform=android", web.getLastAdditionalHttpHeaders().get("Cookie"));

        // The gateway's success page ends the deposit and closes the screen.
        deposit.webClient.onPageStarted(deposit.webView, "https://processing.fiat.example/deposit/success", null);
        assertTrue(deposit.isFinishing());
    }

    /** The deposit page keeps the session's token cookie on the processor for the page's later navigations. */
    @Test
    public void theDepositPageKeepsTheTokenCookie() throws Exception {
        signIn();
        String token = PreferenceStore.getString("accessToken");
        // The token's expiry is on record (as a token refresh leaves it), so the page opens with this token.
        ralrevik.application.utils.Utils.updateAccessTokenExpiry();
        NewAccountActivity account = openAccount();
        click("Balance");
        FiatPaymentActivity deposit = Robolectric.buildActivity(FiatPaymentActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        ShadowWebView web = shadowOf(deposit.webView);
        for (int i = 0; Waits.more(i, 30) && web.getLastLoadedUrl() == null; i++) idle(1);

        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith("https://processing.fiat.example/deposit?"));
        String cookies = CookieManager.getInstance().getCookie("https://processing.fiat.example/");
        assertTrue(cookies, cookies != null && cookies.contains("zebpaytoken=" + token));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDepositPagesBackArrowClosesIt() throws Exception {
        signIn();
        NewAccountActivity account = openAccount();
        click("Balance");
        FiatPaymentActivity deposit = Robolectric.buildActivity(FiatPaymentActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();

        // The toolbar names the page, and its back arrow leaves it.
        assertEquals("Deposit", deposit.binding.titleText.getText().toString());
        Layouts.assertPlaced("fiat_deposit", deposit.getWindow().getDecorView());
        deposit.findViewById(R.id.ll_back).performClick();
        assertTrue(deposit.isFinishing());
    }
}
