package kyc.ui;

import static kyc.ui.GlobalKycTest.current;
import static kyc.ui.GlobalKycTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static profile.home.AccountScreens.idle;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.ui.common2.KycNavigator;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import ralrevik.application.ui.kyc.kycGlobal.KycActivity;
import server.LocalExchangeServer;

/**
 * Global KYC, the status list of a verified user of Malta (rows bound by KycTabItemBinding): a tap on a row opens the
 * upload step at that row's page. (Its own class: the app keeps its country and session in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalKycRowTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVerifiedUsersRowTapOpensThatRowsPage() throws Exception {
        signIn();
        LocalExchangeServer.fileKycDocuments("+356", "99123456");
        LocalExchangeServer.approveKyc("+356", "99123456");
        NewAccountActivity account = Robolectric.buildActivity(NewAccountActivity.class).setup().get();
        idle(5);
        KycNavigator.INSTANCE.openKyc(account);
        KycActivity kyc = Robolectric.buildActivity(KycActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        for (int i = 0; Waits.more(i, 50) && !(current(kyc) instanceof KycFragment && current(kyc).isResumed()); i++) idle(1);
        idle(2);
        Layouts.assertPlaced("kyc_verified", kyc.getWindow().getDecorView());
        ((RecyclerView) kyc.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        idle(5);
        assertEquals(0, ((KycTabFragment) current(kyc)).binding.viewpager.getCurrentItem());
    }
}
