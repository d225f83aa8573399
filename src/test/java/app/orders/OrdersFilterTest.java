package app.orders;

import static app.orders.OrdersHubTest.click;
import static app.orders.OrdersHubTest.idle;
import static app.orders.OrdersHubTest.page;
import static app.orders.OrdersHubTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;


import app.core.AppConfig;
import app.databinding.OpenOrderItemBinding;
import app.orders.ui.OrderFilterSheet;
import app.orders.ui2.OpenOrderViewHolder;
import app.orders.ui2.OpenOrdersFragment;
import app.orders.viewmodel.OrderHistoryFragment;
import app.prefs.PreferenceStore;
import ralrevik.application.Ralrevik;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiManager2;
import ralrevik.application.ui.exchange.TradeManager;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import ralrevik.application.ui.main.ui.orders.OrderHistoryActivity;
import app.ui.pairselect.InstantPairSheet;
import server.LocalExchangeServer;

/**
 * Filtering the orders hub: with two resting orders on the Open page, the user opens the filter sheet from the hub's
 * filter bar, picks the ETH/INR pair and applies it; the page asks the server again with that pair and lists the ETH
 * order alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class OrdersFilterTest {
    @Before
    public void reset() throws ReflectiveOperationException {
        ComposeTestState.reset();
    }

    @After
    public void stop() {
        PreferenceStore.appPrefs.edit().clear().commit();
        PreferenceStore.defaultPrefs.edit().clear().commit();
        ApiManager.instance = null;
        AppConfig.setLocal(null);
        LocalExchangeServer.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aPairChosenInTheFilterSheetNarrowsTheOpenOrders() throws Exception {
        ShadowChoreographer.setPaused(true);
        ComposeTestState.online();
        String token = signIn();
        // Two limit buys rest below the market: 0.01 ETH at 200,000 INR and 0.01 BTC at 100,000 INR.
        server("POST", "api/v1/orders?trade_pair=ETH-INR&side=bid&tradeType=limit&price=200000&size=0.01", token);
        server("POST", "api/v1/orders?trade_pair=BTC-INR&side=bid&tradeType=limit&price=100000&size=0.01", token);

        NewAccountActivity account = Robolectric.buildActivity(NewAccountActivity.class).setup().get();
        click("Text manage orders");
        Intent started = shadowOf(account).getNextStartedActivity();
        OrderHistoryActivity hub = Robolectric.buildActivity(OrderHistoryActivity.class, started).setup().get();
        OrderHistoryFragment home = (OrderHistoryFragment) hub.getSupportFragmentManager().findFragmentByTag("OrderHistoryFragment");
        OpenOrdersFragment open = page(home, 0);
        RecyclerView openList = open.binding.ordersList;
        for (int i = 0; i < 40 && openList.getChildCount() < 2; i++) idle(1);
        assertEquals(2, openList.getChildCount());

        // The listed page brings up the hub's filter bar; its Filters tab opens the filter sheet.
        assertEquals(View.VISIBLE, home.mBinding.tabLayout.getVisibility());
        home.mBinding.tabLayout.getTabAt(0).select();
        idle(2);
        OrderFilterSheet sheet = (OrderFilterSheet) home.getChildFragmentManager().findFragmentByTag("FilterBottomSheet");
        assertNotNull(sheet);

        // The pair row opens the pair picker; ETH/INR is ticked and confirmed.
        sheet.getBinding().llPairOption.performClick();
        idle(2);
        InstantPairSheet pairs = (InstantPairSheet) sheet.getChildFragmentManager().findFragmentByTag("PairFilterDialog");
        assertNotNull(pairs);
        RecyclerView pairList = pairs.getBinding().list;
        CheckBox eth = null;
        for (int i = 0; i < 20 && eth == null; i++) {
            for (int j = 0; j < pairList.getChildCount(); j++)
                if ("ETH/INR".contentEquals(((CheckBox) pairList.getChildAt(j)).getText())) eth = (CheckBox) pairList.getChildAt(j);
            if (eth == null) idle(1);
        }
        assertNotNull(eth);
        eth.performClick();
        pairs.getBinding().includedHeader.firstButton.performClick();
        idle(2);
        assertEquals("ETH/INR", sheet.getBinding().feeText.getText().toString());

        // Apply: the Open page asks the server for ETH-INR orders and lists the ETH buy alone.
        sheet.getBinding().includedLayout.btnApply.performClick();
        for (int i = 0; i < 40 && !(openList.getChildCount() == 1 && ((OpenOrderViewHolder) openList.getChildViewHolder(openList.getChildAt(0))).binding.getOrder() != null); i++) idle(1);
        assertEquals(1, openList.getChildCount());
        OpenOrderItemBinding row = ((OpenOrderViewHolder) openList.getChildViewHolder(openList.getChildAt(0))).binding;
        assertEquals("ETH", row.getOrder().getFromCurrency());
        assertEquals("200000", row.getOrder().getPrice().stripTrailingZeros().toPlainString());
    }

    /** Signed in as a login leaves the app, KYC approved, email verified, with 10,000 INR; the user, country and trade pairs loaded. */
    private static String signIn() throws Exception {
        String token = OrdersHubTest.signIn();
        // The exchange's trade pairs, as the sign-in loads them.
        ApiManager2.INSTANCE.getTradePair(new CompositeDisposable(), Ralrevik.getInstance());
        for (int i = 0; i < 40 && TradeManager.getInstance().getTradePairs() == null; i++) idle(1);
        return token;
    }
}
