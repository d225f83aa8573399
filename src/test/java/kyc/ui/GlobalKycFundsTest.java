package kyc.ui;

import static kyc.ui.GlobalKycTest.current;
import static kyc.ui.GlobalKycTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static profile.home.AccountScreens.idle;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.ui.common2.KycNavigator;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.data.managers.KycHelper;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import ralrevik.application.ui.kyc.kycGlobal.KycActivity;
import server.LocalExchangeServer;

/**
 * Global KYC, the declaration: a signed-in user of Malta whose identity document and proof of address are in review
 * opens KYC, and the upload step opens on the declaration; the user picks the occupation and the source of funds, the
 * server records them, and the page shows them locked as the saved declaration, the KYC's closing notice on top.
 * The occupation sheet, open when the phone is turned, comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalKycFundsTest {
    @Before
    public void reset() throws ReflectiveOperationException {
        ActivityScreens.start();
    }

    @After
    public void stop() {
        ActivityScreens.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chosenOccupationAndFundsAreRecordedAndTheDeclarationIsShownAccepted() throws Exception {
        KycActivity kyc = openDeclaration().get();
        View page = declaration(kyc).requireView();
        TextView occupation = page.findViewById(R.id.occupation_select), funds = page.findViewById(R.id.funds_source_select);
        assertEquals(View.VISIBLE, page.findViewById(R.id.continue_btn).getVisibility());
        Layouts.assertPlaced("kyc_declaration", kyc.getWindow().getDecorView());

        assertEquals(List.of("Salaried", "Self-employed", "Student"), choose(kyc, occupation, 1));
        assertEquals(List.of("Salary", "Business income", "Savings"), choose(kyc, funds, 2));
        assertEquals("Self-employed", occupation.getText().toString());
        assertEquals("Savings", funds.getText().toString());

        page.findViewById(R.id.continue_btn).performClick();
        for (int i = 0; Waits.more(i, 50) && page.findViewById(R.id.continue_btn).getVisibility() != View.GONE; i++) idle(1);

        // The server recorded the declaration; the status it now answers carries the two ids.
        assertEquals(2, KycHelper.loadKycStatus().getDeclaration().getOccupationId());
        assertEquals(3, KycHelper.loadKycStatus().getDeclaration().getFundsSourceId());
        assertEquals(1, KycHelper.getDocumentStatus("Declaration"));
        // The page shows the saved choices, locked, with no Continue; the last page done, the KYC notice opens.
        assertEquals(View.GONE, page.findViewById(R.id.continue_btn).getVisibility());
        assertEquals("Self-employed", occupation.getText().toString());
        assertEquals("Savings", funds.getText().toString());
        assertFalse(occupation.isEnabled());
        assertFalse(funds.isEnabled());
        Layouts.assertPlaced("kyc_declaration_saved", page);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof KycInfoDialog && notice.isShowing());
        idle(1);
        Layouts.assertPlaced("kyc_notice", notice.getWindow().getDecorView());
        assertEquals(kyc.getString(R.string.proceed_trade_info), ((TextView) notice.findViewById(R.id.secondText)).getText().toString());
        // Its OK closes it (the dialog's click reads third_text, the id its binding had under another name).
        notice.findViewById(R.id.third_text).performClick();
        idle(1);
        assertFalse(notice.isShowing());
    }

    @Test
    public void theOccupationSheetComesBackWhenThePhoneIsTurned() throws Exception {
        ActivityController<KycActivity> screen = openDeclaration();
        declaration(screen.get()).requireView().findViewById(R.id.occupation_select).performClick();
        idle(3);
        // Turned while the sheet shows: the activity is made again.
        ActivityScreens.turn(screen);
        idle(3);

        // The sheet is made again with its occupations, over the KYC's first step (the activity starts its steps
        // again), and a pick closes it.
        KycActivity kyc = screen.get();
        OptionPickerSheet sheet = (OptionPickerSheet) kyc.getSupportFragmentManager().findFragmentByTag("OccupationFundsListDialog");
        RecyclerView rows = sheet.requireView().findViewById(R.id.recyclerPrimary);
        assertEquals("Self-employed", ((TextView) rows.getChildAt(1)).getText().toString());
        assertTrue(current(kyc) instanceof KycFragment);
        rows.getChildAt(1).performClick();
        idle(3);
        assertNull(kyc.getSupportFragmentManager().findFragmentByTag("OccupationFundsListDialog"));
    }

    /**
     * Signed in, with the identity document and proof of address in review, the user opens KYC and submits: the upload
     * step opens on its first page still to do, the declaration.
     */
    private static ActivityController<KycActivity> openDeclaration() throws Exception {
        signIn();
        // The documents were uploaded earlier; the account card then offers the bank step, so KYC opens as the
        // app's other prompts for an unverified user open it (KycNavigator.openKyc).
        LocalExchangeServer.fileKycDocuments("+356", "99123456");
        NewAccountActivity account = Robolectric.buildActivity(NewAccountActivity.class).setup().get();
        idle(5);
        KycNavigator.INSTANCE.openKyc(account);
        Intent opened = shadowOf(account).getNextStartedActivity();
        assertEquals(KycActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<KycActivity> screen = Robolectric.buildActivity(KycActivity.class, opened).setup();
        KycActivity kyc = screen.get();
        for (int i = 0; Waits.more(i, 50) && !(current(kyc) instanceof KycFragment && current(kyc).isResumed()); i++) idle(1);
        idle(2);

        // Submit: both documents are in review, so the upload step opens on its first page still to do, the declaration.
        kyc.findViewById(R.id.submit_button).performClick();
        idle(5);
        assertEquals(2, ((KycTabFragment) current(kyc)).binding.viewpager.getCurrentItem());
        return screen;
    }

    /** The upload step's declaration page. */
    private static Fragment declaration(KycActivity kyc) {
        Fragment declaration = null;
        for (Fragment f : ((KycTabFragment) current(kyc)).getChildFragmentManager().getFragments()) if (f instanceof OccupationFundsFragment) declaration = f;
        return declaration;
    }

    /** Taps a field, lists the choices its sheet offers, and picks the one at position (the second or third). */
    private static List<String> choose(KycActivity kyc, TextView field, int position) throws Exception {
        field.performClick();
        idle(3);
        OptionPickerSheet sheet = (OptionPickerSheet) kyc.getSupportFragmentManager().findFragmentByTag("OccupationFundsListDialog");
        RecyclerView rows = sheet.requireView().findViewById(R.id.recyclerPrimary);
        Layouts.assertPlaced("kyc_option_sheet", Layouts.sheet(sheet.requireDialog()));
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) offered.add(((TextView) rows.getChildAt(i)).getText().toString());
        rows.getChildAt(position).performClick();
        idle(3);
        return offered;
    }
}
