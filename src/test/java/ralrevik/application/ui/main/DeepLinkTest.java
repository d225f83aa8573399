package ralrevik.application.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.prefs.PreferenceStore;
import jalterel.JalteRelTabTest;
import profile.home.AccountScreens;
import kyc.KycType;
import app.verification2.KycInfoTeller;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.TransferType;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.beldenor.BeldenorActivity;
import ralrevik.application.ui.compose.KycMainActivity;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.exchange.CoinDetailActivity;
import ralrevik.application.ui.exchange.TradeManager;
import ralrevik.application.ui.main.ui.wallet.WalletActivity;
import ralrevik.application.ui.user.account.BraveRewardsActivity;
import ralrevik.application.ui.webview.BankWebViewActivity;
import ralrevik.application.ui.webview.FiatPaymentActivity;
import server.LocalExchangeServer;

/**
 * The exchange's links (ActivityDeepLinkURI) as a notification hands them to the country gate, which hands them to the
 * home: the screens and pair screens the home opens for them ({@link DeepLinkAccountTest}: the account pages,
 * {@link DeepLinkTabTest}: the tabs). The user is Indian (India offers UPI, the BeldeNor tax partner, lending, packs and
 * referrals in the local server's data) and verified, bank too.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    static final String AA = "https://v.exchange.example/aa/";

    @Rule
    public final TestRule session = ActivityScreens.session();

    /**
     * A fresh install before and after each test: the app's statics keep the preferences (a sign-in), the REST client
     * (with a test's server) and the trade pairs of the first Application for the whole JVM.
     */
    @Before
    @After
    public void reset() {
        freshInstall();
    }

    static void freshInstall() {
        PreferenceStore.appPrefs.edit().clear().commit();
        PreferenceStore.defaultPrefs.edit().clear().commit();
        ApiManager.instance = null;
        TradeManager.instance = null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theScreenLinksOpenTheirScreens() throws Exception {
        verifiedIndianUser();
        // A home that opens before the account is loaded as verified offers the verify dialog instead (the home's
        // check): then the link is opened again once it is.
        Intent kyc = null;
        for (int i = 0; i < 3 && kyc == null; i++) {
            accountStateLoaded();
            home(AA + "kyc");
            kyc = ActivityScreens.next();
        }
        assertNotNull(AA + "kyc", kyc);
        assertEquals(KycMainActivity.class.getName(), kyc.getComponent().getClassName());
        Intent bank = started(AA + "bank");
        assertEquals(BankWebViewActivity.class.getName(), bank.getComponent().getClassName());
        assertNull(bank.getStringExtra("type"));
        // UPI: the bank page, asked for the UPI form.
        Intent upi = started(AA + "upi");
        assertEquals(BankWebViewActivity.class.getName(), upi.getComponent().getClassName());
        WebView page = Robolectric.buildActivity(BankWebViewActivity.class, upi).setup().get().findViewById(R.id.webView3);
        for (int i = 0; Waits.more(i, 40) && shadowOf(page).getLastLoadedUrl() == null; i++) ActivityScreens.idle(1);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("&currency=INR&type=UPI"));
        // Deposit and withdraw: the fiat payment page, each with its transfer type.
        Intent deposit = started(AA + "deposit"), withdraw = started(AA + "withdraw");
        assertEquals(FiatPaymentActivity.class.getName(), deposit.getComponent().getClassName());
        assertEquals(TransferType.Deposit.getValue(), deposit.getIntExtra("type", 0));
        assertEquals(FiatPaymentActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals(TransferType.Withdraw.getValue(), withdraw.getIntExtra("type", 0));
        Intent wallet = started(AA + "wallet");
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals(AA + "wallet", wallet.getStringExtra("deeplink"));
        Intent taxnodes = started(AA + "taxnodes");
        assertEquals(BeldenorActivity.class.getName(), taxnodes.getComponent().getClassName());
        // Its page shows the tax partner's steps that the exchange publishes (textMessages/taxnodes); Connect opens the
        // sheet of the documents the partner asks for, whose button opens the partner's site.
        BeldenorActivity tax = Robolectric.buildActivity(BeldenorActivity.class, taxnodes).setup().get();
        for (int i = 0; Waits.more(i, 40) && !"Tax reports with TaxNodes".contentEquals(tax.mBinding.totalLabel.getText()); i++) ActivityScreens.idle(1);
        assertEquals("Tax reports with TaxNodes", tax.mBinding.totalLabel.getText().toString());
        assertEquals("Review", tax.mBinding.statusLabel.getText().toString());
        assertEquals("File your return from TaxNodes", tax.mBinding.balanceLabel.getText().toString());
        // The steps one under the other under the toolbar, then Connect and Explore.
        ActivityScreens.idle(1);
        Layouts.assertPlaced("beldenor", tax.getWindow().getDecorView());
        tax.mBinding.tvConnect.performClick();
        ActivityScreens.idle(2);
        View sheet = tax.getSupportFragmentManager().findFragmentByTag("BeldenorBottomSheetDialog").requireView();
        assertEquals("Form 16", ((TextView) sheet.findViewById(R.id.valueTwo)).getText().toString());
        sheet.findViewById(R.id.labelOne).performClick();
        assertEquals("https://www.taxnodes.com/", shadowOf(tax).getNextStartedActivity().getDataString());
    }

    @Test
    public void theTradeLinksOpenTheCoinsAndThePairsTradeScreen() throws Exception {
        verifiedIndianUser();
        // A coin: its first pair.
        CoinDetailActivity coin = Robolectric.buildActivity(CoinDetailActivity.class, started(AA + "trade?coin=BTC")).setup().get();
        assertEquals("BTC/INR", coin.binding.bottomBar1.titleView.getText().toString());
        // A pair, with its side and order type.
        Intent pair = started(AA + "trade?pair=eth-inr&type=sell&ordertype=limit");
        assertEquals("sell", pair.getStringExtra("type"));
        assertEquals("limit", pair.getStringExtra("ordertype"));
        CoinDetailActivity eth = Robolectric.buildActivity(CoinDetailActivity.class, pair).setup().get();
        assertEquals("ETH/INR", eth.binding.bottomBar1.titleView.getText().toString());
    }

    @Test
    public void theBraveLinkOpensTheRewardsPageWhereTheCountryOffersThem() throws Exception {
        // An Australian user: Australia offers Brave rewards in the local server's data.
        LocalExchangeServer.origin("AU");
        signedIn("+61", "412345678");
        assertEquals(BraveRewardsActivity.class.getName(), started(AA + "brave").getComponent().getClassName());
    }

    /**
     * The Indian user +91 9876543210 (PIN 1234), KYC and bank verified, signed in as a login leaves the app; the app has
     * run before: its home has loaded the exchange's pairs.
     */
    static void verifiedIndianUser() throws InterruptedException {
        LocalExchangeServer.origin("IN");
        signedIn("+91", "9876543210");
        LocalExchangeServer.approveKyc("+91", "9876543210");
        LocalExchangeServer.approveBank("+91", "9876543210");
        MainActivityTest.openFromCountryGate();
        for (int i = 0; Waits.more(i, 80) && TradeManager.findTradePairByName("ETH-INR") == null; i++) ActivityScreens.idle(1);
    }

    /**
     * The account's KYC state, as the home has it: loaded once the token is stored, and loaded again while it lacks the
     * KYC profile (a load that went before the gate stored India skips it) or the approval (a load that went before it).
     */
    private static void accountStateLoaded() throws InterruptedException {
        KycInfoTeller account = Ralrevik.getInstance().appComponent.getSessionManager();
        for (int i = 0; Waits.more(i, 80) && (account.getData() == null || !account.getData().isKycVerified()
                || account.getData().getKycFlowType() != KycType.Auto); i++) {
            if (account.getData() != null && !account.getState().getValue().isLoading()) account.refresh();
            ActivityScreens.idle(1);
        }
    }

    private static void signedIn(String countryCode, String mobile) {
        String token = LocalExchangeServer.signIn(countryCode, mobile, "1234");
        ActivityScreens.storeLogin(countryCode, mobile);
        PreferenceStore.putString("prefUserNumber", mobile);
        PreferenceStore.putString("prefUserE164Number", countryCode + mobile);
        PreferenceStore.putString("PublicGuid", "guid-1");
        PreferenceStore.putString("accessToken", token);
    }

    /** Opens the link through the country gate and the home it starts; returns the screen the home starts for it. */
    static Intent started(String link) throws InterruptedException {
        home(link);
        Intent next = ActivityScreens.next();
        assertNotNull(link, next);
        return next;
    }

    /** Opens the link through the country gate and the home it starts; returns the home. */
    private static MainActivity home(String link) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityScreens.openLink(link);
        return ActivityScreens.launch(MainActivity.class);
    }

    /** Opens the link; asserts the home selects the tab, and returns the fragment it shows. */
    static Fragment tab(String link, int tab) throws InterruptedException {
        MainActivity home = home(link);
        ActivityScreens.idle(2);
        assertEquals(link, tab, home.homeBinding.navView.getSelectedItemId());
        return home.getSupportFragmentManager().findFragmentById(R.id.homeNavigationBindingImplView4);
    }

    /** Lays the windows out until the Compose texts show; returns the texts. */
    static List<String> await(String... shown) throws Exception {
        List<String> texts = JalteRelTabTest.texts();
        for (int i = 0; Waits.more(i, 60) && !texts.containsAll(List.of(shown)); i++) {
            AccountScreens.idle(1);
            texts = JalteRelTabTest.texts();
        }
        return texts;
    }
}
