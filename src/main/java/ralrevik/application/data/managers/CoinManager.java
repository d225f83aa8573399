/*
 * Keeps the coin list and the user's coin choices in PreferenceStore as Gson JSON, and caches the
 * parsed coin list in memory on one shared instance. setCoinList writes both the cache and the
 * store. getCoinList refills the cache from the store whenever it is null or empty, and the
 * lookups, filters and fiat default all go through it. The selected coin, selected fiat coin and
 * coin settings sit under their own keys and are re-parsed on each read, while favourites come
 * from the "pref_fav_coins" set via C40ModeEncoder.
 */
package ralrevik.application.data.managers;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.prefs.PreferenceStore;
import text.StringUtils;
import ralrevik.application.data.models.wallet.Coin;
import ralrevik.application.data.remote.apimanager.responses.ResponseCoinList;
import ralrevik.application.ui.main.ui.instant.models.CoinSetting;

public final class CoinManager {
    public static volatile CoinManager instance = new CoinManager();
    /**
     * In-memory copy of the last set or loaded list; null until one of those succeeds.
     */
    public ResponseCoinList cachedCoinList;

    public static CoinManager getInstance() {
        if (instance == null) {
            instance = new CoinManager();
        }
        return instance;
    }

    /**
     * Case-insensitive linear scan that returns the first coin whose symbol matches, or null when
     * none match or no list exists. The symbol must be non-null, or equalsIgnoreCase throws.
     */
    public final Coin findCoin(String symbol) {
        ResponseCoinList response = getCoinList();
        if (response != null && response.getCoinArrayList() != null && response.getCoinArrayList().size() > 0) {
            for (Coin coin : response.getCoinArrayList()) {
                if (symbol.equalsIgnoreCase(coin.getCurrencySymbol())) {
                    return coin;
                }
            }
            return null;
        }
        return null;
    }

    public final ResponseCoinList getCoinList() {
        ResponseCoinList responseCoinList = this.cachedCoinList;
        // Reloads only when the cache holds no coins. A missing stored string makes Gson return
        // null, and a parse failure is swallowed, so the cache keeps its previous value.
        if (responseCoinList == null || responseCoinList.getCoinArrayList() == null || this.cachedCoinList.getCoinArrayList().isEmpty()) {
            try {
                this.cachedCoinList = (ResponseCoinList) new GsonBuilder().create().fromJson(PreferenceStore.getString("prefResponseAllCurrency"), (Class) ResponseCoinList.class);
            } catch (Exception e) {
            }
        }
        return this.cachedCoinList;
    }

