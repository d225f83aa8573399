package ralrevik.application.ui.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.math.BigDecimal;

import app.databinding.MainScreenBinding;
import app.exchange.myorders.OrderFragment;
import app.exchange.myorders.OrderTypeFragment;
import app.exchange.ui.ExchangePageAdapter;
import app.exchange.view.TradeTickerView;
import app.ui.base.BaseActivity;
import app.ui.clicklisteners.ClickRouter;
import app.ui.common2.KycNavigator;
import app.verification.sheet.VerificationBottomSheet;
import app.verification.sheet.VerificationNavigator;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import apicalls.SwitchedApiCall;
import app.currency.AppCurrency;
import formatting.NumberFormatter;
import ralrevik.application.data.remote.apimanager.RateAlertPairsMapper;
import ralrevik.application.ui.exchange.models.TradeBook;
import ralrevik.application.ui.exchange.models.TradePair;
import ralrevik.application.ui.exchange.models.TradeTicker;
import ralrevik.application.ui.exchange.presenters.ExchangeTickerPresenter;
import ralrevik.application.ui.history.HistoryActivity;
import ralrevik.application.ui.main.ui.wallet.WalletActivity;
import ralrevik.application.ui.webview.RegistrationActivity;
import ralrevik.application.utils.Utils;

/**
 * The pair trade screen: a pager with the order form, my orders, order book, trade history and
 * chart (book, history and chart only without session credentials), a footer tab per page and a
 * live ticker. The ticker, the mother-currency rate and the refresh flag are static so the pages
 * read them without a reference to the activity.
 */
public class CoinDetailActivity extends BaseActivity implements TradeTickerView, VerificationNavigator {

    public static TradeTicker currentTicker;
    public static BigDecimal motherCurrencyRate = BigDecimal.ZERO;
    public static boolean isTradeBookRefreshPending;
    public static boolean isFavouriteUpdated;

