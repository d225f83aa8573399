/*
 * Keeps the exchange trade pairs, the instant trade pairs and the current pair in one shared
 * TradeManager, backed by JSON strings in PreferenceStore. The list getters return the in-memory
 * cache when it is non-empty, and otherwise parse the stored JSON and fill the cache. The save
 * methods overwrite both the cache and the stored JSON. The static fee and finder methods parse
 * preferences on every call and never touch the caches. setCurrentTradePair persists the chosen
 * pair and rebuilds filteredTradePairs from getTradePairs, so the filter finds nothing unless a
 * pair list was saved or cached first.
 */
package ralrevik.application.ui.exchange;

import app.currency.AppCurrency;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import account.data.JsonParser;
import app.prefs.PreferenceStore;
import text.StringUtils;
import logging.Logger2;
import ralrevik.application.data.managers.CoinManager;
import ralrevik.application.data.models.Fee;
import ralrevik.application.data.models.TradeFees;
import ralrevik.application.data.remote.apimanager.ChargeType;
import ralrevik.application.data.remote.apimanager.OrderType2;
import ralrevik.application.data.remote.apimanager.responses.RateAlertPairsResponse;
import ralrevik.application.data.remote.apimanager.responses.exchange.ReturnTradePair;
import ralrevik.application.ui.exchange.models.TradePair;
import ralrevik.application.ui.main.ui.instant.models.InstantTradePair;

public final class TradeManager {
    private static final String PREF_TRADE_PAIR_LIST = "PREF_TRADE_PAIR_LIST";
    private static final String PREF_TRADE_PAIR_CURRENT = "PREF_TRADE_PAIR_CURRENT";
    private static final String PREF_INSTANT_TRADE_PAIR_LIST = "PREF_INSTANT_TRADE_PAIR_LIST";
    public static TradeManager instance;
    /**
     * An empty list counts as "not loaded", so getTradePairs reparses preferences on each call
     * while the stored list is empty.
     */
    public ArrayList<TradePair> tradePairCache = new ArrayList<>();
    public ArrayList instantTradePairCache = new ArrayList();
    /**
     * Set only by setCurrentTradePair; getCurrentTradePair does not fill it when it restores a
     * pair from preferences.
     */
    public TradePair currentTradePair = null;
    /**
     * Holds the pairs that share the current pair's volume currency; saveTradePairs nulls it so
     * the next setCurrentTradePair rebuilds it against the new list.
     */
    public ArrayList<TradePair> filteredTradePairs = new ArrayList<>();
    public ArrayList<InstantTradePair> instantTradePairList = new ArrayList<>();
    /**
     * Set by selectFirstOtcPair and cleared by saveInstantTradePairs.
     */
    public InstantTradePair selectedInstantTradePair = null;
    public long updatedAt;
    /** The largest order-book amount seen, raised by BookPresenter under this manager's lock. */
    public long maxAmount;

    /**
     * Creates the instance lazily; the method is synchronized so two first callers cannot each
     * create their own instance.
     */
    public synchronized static TradeManager getInstance() {
        if (instance == null) {
            instance = new TradeManager();
        }

        return instance;
    }

    /**
     * Returns a new, empty TradeFees when no JSON is stored for the pair; otherwise it returns
     * whatever JsonParser builds from the key "tradeFeesCoin/" plus the pair name.
     */
    public static TradeFees getTradeFees(String tradePair) {
        TradeFees tradeFees = new TradeFees();
        String tradeFeeJson = PreferenceStore.getString("tradeFeesCoin/" + tradePair);

        if (!StringUtils.isEmpty(tradeFeeJson)) {
            tradeFees = JsonParser.fromJson(tradeFeeJson, TradeFees.class);
        }

        return tradeFees;
    }

    /**
     * Parses the whole stored list on each call and returns the first exact, case-sensitive name
     * match; returns null when nothing is stored or nothing matches.
     */
    public static TradePair findTradePairByName(String tradeName) {
        String strTradePairList = PreferenceStore.getString(PREF_TRADE_PAIR_LIST);
        if (StringUtils.isEmpty(strTradePairList)) {
            return null;
        }

        ReturnTradePair returnTradePair = JsonParser.fromJson(strTradePairList, ReturnTradePair.class);
        TradePair searchedItem = null;
        for (TradePair tradePair : returnTradePair.getTradePairs()) {
            if (tradeName.equals(tradePair.getTradePairName())) {
                searchedItem = tradePair;
                break;
            }
        }
        return searchedItem;
    }

