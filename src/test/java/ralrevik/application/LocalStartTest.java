package ralrevik.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.AppConfig;
import app.exchange.coinlist.TrendingFragment;
import jalterel.JalteRelTabTest;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.activity.CountrySelectionActivity;
import ralrevik.application.ui.activity.SplashActivity;
import ralrevik.application.ui.activity.WalkThroughActivity;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import ralrevik.application.ui.exchange.TradeManager;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The start on the local server: with {@code -Dralrevik.local=true} (the README's start command gives it, and surefire
 * gives it to every test) the manifest's own Application starts the local server and points every host at it before it
 * builds its clients; the launcher then goes through the walkthrough's Next and the country gate to the home, whose
 * Exchange tab lists the server's coins and whose Futures tab lists its futures pairs.
 */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough to lay out three coin rows under the home toolbar.
@Config(qualifiers = "h1200dp")
public class LocalStartTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    public void theLauncherReachesTheHomeWithTheLocalServersCoinsAndFuturesPairs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(Ralrevik.class, app.getClass());
        assertEquals(LocalExchangeServer.baseUrl(), AppConfig.getLocal().baseUrl);

        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ActivityScreens.launch(WalkThroughActivity.class).nextButton.performClick();
        ActivityScreens.launch(CountrySelectionActivity.class);
        MainActivity home = ActivityScreens.launch(MainActivity.class);

        // The exchange offers quick trade, as it runs: the home keeps its Instant tab (it hid it) and opens on it.
        BottomNavigationView tabs = home.findViewById(R.id.nav_view);
        CoinDetailActivityTest.waitFor(() -> "the instant pairs", () -> !TradeManager.getInstance().getInstantTradePairs().isEmpty());
        CoinDetailActivityTest.idle();
        assertTrue(tabs.getMenu().findItem(R.id.tabIds).isVisible());
        assertEquals(R.id.tabIds, tabs.getSelectedItemId());

        // The Exchange tab lists the server's trending coins.
        home.findViewById(R.id.tab).performClick();
        CoinDetailActivityTest.waitFor(() -> "the Exchange tab", () -> home.getSupportFragmentManager().findFragmentById(R.id.homeNavigationBindingImplView4) instanceof TrendingFragment);
        RecyclerView coins = ((TrendingFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeNavigationBindingImplView4)).binding.recyclerView;
        CoinDetailActivityTest.waitFor(() -> "the Exchange tab's coins, shown: " + coins.getChildCount() + " rows", () -> coins.getChildCount() >= 3);
        Set<String> shown = new TreeSet<>();
        for (int i = 0; i < coins.getChildCount(); i++) shown.add(((TextView) coins.getChildAt(i).findViewById(R.id.subtitleLabel2)).getText().toString());
        assertTrue(shown.toString(), shown.containsAll(Set.of("BTC", "ETH", "SOL")));

        // The Futures tab (item 91001) lists the futures server's first pair.
        String pair = JsonParser.parseString(new String(new URL(LocalExchangeServer.baseUrl() + "pairs").openStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("pair").getAsString();
        home.findViewById(91001).performClick();
        // Each round idles and draws the home (Compose lays out a new destination when the window is drawn).
        CoinDetailActivityTest.waitFor(() -> "the futures pair " + pair, () -> {
            CoinDetailActivityTest.idle();
            home.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
        }, () -> {
            try {
                return JalteRelTabTest.texts().contains(pair);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
