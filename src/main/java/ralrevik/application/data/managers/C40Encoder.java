package ralrevik.application.data.managers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.prefs.PreferenceStore;

/**
 * The user's favourite coin symbols, kept in the "pref_fav_coins" preference set (the same set
 * CoinActionListener removes favourites from) and synced to Firebase as a list.
 */
public final class C40Encoder {
    private static final String KEY = "pref_fav_coins";
    private static final C40Encoder INSTANCE = new C40Encoder();

    public static C40Encoder getInstance() {
        return INSTANCE;
    }

    public ArrayList<String> getFavoriteCoins() {
        return syncValue();
    }

    /** The favourites as a list, the form written to Firebase. */
    public static ArrayList<String> syncValue() {
        return new ArrayList<>(PreferenceStore.appPrefs.getStringSet(KEY, new HashSet<>()));
    }

    public static void addFavoriteCoin(String symbol) {
        Set<String> set = new HashSet<>(PreferenceStore.appPrefs.getStringSet(KEY, new HashSet<>()));
        set.add(symbol);
        PreferenceStore.editor.putStringSet(KEY, set).apply();
    }
}