    /**
     * Returns the first non-null pair whose volume currency equals the argument exactly, so if two
     * stored pairs both have volume currency "BTC", the one that comes earlier in the list wins.
     */
    public static TradePair findTradePairByVolumeCurrency(String tradeVolume) {
        String strTradePairList = PreferenceStore.getString(PREF_TRADE_PAIR_LIST);
        if (StringUtils.isEmpty(strTradePairList)) {
            return null;
        }

        ReturnTradePair returnTradePair = JsonParser.fromJson(strTradePairList, ReturnTradePair.class);
        TradePair searchedItem = null;
        for (TradePair tradePair : returnTradePair.getTradePairs()) {
            if (tradePair != null && tradeVolume.equals(tradePair.getTradeVolumeCurrency())) {
                searchedItem = tradePair;
                break;
            }
        }

        return searchedItem;

    }

    /**
     * When nothing is stored, this returns the current cache unchanged, which may be empty, or
     * null after saveTradePairs stored a response without pairs.
     */
    public final ArrayList<TradePair> getTradePairs() {
        if (tradePairCache != null && !tradePairCache.isEmpty()) {
            return tradePairCache;
        }
        String tradePairJson = PreferenceStore.getString(PREF_TRADE_PAIR_LIST);
        if (!StringUtils.isEmpty(tradePairJson)) {
            ReturnTradePair returnTradePair = JsonParser.fromJson(tradePairJson, ReturnTradePair.class);
            if (returnTradePair == null) {
                return null;
            }
            tradePairCache = returnTradePair.getTradePairs();
        }

        return tradePairCache;
    }


    @NonNull
    public final ArrayList<InstantTradePair> getInstantTradePairs() {
        if (instantTradePairCache != null && !instantTradePairCache.isEmpty()) {
            return instantTradePairCache;
        }
        String instantTradePairJson = PreferenceStore.getString(PREF_INSTANT_TRADE_PAIR_LIST);
        if (!StringUtils.isEmpty(instantTradePairJson)) {
            Gson gson = new Gson();
            // The instant list is stored as a bare JSON array, unlike the trade pair list, which
            // is wrapped in ReturnTradePair, so a TypeToken supplies the generic list type to
            // Gson.
            ArrayList<InstantTradePair> instantTradePairs = gson.fromJson(instantTradePairJson,new TypeToken<ArrayList<InstantTradePair>>(){}.getType());
            if (instantTradePairs == null) {
                return null;
            }
            instantTradePairCache = instantTradePairs;
        }

        return instantTradePairCache;
    }

    /**
     * Stores the whole response wrapper, so getTradePairs and the static finders can parse it back
     * as ReturnTradePair.
     */
    public final void saveTradePairs(ReturnTradePair returnTradePair) {
        filteredTradePairs = null;
        tradePairCache = returnTradePair.getTradePairs();
        PreferenceStore.putString(PREF_TRADE_PAIR_LIST, new Gson().toJson(returnTradePair));
    }

    /**
     * Returns the first fee whose code matches TFEE, ignoring case; otherwise it returns a new,
     * empty Fee. Unlike the TDS and GST lookups, a zero-valued entry is still returned here.
     */
    public static Fee getTradeFee(String tradePair) {
        Fee tradeFee = new Fee();
        String tradeFeeJson = PreferenceStore.getString("tradeFeesCoin/" + tradePair);
        if (!StringUtils.isEmpty(tradeFeeJson)) {
            TradeFees tradeFees = JsonParser.fromJson(tradeFeeJson, TradeFees.class);
            for (Fee fee : tradeFees.getFeeList()) {
                if (fee.getFeeCode().equalsIgnoreCase(ChargeType.TFEE.toString())) {
                    tradeFee = fee;
                    break;
                }
            }
        }

        return tradeFee;
    }

