package profile.home;

import static org.junit.Assert.assertNotNull;
import static profile.home.AccountScreens.await;
import static profile.home.AccountScreens.openAccount;
import static profile.home.AccountScreens.signIn;

import java.math.BigDecimal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.KycMainActivityTest;
import server.LocalExchangeServer;

/**
 * The account screen's balance card shows the fiat balance the server holds for the signed-in user (it stayed at
 * "Calculating...": nothing launched {@code LoadBalanceLambda}).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBalanceTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    public void theBalanceCardShowsTheServersFiatBalance() throws Exception {
        signIn();
        LocalExchangeServer.credit("+91", "9876543210", "INR", new BigDecimal("2500"));
        openAccount();
        assertNotNull(await("Balance: 2500.00 INR"));
    }
}
