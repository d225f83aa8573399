package ralrevik.application.ui.main.ui.wallet;

import static jalterel.JalteRelTabTest.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.core.AppConfig;
import profile.home.AccountScreens;
import kotlin.jvm.JvmClassMappingKt;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.data.remote.apimanager.AddressSource;
import ralrevik.application.Ralrevik;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import server.LocalExchangeServer;

/** The wallet as a coin's history opens it (BaseComposeFragment.openCryptoHistory): that coin's transfers from the server; then its send page. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    public void aCoinsHistoryListsItsTransfersFromTheServer() throws Exception {
        String token = LocalExchangeServer.signIn("+356", "9876543210", "1234");
        LocalExchangeServer.credit("+356", "9876543210", "BTC", new BigDecimal("0.5"));
        LocalExchangeServer.credit("+356", "9876543210", "ETH", new BigDecimal("2"));
        Application app = signedInAndOnline(token);

        Intent intent = new Intent(app, WalletActivity.class).putExtra("deeplink", "ralrevik://wallet/cryptoHistory?selectedPair=BTC");
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        List<String> texts = await(activity, () -> texts().contains("+0.50000000"));
        // The BTC deposit, credited and settled; the ETH one belongs to another coin's history.
        assertTrue(texts.toString(), texts.containsAll(List.of("Deposit", "+0.50000000", "BTC", "Success")));
        assertFalse(texts.toString(), texts.contains("+2.00000000"));

        // The coin's Send (WalletActivity.Navigator): the exchange's send page, opened with the user's session.
        WalletActivity.Navigator.INSTANCE.openSendReceive(activity, AddressSource.SendAddress.getValue(), "BTC");
        WalletActivity send = Robolectric.buildActivity(WalletActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        String page = ((AppConfig) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AppConfig.class), null, null)).getSendReceiveUrl();
        await(send, () -> CookieManager.getInstance().getCookie(page) != null);
        Layouts.assertPlaced("wallet_send_page", send.getWindow().getDecorView());
        String cookies = CookieManager.getInstance().getCookie(page);
        assertTrue(cookies, cookies.contains("token=" + token) && cookies.contains("tab=1") && cookies.contains("url=BTC"));
    }

    private static Application signedInAndOnline(String token) throws InterruptedException {
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        ComposeTestState.online();
        Ralrevik.getInstance().appComponent.setAuthToken(token);
        Ralrevik.getInstance().appComponent.saveCountryCode("MT");
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return app;
    }

    /** Idles, laying the windows out each round (Compose places a new destination then), until the condition holds. */
    private static List<String> await(WalletActivity activity, Callable<Boolean> shown) throws Exception {
        for (int i = 0; Waits.more(i, 80) && !shown.call(); i++) AccountScreens.idle(1);
        return texts();
    }
}
