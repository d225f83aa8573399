/*
 * Drives the buy and sell form: it normalizes typed amounts, loads trade fees for a pair, places
 * orders and fills the amount field from the ticker. Network calls run as Singles on the io
 * scheduler, report back on the main thread and are tracked in disposables. fetchTradeFees handles
 * its reply inline, while placeOrder hands its reply to PlaceOrderObserver, which uses this
 * presenter's view and eventLogger. Both calls check connectivity first and show progress before
 * the request starts. formatAmount and updateAmount read the decimal places from TradeManager's
 * current pair.
 */
package ralrevik.application.ui.exchange.presenters;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.setup.AnalyticsPublisher;
import apicalls.RateAlertOperationCall;
import apicalls.SingletonHolder;
import apicalls.TradeOrderCall;
import text.StringUtils;
import formatting.NumberFormatter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.dispatch.LogMessageBuilder;
import app.ui.base.BasePresenter;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import app.prefs.PreferenceStore;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Single;
import app.exchange.view.TradeActionView;

import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.TradeFees;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.data.remote.apimanager.ResponseCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.ui.exchange.TradeManager;
import ralrevik.application.ui.exchange.models.TradePair;
import ralrevik.application.ui.exchange.models.TradeTicker;
import ralrevik.application.utils.NetworkUtils;

/**
 * Processes trade action for buy and sell
 *
 * @param <V> View instance for the class to perform actions
 */
public final class TradePresenter<V extends TradeActionView> extends BasePresenter<V> {
    /**
     * Compiled once and reused by formatAmount to detect whitespace.
     */
    public final Pattern whitespacePattern;

    /**
     * Read by PlaceOrderObserver to publish order success and failure trackers.
     */
    public final AnalyticsPublisher eventLogger;

    /**
     * Set by placeOrder to "buy" or "sell"; it is null until the first order.
     */
    public String orderSide;

    public TradePresenter() {
        this.whitespacePattern = Pattern.compile("\\s+");
        this.eventLogger = AnalyticsPublisher.PublisherHolder.INSTANCE.getInstance().getValue();
    }


    /**
     * Strips commas and whitespace from the typed text, then formats it. With isRupee it converts
     * using denom and TradeManager's amount precision; otherwise it formats with the pair's input
     * decimal places. For example, "1,234 .5" becomes "1234.5" before formatting.
     */
    public final String formatAmount(final String num, final BigDecimal denom, final boolean isRupee) {

        // Requires a current pair; with no pair this call throws a NullPointerException.
        final int denominationCurrencyInputDecimalPlaces =
                TradeManager.getInstance().getCurrentTradePair()
                        .getDenominationCurrencyInputDecimalPlaces();
        String tmp = num;
        // A comma has no special meaning in a regex, so replaceAll removes every comma.
        if (tmp.contains(",")) {
            tmp = tmp.replaceAll(",", "");
        }

        Matcher matcher = this.whitespacePattern.matcher(tmp);
        // The pattern only decides whether to strip. The removal uses \s, which removes every
        // single space, tab or line break.
        if (matcher.find()) {
            tmp = tmp.replaceAll("\\s", "");
        }
        tmp = isRupee ? NumberFormatter.convert(tmp, denom,
                TradeManager.getInstance().getAmountPrecision()).toString() :
                NumberFormatter.format(tmp, denom, denominationCurrencyInputDecimalPlaces, false);
        return tmp;
    }