    public MainScreenBinding binding;
    public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public final ExchangeTickerPresenter<TradeTickerView> presenter = new ExchangeTickerPresenter<>();
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public ExchangePageAdapter mExchangePagerAdapter;
    /** Full icon height, captured on the first sheet slide; -1 until then. */
    public int lastTabIndex = -1;
    /** 1 shows prices in the mother currency, 2 (or 0) in the denomination currency. */
    public int currencyMode;
    public final String screenName = "Exchange";
    private String orderType = "";
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String pairName = extras.getString("pairName");
            if (pairName != null) {
                TradePair pair = TradeManager.findTradePairByName(pairName);
                if (pair != null) TradeManager.getInstance().setCurrentTradePair(pair);
            }
            orderType = extras.getString("ordertype", "");
            type = extras.getString("type", "");
        }
        TradePair current = TradeManager.getInstance().getCurrentTradePair();
        if (current != null) {
            binding.bottomBar1.titleView.setText(current.getTradeVolumeCurrencyDisplay() + "/"
                    + current.getTradeDenominationCurrencyDisplay());
        }
        bottomSheetBehavior = BottomSheetBehavior.from(binding.drawer.getRoot());
        bottomSheetBehavior.addBottomSheetCallback(new ExchangeBottomSheetCallback(this));
        binding.drawer.pager.addOnPageChangeListener(new ExchangePageChangeListener(this));
        binding.drawer.footer.item1Layout.setOnClickListener(new ClickRouter(this, 12));
        binding.drawer.footer.item2Layout.setOnClickListener(new ExchangeBackClickListener(this, 0));
        binding.drawer.footer.item3Layout.setOnClickListener(new ExchangeTradeTabClickListener(this, 0));
        binding.drawer.footer.item4Layout.setOnClickListener(new ExchangeActionClickListener(this, 1));
        binding.drawer.footer.item5Layout.setOnClickListener(new ExchangePagerClickListener(this, 1));
        binding.bottomBar1.leftAction.setOnClickListener(new ExchangeBackClickListener(this, 1));
        // The toolbar's rate-alert action opens the account's alerts on the coin (SwitchLambda case 20).
        binding.bottomBar1.rightAction.setOnClickListener(v -> new app.callbacks2.SwitchLambda(this, 20).invoke(v));
        new ExchangeDeferredUpdateRunnable(this, 1).run();
        // A signed-in user's rate-alert pairs, stored for the chart's rate-alert button and the alert screen.
        if (Utils.hasSessionCredentials()) {
            mCompositeDisposable.add(Single.fromCallable(new SwitchedApiCall(AppCurrency.getSelectedCurrency(), 3))
                    .map(RateAlertPairsMapper.Companion.getInstance()).subscribeOn(Schedulers.io())
                    .subscribe(stored -> { }, error -> { }));
        }
        int tradeMode = getIntent().getIntExtra("TRADE_MODE", -1);
        if (tradeMode != -1) showTradeBook(tradeMode);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int tradeMode = intent.getIntExtra("TRADE_MODE", -1);
        if (tradeMode != -1) showTradeBook(tradeMode);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.startPingTimer(this);
        presenter.registerTickerFirebase();
    }

    @Override
    protected void onStop() {
        if (presenter.isViewAttached()) presenter.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Builds the pages: the market page alone when there is no usable pair, the three trade pages
     * without credentials, otherwise all five.
     */
    public void setupPagerAdapter(boolean hasMarketTab, boolean showTradeTabs) {
        mExchangePagerAdapter = new ExchangePageAdapter(getSupportFragmentManager(), hasMarketTab,
                showTradeTabs, false, orderType, type);
        binding.drawer.pager.setAdapter(mExchangePagerAdapter);
        binding.drawer.pager.setOffscreenPageLimit(mExchangePagerAdapter.getCount());
        if (Utils.hasSessionCredentials()) updateTabIconsForMode(0);
        else updateTabIcons(0);
    }

    /** Five pages: footer item n+1 marks page n. */
    public void updateTabIconsForMode(int position) {
        selectTab(position);
    }

    /** Three pages (book, history, chart) sit on footer items 3 to 5. */
    public void updateTabIcons(int position) {
        selectTab(position + 2);
    }

    private void selectTab(int index) {
        View[] items = {binding.drawer.footer.item1Layout, binding.drawer.footer.item2Layout,
                binding.drawer.footer.item3Layout, binding.drawer.footer.item4Layout,
                binding.drawer.footer.item5Layout};
        for (int i = 0; i < items.length; i++) items[i].setSelected(i == index);
    }

    public boolean isOnMotherCurrencyPage() {
        return currencyMode == 1;
    }

    public void scrollToOrderFragment() {
        binding.drawer.pager.setCurrentItem(0);
    }

    /** Opens the order form on the given side (0 buy, 1 sell) with the book entry's price. */
    public void openTradeCard(TradeBook tradeBook, int side) {
        OrderFragment fragment = showTradeBook(side);
        if (fragment != null && tradeBook != null && tradeBook.getPrice() != null) {
            fragment.showMessage2(tradeBook.getPrice().stripTrailingZeros().toPlainString());
        }
    }

    /** Moves to the order form and selects side 0 (buy) or 1 (sell); null without a form page. */
    public OrderFragment showTradeBook(int side) {
        if (!Utils.hasSessionCredentials() || mExchangePagerAdapter == null) return null;
        scrollToOrderFragment();
        Fragment page = mExchangePagerAdapter.getItem(0);
        if (page instanceof OrderTypeFragment && ((OrderTypeFragment) page).getBinding() != null) {
            Object adapter = ((OrderTypeFragment) page).getBinding().viewPager.getAdapter();
            if (adapter instanceof OrderTypeFragment.OrderTypeAdapter) {
                Fragment current = ((OrderTypeFragment.OrderTypeAdapter) adapter).getCurrentFragment();
                if (current instanceof OrderFragment) {
                    ((OrderFragment) current).setTradeMode(side);
                    return (OrderFragment) current;
                }
            }
        }
        return null;
    }

    /** Keeps the ticker and shows its last price in the header's first value, in the pair's quote currency. */
    @Override
    public void showTicker(TradeTicker response) {
        if (response != null) currentTicker = response;
        TradePair pair = TradeManager.getInstance().getCurrentTradePair();
        if (currentTicker == null || currentTicker.getMarketPrice() == null || pair == null) return;
        binding.drawer.emptyState.titleView.setText(NumberFormatter.formatDisplay(currentTicker.getMarketPrice(),
                pair.getDenominationCurrencyDisplayDecimalPlaces(), true) + " " + pair.getTradeDenominationCurrencyDisplay());
    }

    @Override
    public void hideLoader() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showPrice(BigDecimal price) {
    }

    public void openRegistrationActivity() {
        startActivity(new Intent(this, RegistrationActivity.class));
    }

    public void requestLogin() {
        openRegistrationActivity();
    }

    public void openTransactionHistory() {
        Intent intent = new Intent(this, HistoryActivity.class);
        intent.putExtra("typeOfHistory", 2);
        startActivity(intent);
    }

    public void handleRedirection(int redirectionType) {
        openSendReceive(redirectionType);
    }

    public void openSendReceive(int addressSource) {
        TradePair pair = TradeManager.getInstance().getCurrentTradePair();
        WalletActivity.Navigator.INSTANCE.openSendReceive(this, addressSource,
                pair != null ? pair.getTradePairName() : "");
    }

    public void showVerificationPrompt() {
        VerificationBottomSheet sheet = new VerificationBottomSheet();
        sheet.setListener(this);
        sheet.show(getSupportFragmentManager(), "kyc_status_sheet");
    }

    @Override
    public void navigateToVerifyBank() {
    }

    @Override
    public void navigateToKycDetails() {
    }

    @Override
    public void navigateToKyc() {
        KycNavigator.INSTANCE.openKyc(this);
    }

    @Override
    public void navigateToRaiseTicket() {
    }
}