    /**
     * A TDS entry counts only when its fee is above zero, so an entry of 0.0 reads as no TDS. This
     * mirrors getTdsFee: hasTdsFee is true exactly when getTdsFee returns a stored entry rather
     * than a new, empty Fee.
     */
    public static boolean hasTdsFee(String tradePair) {
        String tradeFeeJson = PreferenceStore.getString("tradeFeesCoin/" + tradePair);
        if (!StringUtils.isEmpty(tradeFeeJson)) {
            TradeFees tradeFees = JsonParser.fromJson(tradeFeeJson, TradeFees.class);
            for (Fee fee : tradeFees.getFeeList()) {
                if (fee.getFeeCode().equalsIgnoreCase(ChargeType.TDS.toString()) && fee.getFee() > 0.0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Fee getTdsFee(String tradePair) {
        Fee tdsFee = new Fee();
        String tradeFeeJson = PreferenceStore.getString("tradeFeesCoin/" + tradePair);
        if (!StringUtils.isEmpty(tradeFeeJson)) {
            TradeFees tradeFees = JsonParser.fromJson(tradeFeeJson, TradeFees.class);
            for (Fee fee : tradeFees.getFeeList()) {
                if (fee.getFeeCode().equalsIgnoreCase(ChargeType.TDS.toString()) && fee.getFee() > 0.0) {
                    return fee;
                }
            }
        }
        return tdsFee;
    }

    /**
     * Same rule as hasTdsFee, but for the GST charge code: only a fee above zero counts.
     */
    public static boolean hasGstFee(String tradePair) {
        String tradeFeeJson = PreferenceStore.getString("tradeFeesCoin/" + tradePair);
        if (!StringUtils.isEmpty(tradeFeeJson)) {
            TradeFees tradeFees = JsonParser.fromJson(tradeFeeJson, TradeFees.class);
            for (Fee fee : tradeFees.getFeeList()) {
                if (fee.getFeeCode().equalsIgnoreCase(ChargeType.GST.toString()) && fee.getFee() > 0.0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first GST entry with a positive fee, or a new, empty Fee when none exists, so
     * callers should check hasGstFee before trusting the amount.
     */
    public static Fee getGstFee(String tradePair) {
        Fee gstFee = new Fee();
        String tradeFeeJson = PreferenceStore.getString("tradeFeesCoin/" + tradePair);
        if (!StringUtils.isEmpty(tradeFeeJson)) {
            TradeFees tradeFees = JsonParser.fromJson(tradeFeeJson, TradeFees.class);
            for (Fee fee : tradeFees.getFeeList()) {
                if (fee.getFeeCode().equalsIgnoreCase(ChargeType.GST.toString()) && fee.getFee() > 0.0) {
                    return fee;
                }
            }
        }
        return gstFee;
    }


    /**
     * Reads the separately stored rate-alert pair list, not the trade pair list, and keeps the
     * pairs whose volume currency matches the coin, ignoring case. The result is an empty list,
     * never null, when nothing is stored, parsing yields null, or the pair list is missing.
     */
    public static ArrayList getRateAlertPairsForCoin(String coin) {
        ArrayList tradePairArrayList = new ArrayList<>();
        String strRateAlertPairs = PreferenceStore.getString("rateAlertCoinTradePair");
        if (!StringUtils.isEmpty(strRateAlertPairs)) {
            RateAlertPairsResponse rateAlertPairsResponse = JsonParser.fromJson(strRateAlertPairs, RateAlertPairsResponse.class);
            if (rateAlertPairsResponse == null) {
                return tradePairArrayList;
            }
            List<TradePair> tradePairList = rateAlertPairsResponse.getPairList();
            if (tradePairList != null) {
                for (int i = 0; i < tradePairList.size(); i++) {
                    if (tradePairList.get(i).getTradeVolumeCurrency().equalsIgnoreCase(coin)) {
                        tradePairArrayList.add(tradePairList.get(i));
                    }
                }

            }
            return tradePairArrayList;
        }

        return tradePairArrayList;
    }


    @NonNull
    public final ArrayList<InstantTradePair> getOtcTradePairs() {
        // The cached-or-stored instant list; the loop below keeps only OTC-enabled pairs in their
        // stored order, in a new list built on each call.
        ArrayList<InstantTradePair> tradePairs = getInstantTradePairs();
        ArrayList<InstantTradePair> instantTradePairs = new ArrayList<>();
        if (tradePairs != null && !tradePairs.isEmpty()) {
            Iterator iterator = tradePairs.iterator();

            while (iterator.hasNext()) {
                InstantTradePair instantTradePair = (InstantTradePair) iterator.next();
                if (instantTradePair.isOTCTradeEnabled()) {
                    instantTradePairs.add(instantTradePair);
                }
            }
        }

        return instantTradePairs;
    }

    /**
     * Copying into a new list means later changes to the argument do not alter the cache. Clearing
     * the selection means a pair chosen from the old list must be chosen again, for example
     * through selectFirstOtcPair.
     */
    public final void saveInstantTradePairs(List<InstantTradePair> instantTradePairs) {
        selectedInstantTradePair = null;
        instantTradePairList = null;
        instantTradePairCache = new ArrayList(instantTradePairs);
        PreferenceStore.putString(PREF_INSTANT_TRADE_PAIR_LIST, (new Gson()).toJson(instantTradePairs));
    }

    /**
     * The literal key equals PREF_INSTANT_TRADE_PAIR_LIST, so this reads the same data that
     * saveInstantTradePairs writes. It parses that data directly, ignores the cache, and matches
     * names exactly with case sensitivity.
     */
    public static InstantTradePair findInstantTradePair(String tradeName) {
        String strTradePairList = PreferenceStore.getString("PREF_INSTANT_TRADE_PAIR_LIST");
        if (StringUtils.isEmpty(strTradePairList)) {
            return null;
        }

        Gson gson = new Gson();
        List<InstantTradePair> instantTradePairs = gson.fromJson(strTradePairList,
                new TypeToken<ArrayList<InstantTradePair>>() {
                }.getType());
        InstantTradePair searchedItem = null;
        for (InstantTradePair tradePair : instantTradePairs) {
            if (tradeName.equals(tradePair.getTradePairName())) {
                searchedItem = tradePair;
                break;
            }
        }
        return searchedItem;
    }

    /**
     * Resolves the pair in this order: the in-memory field; then the stored JSON, parsed anew on
     * each call; then the first pair whose volume currency matches CoinManager's selected coin,
     * which is persisted through setCurrentTradePair. Returns null when none of these yields a
     * pair.
     */
    public final TradePair getCurrentTradePair() {
        if (currentTradePair != null) {
            return currentTradePair;
        }
        String tradePairJson = PreferenceStore.getString(PREF_TRADE_PAIR_CURRENT);
        if (StringUtils.isEmpty(tradePairJson)) {
            CoinManager instance2 = CoinManager.getInstance();
            TradePair tradePair = findTradePairByVolumeCurrency(instance2.getSelectedCoin().getCurrencySymbol());
            if (tradePair == null) return null;
            setCurrentTradePair(tradePair);
            return tradePair;
        }
        return JsonParser.fromJson(tradePairJson, TradePair.class);
    }

    /**
     * Writes the pair to preferences before updating the field, so getCurrentTradePair can restore
     * it after the in-memory field is lost.
     */
    public final void setCurrentTradePair(TradePair tradePair) {
        PreferenceStore.putString(PREF_TRADE_PAIR_CURRENT, new Gson().toJson(tradePair));

        currentTradePair = tradePair;

        if (tradePair != null) {
            String tradeVolumeCurrency = tradePair.getTradeVolumeCurrency();
            // Rebuild the filtered list only when it holds pairs of another volume currency
            if (filteredTradePairs == null || filteredTradePairs.isEmpty()
                    || filteredTradePairs.get(0) == null
                    || filteredTradePairs.get(0).getTradeVolumeCurrency() == null
                    || !filteredTradePairs.get(0).getTradeVolumeCurrency().equalsIgnoreCase(tradeVolumeCurrency)) {
                // Clearing the old list empties it for any caller that still holds a reference to
                // it, before the field is pointed at a fresh list.
                if (filteredTradePairs != null) {
                    filteredTradePairs.clear();
                }
                filteredTradePairs = new ArrayList<>();
                // Filters the full pair list, cached or stored, by the new pair's volume currency,
                // ignoring case.
                ArrayList<TradePair> tradePairs = getTradePairs();
                for (int i = 0; i < tradePairs.size(); i++) {
                    if (tradePairs.get(i).getTradeVolumeCurrency().equalsIgnoreCase(tradeVolumeCurrency)) {
                        filteredTradePairs.add(tradePairs.get(i));
                    }

                }

            }
        }
    }

    /**
     * Maps API order-type strings to labels, ignoring case: "stoploss" becomes "Stop Loss Limit",
     * and any unknown string becomes an empty string.
     */
    public static String toOrderTypeLabel(String orderType) {
        if (orderType.equalsIgnoreCase("LIMIT")) {
            return "Limit";
        } else if (orderType.equalsIgnoreCase("STOPLOSS")) {
            return "Stop Loss Limit";
        } else {
            return orderType.equalsIgnoreCase("MARKET") ? "Market" : "";
        }
    }

    /**
     * The numeric form compares against OrderType2 values; StopLimit maps to "Stop", which is
     * shorter than the label the string form gives.
     */
    public static String getOrderTypeLabel(int orderType) {
        if (orderType == OrderType2.Limit.getValue()) {
            return "Limit";
        } else if (orderType == OrderType2.Market.getValue()) {
            return "Market";
        } else {
            return orderType == OrderType2.StopLimit.getValue() ? "Stop" : "";
        }
    }

    /**
     * Needs a resolvable current pair; getCurrentTradePair may return null, and this method
     * dereferences the result directly.
     */
    public final int getTradeWallStrength() {
        TradePair tradePair = getCurrentTradePair();
        return tradePair.getTradeWallStrength();
    }

    /** Input decimal places of the current pair's traded coin, used for amounts converted from rupees. */
    public final int getAmountPrecision() {
        return getCurrentTradePair().getTradeCurrencyInputDecimalPlaces();
    }

    /**
     * True when the app's selected currency equals the current pair's denomination currency,
     * ignoring case.
     */
    public final boolean isCurrentDenomination() {
        return AppCurrency.getSelectedCurrency().equalsIgnoreCase(getCurrentTradePair().getTradeDenominationCurrency());
    }

    /**
     * Reads the currentTradePair field directly rather than calling getCurrentTradePair, so a pair
     * that exists only in preferences is not seen. Any exception, including one from a null field,
     * is logged and the method returns false.
     */
    public final boolean isRateAlertTradePairAvailable() {
        try {
            String strRateAlertPairs = PreferenceStore.getString("rateAlertCoinTradePair");
            if (!StringUtils.isEmpty(strRateAlertPairs)) {
                Gson gson = new Gson();
                RateAlertPairsResponse rateAlertPairsResponse = gson.fromJson(strRateAlertPairs, RateAlertPairsResponse.class);
                if (rateAlertPairsResponse == null) {
                    return false;
                }
                List<TradePair> tradePairList = rateAlertPairsResponse.getPairList();

                if (tradePairList != null) {
                    for (int i = 0; i < tradePairList.size(); i++) {
                        if (tradePairList.get(i).getTradePairName() != null && currentTradePair.getTradePairName() != null) {
                            String tradeVolumeCurrency = tradePairList.get(i).getTradeVolumeCurrency();

                            // A match needs both conditions: the entry's volume currency is the
                            // selected coin, and its pair name equals the current pair's name,
                            // both compared ignoring case.
                            if (tradeVolumeCurrency.equalsIgnoreCase(CoinManager.getInstance().getSelectedCoin().getCurrencySymbol())
                                    && tradePairList.get(i).getTradePairName().equalsIgnoreCase(currentTradePair.getTradePairName())) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {


            Logger2.logException(e, "TradeManager", "isRateAlertTradePairAvailable");
        }
        return false;
    }

    /**
     * Selects the first OTC-enabled instant pair in stored order and returns true. When none
     * exists it returns false and leaves any earlier selection in place.
     */
    public final boolean selectFirstOtcPair() {
        ArrayList<InstantTradePair> instantTradePairs = getInstantTradePairs();
        if (instantTradePairs != null && !instantTradePairs.isEmpty()) {
            Iterator iterator = instantTradePairs.iterator();

            while (iterator.hasNext()) {
                InstantTradePair instantTradePair = (InstantTradePair) iterator.next();
                if (instantTradePair.isOTCTradeEnabled()) {
                    selectedInstantTradePair = instantTradePair;
                    return true;
                }
            }
        }

        return false;
    }
}