    /**
     * Loads trade fees for a pair and side and stores them as JSON under tradeFeesCoin/<pair> in
     * preferences. It then sets the buttons' enabled state from the two flags.
     */
    public final void fetchTradeFees(final String pair, final boolean didEnableCurrentTrade, final boolean isBuyTrade, final boolean didDisableCurrentTrade) {
        // With no network, only a message is shown: there is no progress indicator and no request.
        if (!NetworkUtils.isNetworkAvailable()) {
            this.view.showMessage("No Internet Connection");
            return;
        }

        // Progress is shown before the request. Both the success and error paths hide it again
        // while a view is attached.
        this.view.showProgress();
        // isBuyTrade true sends "buy"; otherwise it sends "sell".
        final String side = isBuyTrade ? "buy" : "sell";
        SingletonHolder.getInstance();
        final DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public final void onError(final Throwable e) {
                if (TradePresenter.this.isViewAttached()) {
                    TradePresenter.this.view.hideProgress();
                }
            }

            @Override
            public final void onSuccess(final Object response) {
                final NewApiServerResponse result = (NewApiServerResponse) response;
                if (TradePresenter.this.isViewAttached()) {
                    TradePresenter.this.view.hideProgress();
                }

                // Only the success code stores the fees and updates the buttons. Any other code
                // only shows the server's description.
                if (result.statusCode == ResponseCode.Success.getValue()) {
                    final TradeFees fees = (TradeFees) result.data;
                    // The key includes the pair, so each pair keeps its own fees; for example,
                    // pair BTC-INR is stored under tradeFeesCoin/BTC-INR.
                    PreferenceStore.putString("tradeFeesCoin/" + pair, new Gson().toJson(fees));
                    if (TradePresenter.this.isViewAttached()) {
                        TradePresenter.this.view.setButtonsEnabled(didEnableCurrentTrade,
                                didDisableCurrentTrade);
                    }
                } else if (TradePresenter.this.isViewAttached()) {
                    TradePresenter.this.view.showMessage(result.statusDescription);
                }
            }
        };
        // The call runs on the io scheduler, and its result is delivered on the main thread, where
        // the view is updated.
        Single.fromCallable(new RateAlertOperationCall(pair, side, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Tracked in the presenter's disposables next to its other requests.
        this.disposables.add(observer);
    }

    /**
     * Places an order to server
     *
     * @param orderType     type of the order, tracked as trade-type
     * @param limit         rate of the order
     * @param stopRate      stop rate of the order
     * @param amount        amount of the order
     * @param side          "bid" for a buy order, anything else for a sell order
     * @param clientOrderId reference handed to the result observer
     */
    public final void placeOrder(final int orderType, final String baseAmount, final String limit,
                                 final String stopRate, final String icebergLimit, final String amount, final String side, final String clientOrderId) {

        // Without a network, the order is neither tracked nor sent, and orderSide keeps its
        // previous value.
        if (!NetworkUtils.isNetworkAvailable()) {
            this.view.showMessage("No Internet Connection");
            return;
        }
        // The comparison ignores case, and any other side counts as a sell: "BID" gives buy and
        // "ask" gives sell.
        if (side.equalsIgnoreCase("bid")) {
            this.orderSide = "buy";
        } else {
            this.orderSide = "sell";
        }
        // PlaceOrderObserver hides the progress again on both its success and error paths.
        this.view.showProgress();
        // Requires a current pair. The pair name is used here only in the analytics properties;
        // TradeOrderCall is given no pair argument.
        final String pair = TradeManager.getInstance().getCurrentTradePair().getTradePairName();
        final String type = this.orderSide;
        // Track event
        final HashMap<String, Object> properties = LogMessageBuilder.hashMapOf("pair", pair);
        // AnalyticsManager.tradeTypeName maps the order type number to the name sent as
        // trade-type.
        properties.put("trade-type", AnalyticsManager.tradeTypeName(orderType));
        properties.put("type", type);
        properties.put("amount", amount);
        properties.put("rate", limit);
        properties.put("stop-rate", stopRate);
        // The initiate event is sent before the request, so it is counted even when the request
        // later fails.
        AnalyticsManager.sendEvent(
                new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "trade-order-initiate",
                        properties));

        SingletonHolder.getInstance();
        // The client order id goes to the observer, which passes it to the success or failure
        // tracker.
        final PlaceOrderObserver observer = new PlaceOrderObserver(this, clientOrderId);
        Single.fromCallable(
                new TradeOrderCall(orderType, baseAmount, limit, stopRate, icebergLimit, amount, side))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Tracked with the presenter's other requests, like the fee call.
        this.disposables.add(observer);
    }

