package kyc.ui;

import static kyc.ui.GlobalKycTest.chooseDocument;
import static kyc.ui.GlobalKycTest.current;
import static kyc.ui.GlobalKycTest.documentsOffered;
import static kyc.ui.GlobalKycTest.openKyc;
import static kyc.ui.GlobalKycTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static profile.home.AccountScreens.idle;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import apicalls.AccountStatusLtpCountryTask;
import app.configuration.ConfigurationProvider;
import app.prefs.PreferenceStore;
import kyc.info.KycRepository;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.managers.CountryManager;
import ralrevik.application.data.models.country.TalleVikResponse;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.kyc.kycGlobal.KycActivity;
import server.LocalExchangeServer;

/**
 * India's in-house KYC: a signed-in user of India whom the exchange put on its in-house KYC opens KYC from the account
 * screen's KYC card, and on the identity document's page picks the Aadhaar card; the Aadhaar consent sheet shows, and
 * its Agree, with the consent ticked, records the consent with the server and selects the Aadhaar card for upload.
 */
@RunWith(RobolectricTestRunner.class)
public class AadhaarConsentTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aadhaarConsentIsRecordedAndSelectsTheAadhaarCard() throws Exception {
        signIn();
        // An India user on the in-house KYC goes to the View-based KYC, not the verification vendor's.
        KycActivity kyc = openKyc();
        pick(kyc, R.id.citizenship_text, 99, "India");
        pick(kyc, R.id.residency_text, 99, "India");
        // India's country step also asks to accept the terms.
        kyc.findViewById(R.id.terms_check_box).performClick();
        Layouts.assertPlaced("kyc_countries_india", kyc.getWindow().getDecorView());
        kyc.findViewById(R.id.continue_button).performClick();
        for (int i = 0; Waits.more(i, 50) && !(current(kyc) instanceof KycFragment && current(kyc).isResumed()); i++) idle(1);
        idle(2);
        kyc.findViewById(R.id.submit_button).performClick();
        idle(5);
        Fragment idPage = current(kyc).getChildFragmentManager().getFragments().get(0);
        assertEquals("IDdocument", idPage.requireArguments().getString("docType"));
        View page = idPage.requireView();

        // India's identity documents; the Aadhaar card asks for the consent first.
        assertEquals(List.of("PAN card", "Aadhaar card"), documentsOffered(kyc, page));
        Layouts.assertPlaced("kyc_document_list", Layouts.sheet(((DialogFragment) kyc.getSupportFragmentManager().findFragmentByTag("UploadDocListDialog")).requireDialog()));
        chooseDocument(kyc, 1);
        AadharConsentBottomSheet consent = (AadharConsentBottomSheet) kyc.getSupportFragmentManager().findFragmentByTag("AadharConsentBottomSheet");
        assertNotNull(consent);
        assertTrue(consent.getDialog().isShowing());
        assertEquals("", ((TextView) page.findViewById(R.id.labelTwo)).getText().toString());
        // Agree waits for the consent to be ticked.
        assertFalse(consent.binding.tvAgree.isEnabled());
        Layouts.assertPlaced("aadhaar_consent", Layouts.sheet(consent.requireDialog()));

        // Ticked and agreed: the server holds the Aadhaar consent, and the page goes on with the Aadhaar card.
        consent.binding.checkBox.performClick();
        idle(1);
        assertTrue(consent.binding.tvAgree.isEnabled());
        consent.binding.tvAgree.performClick();
        for (int i = 0; Waits.more(i, 30) && LocalExchangeServer.consents("+91", "9876543210").isEmpty(); i++) idle(1);
        idle(3);
        assertEquals(Map.of("4", ""), LocalExchangeServer.consents("+91", "9876543210"));
        assertNull(kyc.getSupportFragmentManager().findFragmentByTag("AadharConsentBottomSheet"));
        assertEquals("Aadhaar card", ((TextView) page.findViewById(R.id.labelTwo)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.sectionFive).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.sectionThree).getVisibility());
    }

    /** Signed in (an India number the exchange put on its in-house KYC) as a login leaves the app, past the country gate. */
    private static void signIn() throws Exception {
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        LocalExchangeServer.inHouseKyc("+91", "9876543210");
        Ralrevik.getInstance().appComponent.setAuthToken(token);
        Ralrevik.getInstance().appComponent.saveCountryCode("IN");
        ActivityScreens.storeLogin("+91", "9876543210");
        PreferenceStore.putString("accessToken", token);
        ComposeTestState.online();
        FutureTask<Object> gate = new FutureTask<>(new AccountStatusLtpCountryTask("IN", 3));
        new Thread(gate).start();
        while (!gate.isDone()) idle(1);
        CountryManager.getInstance().setCountryConfiguration((TalleVikResponse) ((NewApiServerResponse<?>) gate.get()).data);
        idle(10);
        ((ConfigurationProvider) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ConfigurationProvider.class), null, null)).initialize();
        ((KycRepository) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(KycRepository.class), null, null)).refresh();
        idle(5);
    }
}
