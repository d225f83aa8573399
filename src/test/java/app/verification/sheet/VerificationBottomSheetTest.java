package app.verification.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static ralrevik.application.ui.exchange.CoinDetailActivityTest.idle;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import app.exchange.coinlist.TrendingFragment;
import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import ralrevik.application.ui.kyc.kycGlobal.KycActivity;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/** "Verify to continue": a signed-in user whose KYC is not done taps a coin of the Exchange tab and is asked to verify first. */
@RunWith(RobolectricTestRunner.class)
public class VerificationBottomSheetTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUnverifiedUsersCoinAsksToStartKycAndOpensIt() throws Exception {
        // The server holds no KYC for the account.
        CoinDetailActivityTest.signedIn(LocalExchangeServer.signIn("+91", "9876543210", "1234"));
        LocalExchangeServer.quickTrade(false); // the home opens on Exchange, its Instant tab hidden
        TrendingFragment exchange = (TrendingFragment) MainActivityTest.openFromCountryGate().getSupportFragmentManager()
                .findFragmentById(R.id.homeNavigationBindingImplView4);
        RecyclerView coins = exchange.binding.recyclerView;
        CoinDetailActivityTest.waitFor(() -> "a coin row in the Exchange tab", () -> coins.getChildCount() > 0);

        coins.getChildAt(0).performClick();
        VerificationBottomSheet[] shown = new VerificationBottomSheet[1];
        CoinDetailActivityTest.waitFor(() -> "the verification sheet with its views", () -> {
            shown[0] = (VerificationBottomSheet) exchange.getChildFragmentManager().findFragmentByTag("kyc_status_sheet");
            return shown[0] != null && shown[0].getBinding() != null;
        });
        VerificationBottomSheet sheet = shown[0];
        // No pair screen: the sheet says what is missing and offers the one step.
        assertNotNull(sheet);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.verification_subtitle_kyc_in_progress),
                sheet.getBinding().valueView.getText().toString());
        assertEquals("Start KYC", sheet.getBinding().btnPrimary.getText().toString());
        assertEquals(View.GONE, sheet.getBinding().btnSecondary.getVisibility());
        Layouts.assertPlaced("verification_sheet", Layouts.sheet(sheet.requireDialog()));

        sheet.getBinding().btnPrimary.performClick();
        Intent kyc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The country takes the global KYC (KycNavigator.openKyc), as the account screen's KYC card opens it.
        assertEquals(KycActivity.class.getName(), kyc.getComponent().getClassName());
    }
}
