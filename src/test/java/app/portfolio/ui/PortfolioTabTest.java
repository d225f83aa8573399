package app.portfolio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.RuleChain;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.prefs.PreferenceStore;
import jalterel.JalteRelScreens;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.exchange.TradeManager;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import ralrevik.application.ui.user.verifymobile.VerifyMobileActivity;
import server.LocalExchangeServer;

/** The home shell's Portfolio tab, as a guest opens it: the login prompt card, whose Log in opens the login. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioTabTest {
    @Rule
    public final TestRule session = session();

    // PreferenceStore keeps the first Application's preferences and TradeManager its trade pairs for
    // the whole JVM; each test starts from, and leaves, a fresh install.
    static TestRule session() {
        return RuleChain.outerRule(ComposeTestState.session()).around(new ExternalResource() {
            @Override
            protected void before() {
                freshInstall();
            }

            @Override
            protected void after() {
                freshInstall();
            }
        });
    }

    /** The user +356 9876543210 (PIN 1234) signed in on the server, KYC verified, with 1,000 USDT and each coin and amount given; returns the access token. */
    static String verifiedUser(String... coinsAndAmounts) {
        String token = LocalExchangeServer.signIn("+356", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+356", "9876543210");
        LocalExchangeServer.credit("+356", "9876543210", "USDT", new BigDecimal("1000"));
        for (int i = 0; i < coinsAndAmounts.length; i += 2) LocalExchangeServer.credit("+356", "9876543210", coinsAndAmounts[i], new BigDecimal(coinsAndAmounts[i + 1]));
        return token;
    }

    public static void freshInstall() {
        PreferenceStore.appPrefs.edit().clear().commit();
        PreferenceStore.defaultPrefs.edit().clear().commit();
        TradeManager.instance = null;
    }

    static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    static MainActivity home() throws InterruptedException {
        MainActivity activity = MainActivityTest.openFromCountryGate();
        idle();
        return activity;
    }

    /**
     * The home signed in with the token as a login leaves the app ({@link JalteRelScreens#signedIn}), once the account's
     * verification state has loaded in the background (the tab reads it): its Portfolio tab.
     */
    static PortfolioFragment portfolioTab(String token) throws InterruptedException {
        JalteRelScreens.signedIn(token);
        MainActivity activity = home();
        for (int i = 0; Waits.more(i, 80) && Ralrevik.getInstance().appComponent.getSessionManager().getData() == null; i++) idle();
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.selectedItemId);
        idle();
        idle();
        PortfolioFragment portfolio = (PortfolioFragment) activity.getSupportFragmentManager().findFragmentById(R.id.homeNavigationBindingImplView4);
        // The balance comes from the server: the 1,000 USDT each caller's user holds.
        for (int i = 0; Waits.more(i, 80) && !"1,000.00".equals(portfolio.fragmentPortfolioBinding.headerInclude.valueView.getText().toString()); i++) idle();
        return portfolio;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGuestSeesTheLoginPromptOnThePortfolioTab() throws InterruptedException {
        MainActivity activity = home();
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.selectedItemId);
        idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.homeNavigationBindingImplView4);
        assertTrue(shown instanceof PortfolioFragment);
        List<String> texts = new ArrayList<>();
        visibleTexts(shown.requireView(), texts);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.label_get_started)));
        assertTrue(texts.toString(), texts.contains("Log in"));
        Layouts.assertPlaced("portfolio_guest", activity.getWindow().getDecorView());
        // Log in opens the login's mobile number screen.
        ((PortfolioFragment) shown).fragmentPortfolioBinding.cardInclude.nameView.performClick();
        idle();
        assertEquals(VerifyMobileActivity.class.getName(), shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    static void visibleTexts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), out);
            }
        }
    }
}
