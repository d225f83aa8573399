package ralrevik.application.ui.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.idle;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import app.core.AppConfig;
import app.prefs.PreferenceStore;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.data.managers.CoinManager;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.exchange.CoinDetailActivity;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/** The earnings link, where the country offers earnings: the coins the exchange pays on, the user's earnings, the FAQ and a coin's pair screen. */
@RunWith(RobolectricTestRunner.class)
public class EarningsActivityTest {
    @Before
    public void start() throws ReflectiveOperationException {
        ComposeTestState.reset();
        PreferenceStore.appPrefs.edit().clear().commit();
        PreferenceStore.defaultPrefs.edit().clear().commit();
    }

    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEarningsLinkListsTheUsersEarningsAndACoinOpensItsPair() throws Exception {
        // A user in Singapore, which offers earnings, holds 50,000 USDT; the exchange pays 6% a year on it.
        LocalExchangeServer.origin("SG");
        String token = LocalExchangeServer.signIn("+65", "91234567", "1234");
        long credited = System.currentTimeMillis();
        LocalExchangeServer.credit("+65", "91234567", "USDT", new BigDecimal("50000"));
        ActivityScreens.storeLogin("+65", "91234567");
        PreferenceStore.putString("prefUserE164Number", "+6591234567");
        PreferenceStore.putString("PublicGuid", "guid-1");
        PreferenceStore.putString("accessToken", token);
        ComposeTestState.online();

        // An exchange without quick trade: a coin's card opens its pair screen (with quick trade, the home's Instant tab).
        LocalExchangeServer.quickTrade(false);
        // The link reaches the country gate, which stores the country's features and hands the link to the home.
        AppConfig.setLocal(new AppConfig.Local(LocalExchangeServer.start(), LocalExchangeServer.socketUrl()));
        ActivityScreens.openLink("https://v.exchange.example/aa/earn");
        Intent home = next(MainActivity.class);
        Robolectric.buildActivity(MainActivity.class, home).setup();
        EarningsActivity earnings = Robolectric.buildActivity(EarningsActivity.class, next(EarningsActivity.class)).setup().get();

        // The list: each coin the exchange pays on, with its yearly rate and what the user has earned on it.
        List<String> rows = rows(earnings.mBinding.recyclerPrimary, 3);
        long elapsed = System.currentTimeMillis() - credited;
        assertEquals(rows.toString(), 3, rows.size());
        String usdt = null;
        for (String row : rows) if (row.startsWith("USDT|")) usdt = row;
        assertNotNull(rows.toString(), usdt);
        String[] cells = usdt.split("\\|");
        assertEquals("Tether", cells[1]);
        assertEquals("6%", cells[2]);
        assertTrue(usdt, cells[3].endsWith(" USDT"));
        BigDecimal earned = new BigDecimal(cells[3].substring(0, cells[3].length() - 5));
        // 50,000 at 6% a year for the time held: more than nothing, at most the time since the credit.
        assertTrue(usdt, earned.signum() > 0);
        assertTrue(usdt + " in " + elapsed + " ms", earned.doubleValue() <= 50000 * 0.06 * elapsed / (365.0 * 24 * 3600 * 1000));
        // A coin not earned on yet offers its Trade card.
        assertTrue(rows.toString(), rows.contains("BTC|Bitcoin|4.5%|0 BTC|Trade") && rows.contains("ETH|Ethereum|5.25%|0 ETH|Trade"));
        assertEquals(View.VISIBLE, earnings.mBinding.recyclerPrimary.getVisibility());
        Layouts.assertPlaced("earnings", earnings.getWindow().getDecorView());

        // The FAQ: a question opens its answer.
        RecyclerView faq = earnings.mBinding.recyclerSecondary;
        List<String> questions = rows(faq, 3);
        assertEquals(questions.toString(), earnings.getString(R.string.what_are_earnings), questions.get(0).split("\\|")[0]);
        View first = faq.getChildAt(0);
        TextView answer = first.findViewById(R.id.titleView);
        assertEquals(View.GONE, answer.getVisibility());
        ((TextView) first.findViewById(R.id.subtitleView)).performClick();
        rows(faq, 3);
        answer = faq.getChildAt(0).findViewById(R.id.titleView);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(earnings.getString(R.string.earning_first_faq), answer.getText().toString());

        // A coin the user has not earned on yet offers trading it: its card opens the coin's pair screen.
        RecyclerView list = earnings.mBinding.recyclerPrimary;
        rows(list, 3);
        View eth = null;
        for (int i = 0; i < list.getChildCount(); i++)
            if ("ETH".equals(((TextView) list.getChildAt(i).findViewById(R.id.amountText)).getText().toString())) eth = list.getChildAt(i);
        assertEquals(View.VISIBLE, eth.findViewById(R.id.firstCard).getVisibility());
        eth.findViewById(R.id.firstCard).performClick();
        Intent pair = shadowOf(earnings).getNextStartedActivity();
        assertEquals(CoinDetailActivity.class.getName(), pair.getComponent().getClassName());
        assertEquals("ETH", CoinManager.getInstance().getSelectedCoin().getCurrencySymbol());

        // The toolbar's back arrow (placed with the screen above) leaves the earnings screen; it did nothing.
        View back = earnings.mBinding.toolbar.actionFour;
        assertTrue(back.isShown());
        back.performClick();
        assertTrue(earnings.isFinishing());
    }

    /** Idles until the next activity started is of the class given, and returns its intent. */
    private static Intent next(Class<?> activity) throws InterruptedException {
        for (int i = 0; Waits.more(i, 80); i++) {
            idle();
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
                if (started.getComponent() != null && started.getComponent().getClassName().equals(activity.getName())) return started;
        }
        throw new AssertionError("not started: " + activity.getName());
    }

    /** Idles until the list shows the rows expected, and returns each row's texts joined with '|'. */
    private static List<String> rows(RecyclerView list, int expected) throws InterruptedException {
        List<String> rows = new ArrayList<>();
        for (int i = 0; Waits.more(i, 80) && rows.size() < expected; i++) {
            idle();
            rows.clear();
            for (int c = 0; c < list.getChildCount(); c++) {
                List<String> texts = new ArrayList<>();
                texts(list.getChildAt(c), texts);
                rows.add(String.join("|", texts));
            }
        }
        return rows;
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}
