package app.kyc.docinfo;

import static jalterel.JalteRelTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.R;
import ralrevik.application.Waits;
import ralrevik.application.Ralrevik;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivity;
import ralrevik.application.ui.compose.KycMainActivityTest;
import server.LocalExchangeServer;

/**
 * Submitted KYC details: a verified user opens the KYC shell on its document page (the "Deeplink" extra,
 * kyc/kycDetail/detail) and sees the name, verification and declaration the server holds for the account. An Indian
 * account's page reads the auto-KYC profile (kyc/autokycprofile); any other country's reads the KYC status (kyc/status)
 * with the documents on file.
 */
@RunWith(RobolectricTestRunner.class)
public class KycDocumentsScreenTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    public void verifiedAccountSeesItsSubmittedDetails() throws Exception {
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        post(token, "api/v1/user/setprofile?name=Asha%20Rao");
        // The declaration went in earlier (1-5 lakh, self-employed, savings, not politically exposed).
        post(token, "api/v1/kyc/saveamlinformation?incomeRange=2&occupationId=2&sourcingFundId=3&pep=false");
        LocalExchangeServer.approveKyc("+91", "9876543210");
        Application app = KycMainActivityTest.signedInAndOnline(token);

        Robolectric.buildActivity(KycMainActivity.class, new Intent(app, KycMainActivity.class)
                .putExtra("status", 1).putExtra("Deeplink", "app://kyc/kycDetail/detail")).setup();

        onDocumentPage(app);
        // The profile card and the declaration, as the server holds them; no declaration of political exposure yet.
        for (String shown : new String[]{"Asha Rao", "LEVEL 1 KYC VERIFIED", app.getString(R.string.occupation), "Self-employed",
                app.getString(R.string.source_of_funds), "Savings", app.getString(R.string.income_range), "1-5 lakh",
                app.getString(R.string.add_information)})
            assertTrue(shown + " in " + texts(), texts().contains(shown));
    }

    @Test
    public void globalAccountSeesTheDocumentItSubmittedUnderReview() throws Exception {
        ShadowChoreographer.setPaused(true);
        String token = LocalExchangeServer.signIn("+356", "99123456", "1234");
        post(token, "api/v1/user/setprofile?name=Mark%20Borg");
        // The national ID card went in from global KYC earlier: its photos in the file storage, the document on the server.
        String guid = JsonParser.parseString(get(token, "api/v1/user/status")).getAsJsonObject().getAsJsonObject("data").get("accountGuid").getAsString();
        for (String side : new String[]{"front.jpg", "back.jpg"})
            assertTrue(FirebaseStorage.getInstance().getReference().child("global/iddocument/" + guid + "/" + side)
                    .putStream(new ByteArrayInputStream(new byte[]{1, 2, 3})).isSuccessful());
        post(token, "api/v1/kyc/saveuserdocument?DocEnum=2&DocMasterId=1&FrontImagePath=front.jpg&BackImagePath=back.jpg");
        Application app = RuntimeEnvironment.getApplication();
        ComposeTestState.online();
        Ralrevik.getInstance().appComponent.setAuthToken(token);
        Ralrevik.getInstance().appComponent.saveCountryCode("MT");
        idle(10);
        KycMainActivityTest.awaitSession(token);

        Robolectric.buildActivity(KycMainActivity.class, new Intent(app, KycMainActivity.class)
                .putExtra("status", 2).putExtra("Deeplink", "app://kyc/kycDetail/detail")).setup();

        onDocumentPage(app);
        // The document's row (it has no number to show) under the in-review profile card.
        for (String shown : new String[]{"Mark Borg", "UNDER REVIEW", "National ID card"})
            assertTrue(shown + " in " + texts(), texts().contains(shown));
    }

    /** Waits for the document page (its additional-info row) and for the KYC details page it was opened over to leave. */
    private static void onDocumentPage(Application app) throws Exception {
        await(app.getString(R.string.additional_info));
        idle(4);
        assertFalse(texts().toString(), texts().contains(app.getString(R.string.kyc_verification)));
    }

    private static String get(String token, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    private static void post(String token, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(200, c.getResponseCode());
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private static void await(String text) throws Exception {
        List<String> texts = texts();
        for (int i = 0; Waits.more(i, 60) && !texts.contains(text); i++) {
            idle(1);
            texts = texts();
        }
        assertTrue("no " + text + " in " + texts, texts.contains(text));
    }
}
