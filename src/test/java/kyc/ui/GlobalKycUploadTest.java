package kyc.ui;

import static kyc.ui.GlobalKycTest.chooseDocument;
import static kyc.ui.GlobalKycTest.current;
import static kyc.ui.GlobalKycTest.documentsOffered;
import static kyc.ui.GlobalKycTest.openKyc;
import static kyc.ui.GlobalKycTest.pick;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static profile.home.AccountScreens.idle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import account.AccountDetailsTask;
import app.prefs.PreferenceStore;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.managers.KycHelper;
import ralrevik.application.data.remote.apimanager.VerificationStatus;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.kyc.kycGlobal.KycActivity;
import server.LocalExchangeServer;

/**
 * Global KYC, the upload step: on the identity document's page a signed-in user of Malta chooses the national ID card,
 * picks its front and back photos from the gallery, and uploads them; the photos go to the file storage, the server
 * records the document for review, and the page then lists it as submitted, the identity document pending.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalKycUploadTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadedIdDocumentIsRecordedAndShownAsPending() throws Exception {
        signIn();
        KycActivity kyc = openDocumentStep();
        kyc.findViewById(R.id.submit_button).performClick();
        idle(5);
        Fragment idPage = current(kyc).getChildFragmentManager().getFragments().get(0);
        assertEquals("IDdocument", idPage.requireArguments().getString("docType"));
        View page = idPage.requireView();

        // The identity documents Malta accepts; the national ID card has a front and a back.
        assertEquals(List.of("Passport", "National ID card"), documentsOffered(kyc, page));
        chooseDocument(kyc, 1);
        assertEquals("National ID card", ((TextView) page.findViewById(R.id.labelTwo)).getText().toString());

        // Each side's slot asks where the photo comes from; the gallery answers with the photo the test prepared.
        shadowOf(kyc.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File front = photo("front", Color.RED), back = photo("back", Color.BLUE);
        fromGallery(kyc, page.findViewById(R.id.sectionFive), front);
        // The picker copies a pick to a file named by the second (ImagePicker.createOutputFile), so the back comes a second later, as a user's would.
        Thread.sleep(1000);
        fromGallery(kyc, page.findViewById(R.id.sectionThree), back);
        assertEquals(View.VISIBLE, page.findViewById(R.id.bannerImage).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.avatarImage).getVisibility());
        Layouts.assertPlaced("kyc_id_photos", kyc.getWindow().getDecorView());

        // Upload: both photos go to the file storage, then the document is saved on the server.
        page.findViewById(R.id.titleView).performClick();
        for (int i = 0; Waits.more(i, 50) && page.findViewById(R.id.sectionSix).getVisibility() != View.VISIBLE; i++) idle(1);

        // The server holds the national ID card for review, with the two photos as uploaded.
        JsonArray docs = LocalExchangeServer.kycDocuments("+356", "99123456");
        assertEquals(1, docs.size());
        JsonObject doc = docs.get(0).getAsJsonObject();
        assertEquals(2, doc.get("docEnum").getAsInt());
        assertEquals(VerificationStatus.InProcess.getValue(), doc.get("docStatus").getAsInt());
        assertArrayEquals(Files.readAllBytes(front.toPath()), Files.readAllBytes(Paths.get(Uri.parse(doc.get("frontImagePath").getAsString()).getPath())));
        assertArrayEquals(Files.readAllBytes(back.toPath()), Files.readAllBytes(Paths.get(Uri.parse(doc.get("backImagePath").getAsString()).getPath())));

        // The page now lists the submitted document instead of the upload form; the identity document is pending.
        assertEquals(VerificationStatus.InProcess.getValue(), KycHelper.getDocumentStatus("IDdocument"));
        assertEquals(View.GONE, page.findViewById(R.id.sectionFour).getVisibility());
        RecyclerView submitted = page.findViewById(R.id.listView);
        idle(2);
        assertEquals(1, submitted.getChildCount());
        assertEquals("National ID card", ((TextView) submitted.getChildAt(0).findViewById(R.id.amountText)).getText().toString());
        Layouts.assertPlaced("kyc_id_submitted", kyc.getWindow().getDecorView());
    }

    /** A photo in the gallery: a small JPEG the picker hands back as a file Uri. */
    private static File photo(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(Ralrevik.getInstance().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps a side's slot, chooses the gallery in the sheet, and the gallery answers with the photo. */
    private static void fromGallery(KycActivity kyc, View slot, File photo) throws Exception {
        slot.performClick();
        idle(2);
        ActionSheet source = (ActionSheet) kyc.getSupportFragmentManager().findFragmentByTag("SelectImageBottomSheet");
        Layouts.assertPlaced("photo_source", Layouts.sheet(source.requireDialog()));
        source.requireView().findViewById(R.id.secondRow).performClick();
        idle(2);
        Intent chooser = shadowOf(kyc).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(kyc).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle(2);
    }

    /** From the account screen's KYC card to the document step, the countries (Malta) chosen and recorded. */
    private static KycActivity openDocumentStep() throws Exception {
        KycActivity kyc = openKyc();
        pick(kyc, R.id.citizenship_text);
        pick(kyc, R.id.residency_text);
        kyc.findViewById(R.id.continue_button).performClick();
        for (int i = 0; Waits.more(i, 50) && !(current(kyc) instanceof KycFragment && current(kyc).isResumed()); i++) idle(1);
        idle(2);
        return kyc;
    }

    /** Signed in (a Malta number) as a login leaves the app, past the country gate: its configuration and account details loaded. */
    private static void signIn() throws Exception {
        GlobalKycTest.signIn();
        // The account details the PIN sign-in syncs (EnterPinActivity): the uploads read the account and its storage token.
        new AccountDetailsTask(Ralrevik.getInstance(), (ralrevik.application.data.models.FireBaseFileStatus) null, 0).execute("");
        for (int i = 0; Waits.more(i, 50) && PreferenceStore.getString("GET_ACCOUNT_DETAILS", "").isEmpty(); i++) idle(1);
    }
}
