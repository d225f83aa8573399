package app.exchange.coinlist;

import static app.exchange.coinlist.TrendingFragmentTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.LocalDatabaseStore;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.auth2.FirebaseStore;
import app.databinding.IconLabelBinding;
import app.prefs.PreferenceStore;
import app.ui.holders.BindingViewHolder;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import ralrevik.application.utils.AppVersion;
import server.LocalExchangeServer;

/**
 * The Exchange tab's favourites are kept with the account in the user database (`Users/<number>/user_settings/favourites`)
 * (its own class: that database is a static of the Firebase stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesSyncTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    public void leavingTheTabMergesTheAccountsFavouritesWithTheStarredCoin() throws Exception {
        // Another device of the account starred ETH.
        String node = "Users/919876543210/user_settings/favourites";
        FirebaseStore.getPrimaryDatabase().child(node).setValue(List.of("ETH"));
        CoinDetailActivityTest.signedIn(LocalExchangeServer.signIn("+91", "9876543210", "1234"));
        // An app updated from an earlier version loads the account's details as the home opens, and signs in to Firebase.
        PreferenceStore.putString("prefUserNumber", "9876543210");
        PreferenceStore.setIntPreferences(AppVersion.getVersionCode() - 1, "prefeAppVersionCode");
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        MainActivity activity = MainActivityTest.openFromCountryGate();
        RecyclerView list = TrendingFragmentTest.exchangeTab(activity).binding.recyclerView;
        for (int i = 0; Waits.more(i, 60) && FirebaseAuth.getInstance().getCurrentUser() == null; i++) idle();
        assertNotNull("signed in to Firebase", FirebaseAuth.getInstance().getCurrentUser());

        // SOL's star, then another tab: the tab reads the account's list into the device's and writes the union back.
        ((IconLabelBinding) ((BindingViewHolder) list.getChildViewHolder(list.getChildAt(2))).binding).iconThree.performClick();
        idle();
        Layouts.assertPlaced("exchange_tab_signed_in", activity.getWindow().getDecorView());
        activity.homeBinding.navView.setSelectedItemId(R.id.selectedItemId);
        LocalDatabaseStore store = LocalDatabaseStore.forUrl("local-default");
        for (int i = 0; Waits.more(i, 40) && !(store.get(node) instanceof Map && ((Map<?, ?>) store.get(node)).size() == 2); i++) idle();
        Object synced = store.get(node);
        assertEquals(String.valueOf(synced), Set.of("ETH", "SOL"), new HashSet<>(((Map<?, ?>) synced).values()));
        assertEquals(Set.of("ETH", "SOL"), PreferenceStore.appPrefs.getStringSet("pref_fav_coins", Set.of()));
    }
}