    /**
     * Returns an empty list when no coins are loaded, and null only if an exception escapes the
     * loop.
     */
    public final ArrayList<Coin> getNonVirtualCoins() {
        new ArrayList();
        ArrayList arrayList = new ArrayList();
        try {
            ResponseCoinList response = getCoinList();
            if (response != null && response.getCoinArrayList() != null && response.getCoinArrayList().size() > 0) {
                ArrayList coinArrayList = (ArrayList) response.getCoinArrayList();
                for (int i = 0; i < coinArrayList.size(); i++) {
                    if (!((Coin) coinArrayList.get(i)).isVirtual()) {
                        arrayList.add((Coin) coinArrayList.get(i));
                    }
                }
                return arrayList;
            }
            return arrayList;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Exact, case-sensitive membership test against the stored favourite set, unlike findCoin's
     * case-insensitive match.
     */
    public static boolean isFavoriteCoin(String coinSymbol) {
        C40ModeEncoder.getInstance();
        C40ModeEncoder.getFavoriteCoins();
        C40ModeEncoder.getInstance();
        if (C40ModeEncoder.getFavoriteCoins().size() > 0) {
            C40ModeEncoder.getInstance();
            if (C40ModeEncoder.getFavoriteCoins().contains(coinSymbol)) {
                return true;
            }
        }
        return false;
    }

    public Coin getSelectedCoin() {
        Coin coin;
        String storedCoin = PreferenceStore.getString("prefSelectedCoin");
        if (!TextUtils.isEmpty(storedCoin)) {
            coin = new Gson().fromJson(storedCoin, Coin.class);
        } else {
            coin = null;
        }
        // Never returns null: with nothing stored, a newly constructed Coin is returned instead.
        return coin != null ? coin : new Coin();
    }

    public final void setCoinList(ResponseCoinList coinList) {
        // The cache is set before persisting, so later getCoinList calls use it without
        // re-parsing.
        this.cachedCoinList = coinList;
        PreferenceStore.putString("prefResponseAllCurrency", new Gson().toJson(coinList));
    }

    public String getSelectedCoinSymbol() {
        getSelectedCoin();
        return getSelectedCoin().getCurrencySymbol();
    }

    public final ArrayList getVirtualCoins() {
        boolean isMultipleFiat;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        try {
            ResponseCoinList response = getCoinList();
            if (response != null && response.getCoinArrayList() != null && response.getCoinArrayList().size() > 0) {
                List coinArrayList = response.getCoinArrayList();
                for (int i = 0; i < coinArrayList.size(); i++) {
                    if (!((Coin) coinArrayList.get(i)).isVirtual()) {
                        arrayList.add((Coin) coinArrayList.get(i));
                    } else {
                        arrayList2.add((Coin) coinArrayList.get(i));
                    }
                }
            }
            // This method also writes prefIsMultipleFiat. With 2 non-virtual and 3 virtual coins,
            // the flag becomes true and the 3 virtual coins are returned; with no coins loaded, it
            // becomes false.
            if (arrayList.size() > 1) {
                isMultipleFiat = true;
            } else {
                isMultipleFiat = false;
            }
            PreferenceStore.putBoolean("prefIsMultipleFiat", isMultipleFiat);
            return arrayList2;
        } catch (Exception e) {
            return null;
        }
    }

    public final Coin getSelectedFiatCoin() {
        Coin coin;
        String storedCoin = PreferenceStore.getString("prefSelectedFiatCoin");
        if (!TextUtils.isEmpty(storedCoin)) {
            coin = new Gson().fromJson(storedCoin, Coin.class);
        } else {
            coin = null;
        }
        if (coin != null) {
            return coin;
        }
        // With no stored fiat coin, the first non-virtual coin is saved as the default, but this
        // call still returns a new empty Coin; only later calls see the saved one.
        ArrayList arrayListNonVirtualCoins = getNonVirtualCoins();
        if (arrayListNonVirtualCoins != null && arrayListNonVirtualCoins.size() > 0) {
            setSelectedFiatCoin((Coin) arrayListNonVirtualCoins.get(0));
        }
        return new Coin();
    }

    public String getFiatCurrencySymbol() {
        CoinManager coinManager = getInstance();
        // Reads through the singleton, not this instance. The first call may only store a default
        // and yield a blank Coin's symbol.
        coinManager.getSelectedFiatCoin();
        return coinManager.getSelectedFiatCoin().getCurrencySymbol();
    }

    public void setSelectedCoin(Coin coin) {
        PreferenceStore.putString("prefSelectedCoin", new Gson().toJson(coin));
    }

    public ArrayList<CoinSetting> getCoinSettingList() {
        String storedSettings = PreferenceStore.getString("PREF_COIN_SETTING_LIST");
        if (!StringUtils.isEmpty(storedSettings)) {
            // Returns null when nothing is stored, rather than an empty list.
            return new Gson().fromJson(storedSettings, TypeToken.getParameterized(ArrayList.class, CoinSetting.class).getType());
        }
        return null;
    }

    public void setSelectedFiatCoin(Coin coin) {
        PreferenceStore.putString("prefSelectedFiatCoin", new Gson().toJson(coin));
    }
}
