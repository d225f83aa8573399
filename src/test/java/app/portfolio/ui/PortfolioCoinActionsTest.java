package app.portfolio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.exchange.CoinDetailActivity;
import ralrevik.application.ui.exchange.TradeManager;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.ui.wallet.WalletActivity;
import server.LocalExchangeServer;

/** A holding's detail sheet on the Portfolio tab: its locked amount and breakdown, and its trade, receive and send actions. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioCoinActionsTest {
    @Rule
    public final TestRule session = PortfolioTabTest.session();

    /** A call of the local server's REST API as the signed-in user (their bearer token). */
    static JsonObject server(String method, String path, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        PortfolioTabTest.visibleTexts(view, out);
        return out;
    }

    /** The label shows [amount], at the coin's decimal places. */
    private static void assertAmount(String amount, TextView label) {
        assertEquals(label.getText().toString(), 0, new BigDecimal(amount).compareTo(new BigDecimal(label.getText().toString())));
    }

    /** Opens the home signed in as a verified user ({@code token}) and goes to the Portfolio tab's coins page. */
    static PortfolioCoinsFragment coinsPage(String token) throws InterruptedException {
        PortfolioFragment portfolio = PortfolioTabTest.portfolioTab(token);
        portfolio.fragmentPortfolioBinding.tabLayout.getTabAt(1).select();
        PortfolioTabTest.idle();
        PortfolioTabTest.idle();
        PortfolioCoinsFragment coins = null;
        for (Fragment f : portfolio.getChildFragmentManager().getFragments()) {
            if (f instanceof PortfolioCoinsFragment) coins = (PortfolioCoinsFragment) f;
        }
        for (int i = 0; Waits.more(i, 80) && coins != null && coins.portfolioCoinsBinding.itemList.getChildCount() == 0; i++) PortfolioTabTest.idle();
        return coins;
    }

    /**
     * Opens the home signed in as a verified user ({@code token}) who holds BTC, goes to the Portfolio
     * tab's coins page and taps the BTC row: the coin's detail sheet.
     */
    static CoinDetailSheet openBtcSheet(String token) throws InterruptedException {
        PortfolioCoinsFragment coins = coinsPage(token);
        RecyclerView list = coins.portfolioCoinsBinding.itemList;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("BTC")) list.getChildAt(i).performClick();
        }
        PortfolioTabTest.idle();
        CoinDetailSheet sheet = (CoinDetailSheet) coins.requireParentFragment().getChildFragmentManager().findFragmentByTag(CoinDetailSheet.Companion.getTAG());
        assertNotNull(sheet);
        return sheet;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVerifiedUserSeesWhatTheirOrderHoldsAndTradesAndReceivesTheCoin() throws Exception {
        // KYC and bank account verified, 1,000 USDT and 0.5 BTC.
        String token = PortfolioTabTest.verifiedUser("BTC", "0.5");
        LocalExchangeServer.approveBank("+356", "9876543210");
        // A limit sell of 0.2 BTC far above the market rests on the server, holding 0.2 of the 0.5 BTC.
        server("POST", "api/v1/orders?trade_pair=BTC-USDT&side=ask&tradeType=limit&price=1000000&size=0.2", token);
        CoinDetailSheet sheet = openBtcSheet(token);
        MainActivity activity = (MainActivity) sheet.requireActivity();
        // The sheet shows the whole 0.5 BTC: 0.3 available and 0.2 locked in the order.
        assertAmount("0.5", sheet.binding.labelTen);
        assertAmount("0.3", sheet.binding.labelTwo);
        assertAmount("0.2", sheet.binding.labelEight);
        // With a bank account verified, sending is on and no bank message shows.
        assertTrue(sheet.binding.detailHeader.llSendOption.isClickable());
        assertFalse(sheet.binding.detailHeader.llBankMsg.isShown());
        Layouts.assertPlaced("coin_detail", Layouts.sheet(sheet.requireDialog()));

        // The locked amount's info icon opens its breakdown: 0.2 BTC pending in orders, none lent and none held by a
        // quick trade (that row added the pending 0.2 to it).
        sheet.binding.iconLeft.performClick();
        PortfolioTabTest.idle();
        LockedBalanceSheet locked = (LockedBalanceSheet) activity.getSupportFragmentManager().findFragmentByTag("LockedBalanceSheet");
        assertNotNull(locked);
        assertEquals("BTC Locked In", locked.mBinding.tvLockedIn.getText().toString());
        assertAmount("0.2", locked.mBinding.tvPendingAmount);
        assertEquals("0.0", locked.mBinding.tvLendingAmount.getText().toString());
        assertEquals("0.0", locked.mBinding.tvQtLockedAmount.getText().toString());
        Layouts.assertPlaced("locked_balance", Layouts.sheet(locked.requireDialog()));
        locked.mBinding.ivBack.performClick();
        PortfolioTabTest.idle();

        // Trade opens the pair screen on BTC's exchange pair, with the buy form.
        sheet.binding.detailHeader.llExchangeOption.performClick();
        Intent trade = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CoinDetailActivity.class.getName(), trade.getComponent().getClassName());
        assertEquals(0, trade.getIntExtra("TRADE_MODE", -1));
        assertEquals("BTC", TradeManager.getInstance().getCurrentTradePair().getTradeVolumeCurrency());

        // Receive opens the wallet's receive page for BTC, by its deep link.
        sheet.binding.detailHeader.llReceiveOption.performClick();
        Intent receive = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), receive.getComponent().getClassName());
        assertEquals("ralrevik://wallet/sendReceive/2?pairId=BTC", receive.getStringExtra("deeplink"));

        // Send opens the transfer type sheet; its one option closes both sheets and opens the wallet's send page for BTC.
        sheet.binding.detailHeader.llSendOption.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectTransferTypeSheet type = (SelectTransferTypeSheet) activity.getSupportFragmentManager().findFragmentByTag(SelectTransferTypeSheet.TAG);
        assertNotNull(type);
        assertEquals("Send BTC", ((TextView) type.requireView()).getText().toString());
        type.requireView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), send.getComponent().getClassName());
        assertEquals("ralrevik://wallet/sendReceive/1?pairId=BTC", send.getStringExtra("deeplink"));
        assertFalse(sheet.isAdded());
    }

    /** A tap on a coin while a new list is laid out (its row has no position yet) opens nothing, rather than crash. */
    @Test
    public void aTapOnACoinWhileTheListRefreshesIsIgnored() throws Exception {
        PortfolioCoinsFragment coins = coinsPage(PortfolioTabTest.verifiedUser("BTC", "0.5"));
        RecyclerView list = coins.portfolioCoinsBinding.itemList;
        PortfolioCoinAdapter adapter = (PortfolioCoinAdapter) list.getAdapter();
        PortfolioCoinAdapter.CoinViewHolder row = (PortfolioCoinAdapter.CoinViewHolder) list.getChildViewHolder(list.getChildAt(0));
        adapter.submitCoins(new ArrayList<>(adapter.getVisibleCoins()), false);
        row.getBinding().currencyImage.performClick();
        PortfolioTabTest.idle();
        assertNull(coins.requireParentFragment().getChildFragmentManager().findFragmentByTag(CoinDetailSheet.Companion.getTAG()));
    }
}
