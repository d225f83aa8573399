package cyravio;

import static cyravio.CyraVioTabTest.frame;
import static cyravio.CyraVioTabTest.lastNode;
import static cyravio.CyraVioTabTest.verifiedUser;
import static cyravio.CyraVioTabTest.waitForAll;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import jalterel.JalteRelScreens;
import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/**
 * A user who holds a pack taps My packs' value card: the profit and loss sheet (ProfitBottomSheet) opens over the listing with the
 * total of the user's packs from the server (mypack). Its own class: a second home opened through the country gate in one JVM meets
 * the first one's statics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class, qualifiers = "h1200dp")
public class CyraVioValueSheetTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    public void theValueCardOpensTheProfitAndLossSheet() throws Exception {
        String token = verifiedUser();
        // The user holds the Majors pack: 100 USDT bought it on the server (the buy's own test is CyraVioBuyTest).
        String bought = post("api/v1/cryptopack/trade", token, "{\"CryptoPackId\":3,\"InvestmentAmount\":100,\"Side\":\"buy\",\"Platform\":\"Android\",\"IsFullSell\":false}");
        assertTrue(bought, bought.contains("done"));
        JalteRelScreens.signedIn(token);
        ShadowChoreographer.setPaused(true);
        MainActivity activity = MainActivityTest.openFromCountryGate();
        for (int i = 0; i < 80 && Ralrevik.getInstance().appComponent.getSessionManager().getData() == null; i++) frame();
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tabIds2);
        waitForAll("Majors");
        CyraVioTabTest.click(lastNode(activity.getString(R.string.my_cryptoPack_tab2).toUpperCase(Locale.ROOT)));
        String value = activity.getString(R.string.current_value_label);
        waitForAll(value);

        // The value card opens the sheet: the current amount, the amount invested (the 100 USDT of the buy) and the total P&L.
        CyraVioTabTest.click(lastNode(value));
        List<String> texts = waitForAll(activity.getString(R.string.profit_and_loss));
        int at = texts.indexOf(activity.getString(R.string.amount_invested));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.profit_and_loss)) && texts.contains(activity.getString(R.string.current_amount))
                && texts.contains(activity.getString(R.string.total_profit_and_loss)) && at > 0 && texts.get(at + 1).equals("100") && texts.get(at + 2).equals("USDT"));
    }

    /** What the server answers the signed-in account's POST of a JSON body on a path. */
    private static String post(String path, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
