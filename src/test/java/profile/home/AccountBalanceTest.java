package profile.home;

import static org.junit.Assert.assertNotNull;
import static profile.home.AccountScreens.await;
import static profile.home.AccountScreens.idle;
import static profile.home.AccountScreens.openAccount;
import static profile.home.AccountScreens.signIn;

import java.math.BigDecimal;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import ralrevik.application.Ralrevik;
import ralrevik.application.Waits;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.KycMainActivityTest;
import server.LocalExchangeServer;
import wallet.repo.WalletRepoImpl;
import wallet.repo.WalletRepository;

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
        // The country gate stores the currency and the home builds the wallet repository before the account is opened,
        // so the wallet's currency follows the signed-in user before the account screen asks for the balance.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> Ralrevik.getInstance().appComponent.saveCurrency("INR", c));
        signIn();
        WalletRepoImpl wallet = (WalletRepoImpl) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(WalletRepository.class), null, null);
        for (int i = 0; Waits.more(i, 50) && !"INR".equals(wallet.getCoinSymbol$ralrevik_application()); i++) idle(1);
        LocalExchangeServer.credit("+91", "9876543210", "INR", new BigDecimal("2500"));
        openAccount();
        assertNotNull(await("Balance: 2500.00 INR"));
    }
}