    /**
     * Updates the amount for the given slider ticker
     * @param baseCurrencyAmount when empty, the amount is computed from the ticker
     * @param tradeTicker trade ticker instance depending on the side (buy or sell)
     * @param side 0 uses the top buy rate, otherwise the top sell rate
     * @param denom  current denomination value
     *
     */
    public final void updateAmount(final String baseCurrencyAmount, final TradeTicker tradeTicker,
                                   int side, BigDecimal denom,
                                   int isRupee) {
        // Nothing is shown when no pair is selected.
        final TradePair pair = TradeManager.getInstance().getCurrentTradePair();
        if (pair == null) {
            return;
        }
        String formattedAmount = "";
        // An isRupee of 0 takes this branch. The typed amount is shown as typed. When the amount
        // is blank and a ticker is present, a ticker rate rounded to the pair's input decimal
        // places is used instead.
        if (isRupee == 0) {
            String amtTmp = baseCurrencyAmount;
            // A blank amount with a null ticker takes the else branch and shows the blank amount
            // unchanged.
            if (StringUtils.isEmpty(amtTmp)
                    && null != tradeTicker) {
                BigDecimal rate;
                if (side == 0) {
                    rate = tradeTicker.getTopBuy();
                } else {
                    rate = tradeTicker.getTopSell();
                }
                // A null, zero or negative top rate falls back to the market price. For example, a
                // top buy of 0 with a market price of 101.25 uses 101.25.
                if (!(rate != null && rate.signum() > 0)) {
                    //Get market price
                    rate = tradeTicker.getMarketPrice();
                }
                // With no market price either, the amount stays blank and nothing is rounded.
                if (null == rate) {
                    amtTmp = "";
                } else {
                    amtTmp = rate.toPlainString();
                }
                final int denominationCurrencyInputDecimalPlaces =
                        TradeManager.getInstance().getCurrentTradePair()
                                .getDenominationCurrencyInputDecimalPlaces();
                final int roundingMode = NumberFormatter.roundingMode;
                if (!StringUtils.isEmpty(amtTmp)) {
                    // Rounding mode 4 is BigDecimal.ROUND_HALF_UP. With 2 decimal places, 101.255
                    // becomes 101.26 and 101.254 becomes 101.25.
                    formattedAmount = (new BigDecimal(amtTmp)).setScale(denominationCurrencyInputDecimalPlaces,
                            4).toPlainString();
                }
            } else {
                // A non-blank amount is shown exactly as typed, without formatting.
                formattedAmount = amtTmp;
            }
        } else {
            // Any value other than 0 lands here, but only 1 sets the flag. For example, a value of
            // 2 is formatted like a non-rupee amount through NumberFormatter.format.
            boolean isDenominationRuppes = false;
            if (isRupee == 1) {
                isDenominationRuppes = true;
            }
            // A typed amount goes through formatAmount. Otherwise the ticker rate is chosen as in
            // the branch above and passed through formatAmount instead of being rounded.
            if (!StringUtils.isEmpty(baseCurrencyAmount)) {
                formattedAmount = this.formatAmount(baseCurrencyAmount, denom,
                        isDenominationRuppes);
            } else {
                if (null != tradeTicker) {
                    BigDecimal rate;
                    if (side == 0) {
                        rate = tradeTicker.getTopBuy();
                    } else {
                        rate = tradeTicker.getTopSell();
                    }
                    if (!(rate != null && rate.signum() > 0)) {
                        //Get market price
                        rate = tradeTicker.getMarketPrice();
                    }
                    // The chosen rate is formatted as plain text so that formatAmount gets no
                    // exponent notation.
                    if (null != rate) {
                        final String amtTmp = rate.toPlainString();
                        formattedAmount = this.formatAmount(amtTmp, denom,
                                isDenominationRuppes);
                    } else {
                        formattedAmount = "";
                    }
                } else {
                    // With no ticker and no typed amount, the field is left empty.
                    formattedAmount = "";
                }
            }

        }
        // The result, which may be empty, goes to showMessage2 only while a view is attached.
        if (this.isViewAttached()) {
            this.view.showMessage2(formattedAmount);
        }
    }
}
