package kyc.ui;

import static jalterel.JalteRelTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static profile.home.AccountScreens.idle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import apicalls.AccountStatusLtpCountryTask;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.configuration.ConfigurationProvider;
import app.prefs.PreferenceStore;
import kyc.info.KycRepository;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.local.database.model.Country;
import ralrevik.application.data.managers.CountryManager;
import ralrevik.application.data.managers.KycHelper;
import ralrevik.application.data.models.country.TalleVikResponse;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import ralrevik.application.ui.kyc.kycGlobal.KycActivity;
import ralrevik.application.ui.user.verifymobile.SelectCountryCodeActivity;
import server.LocalExchangeServer;
import verifymobile.VerifyMobilePresenter;

/**
 * Global KYC: a signed-in, unverified user of Malta opens KYC from the account screen's KYC card, picks the country of
 * citizenship and of residency, the server records them on the account, and the screen moves on to the document step
 * with the status the server stores, whose Submit opens the upload step.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalKycTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chosenCountriesAreRecordedAndTheDocumentStepShowsTheStoredStatus() throws Exception {
        signIn();
        KycActivity kyc = openKyc();
        // No KYC yet on the server: the countries come first.
        assertTrue(current(kyc) instanceof KycCountryFragment);
        Layouts.assertPlaced("kyc_countries", kyc.getWindow().getDecorView());

        pick(kyc, R.id.citizenship_text);
        pick(kyc, R.id.residency_text);
        kyc.findViewById(R.id.continue_button).performClick();
        for (int i = 0; Waits.more(i, 50) && !(current(kyc) instanceof KycFragment && current(kyc).isResumed()); i++) idle(1);

        // The server recorded both countries; the status it stores now says KYC was started, with no document yet.
        assertTrue(current(kyc) instanceof KycFragment);
        assertEquals(118, KycHelper.loadKycStatus().getNationalityId());
        assertEquals(118, KycHelper.loadKycStatus().getResidencyId());
        assertTrue(KycHelper.loadKycStatus().isKYCInitiated());
        assertEquals("Please submit the following documents to complete the 'Know Your Customer' (KYC) process.",
                ((TextView) kyc.findViewById(R.id.status_text)).getText().toString());
        // One row per document type the country asks for, and the declaration, each still to be submitted.
        idle(2);
        RecyclerView rows = kyc.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.kycTitleText)).getText().toString());
            assertEquals(View.GONE, rows.getChildAt(i).findViewById(R.id.kycSubtitleText).getVisibility());
        }
        assertEquals(List.of("Identity document", "Proof of address", "Declaration"), names);
        Layouts.assertPlaced("kyc_documents", kyc.getWindow().getDecorView());

        // Submit opens the upload step: a page per document type; the identity document's offers the upload, as the
        // server holds no document yet, and no submitted document is listed.
        kyc.findViewById(R.id.submit_button).performClick();
        idle(5);
        assertTrue(current(kyc) instanceof KycTabFragment);
        Fragment idPage = current(kyc).getChildFragmentManager().getFragments().get(0);
        assertEquals("IDdocument", idPage.requireArguments().getString("docType"));
        assertEquals(View.VISIBLE, idPage.requireView().findViewById(R.id.sectionFour).getVisibility());
        assertEquals(View.GONE, idPage.requireView().findViewById(R.id.sectionSix).getVisibility());
        Layouts.assertPlaced("kyc_id_upload", kyc.getWindow().getDecorView());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCountryPickerOpensListsTheCountriesAndItsPickShowsOnTheForm() throws Exception {
        signIn();
        // The login (VerifyMobilePresenter.loadCountries) left the lists of countries the picker offers.
        VerifyMobilePresenter<?> login = new VerifyMobilePresenter<>();
        login.disposables = new CompositeDisposable(); // as attachView leaves it; no number screen to report to
        login.loadCountries();
        for (int i = 0; Waits.more(i, 50) && PreferenceStore.getString("prefCountryDetailsNationality") == null; i++) idle(1);
        KycActivity kyc = openKyc();

        kyc.findViewById(R.id.citizenship_text).performClick();
        Intent started = shadowOf(kyc).getNextStartedActivityForResult().intent;
        SelectCountryCodeActivity picker = Robolectric.buildActivity(SelectCountryCodeActivity.class, started).setup().get();
        View malta = null;
        for (int round = 0; Waits.more(round, 50) && (malta == null || !malta.hasOnClickListeners()); round++) {
            idle(1);
            RecyclerView list = picker.getBinding().list;
            for (int i = 0; i < list.getChildCount(); i++)
                if (((TextView) list.getChildAt(i).findViewById(R.id.titleText11)).getText().toString().equals("Malta")) malta = list.getChildAt(i);
        }
        assertNotNull("Malta in the picker", malta);
        Layouts.assertPlaced("country_picker", picker.getWindow().getDecorView());
        malta.performClick();

        assertTrue(picker.isFinishing());
        shadowOf(kyc).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(2);
        assertEquals("Malta", ((TextView) kyc.findViewById(R.id.citizenship_text)).getText().toString());
    }

    /** The account screen's KYC card: a global (or in-house KYC) user goes to the View-based KYC (KycNavigator.openKyc). */
    static KycActivity openKyc() throws Exception {
        NewAccountActivity account = Robolectric.buildActivity(NewAccountActivity.class).setup().get();
        click("START VERIFICATION");
        Intent opened = shadowOf(account).getNextStartedActivity();
        assertEquals(KycActivity.class.getName(), opened.getComponent().getClassName());
        KycActivity kyc = Robolectric.buildActivity(KycActivity.class, opened).setup().get();
        idle(10);
        return kyc;
    }

    /** Taps a country row; the country picker answers Malta, as the sign-in's country list offers it. */
    static void pick(KycActivity kyc, int row) throws Exception {
        pick(kyc, row, 118, "Malta");
    }

    /** Taps a country row; the country picker answers the country. */
    static void pick(KycActivity kyc, int row, int countryId, String name) throws Exception {
        kyc.findViewById(row).performClick();
        Intent picker = shadowOf(kyc).getNextStartedActivityForResult().intent;
        assertEquals(SelectCountryCodeActivity.class.getName(), picker.getComponent().getClassName());
        Country country = new Country();
        country.setmCountryId(countryId);
        country.setmCountryName(name);
        shadowOf(kyc).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("Country", country));
        idle(2);
    }

    /** Opens the upload page's document list; returns the documents it offers. */
    static List<String> documentsOffered(KycActivity kyc, View page) throws Exception {
        page.findViewById(R.id.footerFrame).performClick();
        idle(3);
        RecyclerView rows = documentList(kyc);
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) offered.add(((TextView) rows.getChildAt(i).findViewById(R.id.cancel)).getText().toString());
        return offered;
    }

    /** Taps the document list's row. */
    static void chooseDocument(KycActivity kyc, int row) throws Exception {
        documentList(kyc).getChildAt(row).performClick();
        idle(3);
    }

    private static RecyclerView documentList(KycActivity kyc) {
        KycListSheet sheet = (KycListSheet) kyc.getSupportFragmentManager().findFragmentByTag("UploadDocListDialog");
        return sheet.requireView().findViewById(R.id.recyclerView);
    }

    static Fragment current(KycActivity kyc) {
        return kyc.getSupportFragmentManager().findFragmentById(R.id.fragmentcontainer);
    }

    /** Signed in (a Malta number) as a login leaves the app, past the country gate: its configuration loaded. */
    static void signIn() throws Exception {
        String token = LocalExchangeServer.signIn("+356", "99123456", "1234");
        Ralrevik.getInstance().appComponent.setAuthToken(token);
        ActivityScreens.storeLogin("+356", "99123456");
        PreferenceStore.putString("accessToken", token);
        // The country gate's request (Volley answers on the main thread, so it runs off it).
        FutureTask<Object> gate = new FutureTask<>(new AccountStatusLtpCountryTask("MT", 3));
        new Thread(gate).start();
        while (!gate.isDone()) idle(1);
        CountryManager.getInstance().setCountryConfiguration((TalleVikResponse) ((NewApiServerResponse<?>) gate.get()).data);
        idle(10);
        ((ConfigurationProvider) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ConfigurationProvider.class), null, null)).initialize();
        ((KycRepository) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(KycRepository.class), null, null)).refresh();
    }

    @SuppressWarnings("unchecked")
    static void click(String text) throws Exception {
        SemanticsNode n = null;
        for (int i = 0; Waits.more(i, 50) && n == null; i++) {
            idle(1);
            for (View root : ComposeTestState.windows()) if (n == null) n = ComposeTestState.node(root, text);
        }
        while (n != null && !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) n = n.getParent();
        assertNotNull(text + " in " + texts(), n);
        ((AccessibilityAction<Function0<Boolean>>) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        idle(8);
    }
}
